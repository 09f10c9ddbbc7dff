/*
 * Binds ad items into a RecyclerView, each row an ad_card with a title and a Picasso-loaded image
 * whose tap opens the item's referral link through an ACTION_VIEW intent. onCreateViewHolder
 * inflates a card and ViewHolder looks up its views once. onBindViewHolder fills those views for a
 * position, and setFilter swaps in a new list and redraws all rows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdsParseAdapter extends RecyclerView.Adapter<AdsParseAdapter.ViewHolder> {

    /**
     * Replaced, never changed in place, by setFilter.
     */
    private ArrayList<AdsParseItem> adsParseItems;
    private Context context;

    public AdsParseAdapter(ArrayList<AdsParseItem> list, Context context){
        this.adsParseItems = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params follow the RecyclerView, but not attached; the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_card,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdsParseItem adsParseItem = adsParseItems.get(position);
        holder.imageTitleTv.setText(adsParseItem.getImageTitle());
        String imageUrl = adsParseItem.getDisplayImage();
        // An empty image URL hides the whole card instead of showing it without an image. A
        // recycled card that was hidden shows again for an item with an image.
        if(imageUrl.isEmpty()){
            holder.itemView.setVisibility(View.GONE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
            Picasso.get().load(imageUrl).into(holder.adIv);

        }

        // A new listener is set on every bind, replacing the one left from the item the recycled
        // holder showed before, so a tap opens the link of the item bound now.
        holder.adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // adsParseItem is the item captured at bind time, not looked up again by position.
                String refLink  =adsParseItem.getReferralLink();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(refLink))
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        });
    }

    @Override
    public int getItemCount() {
        return adsParseItems.size();
    }


    /**
     * Keeps the card's views, found once per inflated card, so each bind does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView myCard;
        TextView imageTitleTv,zoomTextTv;
        ImageView adIv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            myCard = itemView.findViewById(R.id.myCard);
            imageTitleTv = itemView.findViewById(R.id.imageTitleTv);
            zoomTextTv = itemView.findViewById(R.id.zoomTextTv);
            adIv = itemView.findViewById(R.id.displayImageIv);

            // Taps on the card outside the image reach onClick below, which does nothing; only the
            // image's listener set in onBindViewHolder opens a link.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Copies the given list into a fresh one so later changes to the caller's list do not affect
     * the rows, then redraws every row. For example, filtering 10 items down to 3 makes
     * getItemCount return 3.
     */
    public void setFilter(ArrayList<AdsParseItem> itemArrayList){
        adsParseItems = new ArrayList<>();
        adsParseItems.addAll(itemArrayList);

        notifyDataSetChanged();
    }
}
