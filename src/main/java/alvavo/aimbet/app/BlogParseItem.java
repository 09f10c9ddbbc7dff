package alvavo.aimbet.app;

/**
 * Data for one post scraped from the posts blog: the ad fields of AdsParseItem plus the tip's
 * details. The adapters and the search call isEmpty, contains and equals on these values, so none
 * may be null.
 */
public class BlogParseItem {

    private String imageTitle;
    private String displayImage;
    private String referralLink;
    private String date;
    private String league;
    private String match;
    private String time;
    private String pick;
    private String odds;
    private String score;
    private String outcome;

    public BlogParseItem(String imageTitle, String image, String link, String date, String league,
                         String match, String time, String pick, String odds, String score,
                         String outcome) {
        this.imageTitle = imageTitle;
        this.displayImage = image;
        this.referralLink = link;
        this.date = date;
        this.league = league;
        this.match = match;
        this.time = time;
        this.pick = pick;
        this.odds = odds;
        this.score = score;
        this.outcome = outcome;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getDate() {
        return date;
    }

    public String getLeague() {
        return league;
    }

    public String getMatch() {
        return match;
    }

    public String getTime() {
        return time;
    }

    public String getPick() {
        return pick;
    }

    public String getOdds() {
        return odds;
    }

    public String getScore() {
        return score;
    }

    public String getOutcome() {
        return outcome;
    }
}
