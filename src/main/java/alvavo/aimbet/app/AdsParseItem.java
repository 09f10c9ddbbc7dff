/*
 * Holds one ad: a title shown on the card, an image URL and a referral link opened on tap, which
 * both adapters read through the getters. The no-argument constructor leaves all three fields null
 * until the setters fill them.
 */
package alvavo.aimbet.app;

public class AdsParseItem {

    private String imageTitle;
    private String displayImage;
    private String referralLink;

    public AdsParseItem(String imageTitle, String image, String link){
        this.imageTitle = imageTitle;
        this.displayImage = image;
        this.referralLink = link;
    }
    public AdsParseItem(){

    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }
}
