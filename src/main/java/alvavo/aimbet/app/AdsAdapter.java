/*
 * Shows a list of ad items as pages of a ViewPager. Each page is built from the ad_card layout
 * with a title and a Picasso-loaded image, and a tap on the image opens the item's referral link.
 * addData swaps the list as a whole, and because getItemPosition reports every page as gone, the
 * pager then rebuilds each page from the new list.
 */
package alvavo.aimbet.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdsAdapter extends PagerAdapter {


    /**
     * Used both to get the inflater and to start the link's activity, so it must be able to start
     * activities.
     */
    private final Context context;
    private ArrayList<AdsParseItem> adsParseItems;
    private final LayoutInflater layoutInflater;



    /**
     * The given list is held, not copied, until addData replaces it.
     */
    public AdsAdapter(ArrayList<AdsParseItem> list, Context context ){

        this.adsParseItems = list;
        this.context = context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * Copies the given list into a new one, so later changes to the caller's list do not reach the
     * pager. notifyDataSetChanged then makes the pager call getCount again and, with
     * POSITION_NONE, redraw every page.
     */
    public void addData(ArrayList<AdsParseItem> list){
        adsParseItems = new ArrayList<>();
        adsParseItems.addAll(list);

        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return adsParseItems.size();
    }

    /**
     * Every page is made again after addData, so no page keeps an old item's title and image.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container,final int position) {
        // attachToRoot is false because the view is added to the container by hand below, as
        // PagerAdapter expects.
        View view = layoutInflater.inflate(R.layout.ad_card,container,false);
        CardView myCard = view.findViewById(R.id.myCard);
        TextView imageTitleTv = view.findViewById(R.id.imageTitleTv);
        TextView zoomTextTv = view.findViewById(R.id.zoomTextTv);
        ImageView adIv = view.findViewById(R.id.displayImageIv);
        imageTitleTv.setText(adsParseItems.get(position).getImageTitle());
        String imageUrl = adsParseItems.get(position).getDisplayImage();
        // An empty URL hides the whole page view. getDisplayImage must not return null here, since
        // isEmpty is called on it.
        if(imageUrl.isEmpty()){
            view.setVisibility(View.GONE);
        }else{
            Picasso.get().load(imageUrl).into(adIv);

        }
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is looked up at tap time by position in whatever list adsParseItems
                // points to then.
                String refLink  = adsParseItems.get(position).getReferralLink();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(refLink))
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View)object);
    }


}
