/*
 * Shows up to four BlogParseItem entries as ad cards with a title, an image loaded through
 * Picasso, and a line of text from the Firebase root key "zoomText". Each bind starts its own
 * one-time database read, and its reply writes the text into that holder's view. Tapping the image
 * opens the item's referral link with the context given to the constructor. setFilter swaps in a
 * copy of a new list.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;


public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.ViewHolder> {

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;

    private Context context;

    private ArrayList<BlogParseItem> blogParseItems;
    String zoomText;

    public TicketsAdapter(ArrayList<BlogParseItem> blogParseItems, Context context) {
        this.blogParseItems = blogParseItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            BlogParseItem blogParseItem = blogParseItems.get(position);
            String ticketTitle = blogParseItem.getImageTitle();
            holder.imageTitleTv.setText(ticketTitle);

            //firebase

            firebaseDatabase = FirebaseDatabase.getInstance();
            // The shared database instance is fetched again on every bind and stored in fields
            // that each bind overwrites.
            databaseReference = firebaseDatabase.getReference();

            // Each bind reads the zoom text once, so no listener outlives the bind.
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // Every row gets the same root value, so the order in which replies arrive
                    // doesn't change the text shown. The reply writes into the holder captured at
                    // bind time.
                    zoomText = snapshot.child("zoomText").getValue().toString();

                        holder.zoomTextTv.setText(zoomText);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    error.toException().printStackTrace();
                }
            });
            String imageUrl = blogParseItem.getDisplayImage();
            // An item without an image hides its whole card instead of showing an empty frame. A
            // recycled card that was hidden shows again for an item with an image.
            if (imageUrl.isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                Picasso.get().load(imageUrl).into(holder.ticketIv);
            }



            holder.ticketIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read at tap time from the item bound to this card, and the URI
                    // is built from it as is.
                    String refLink = blogParseItem.getReferralLink();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(refLink)).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }
            });

    }

    /**
     * With 10 items only positions 0 to 3 are bound; with 2 items, both are.
     */
    @Override
    public int getItemCount() {
        // Shows at most four items
        return Math.min(4, blogParseItems.size());
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CardView myCard;
        TextView imageTitleTv, zoomTextTv;
        ImageView ticketIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            myCard = itemView.findViewById(R.id.myCard);
            imageTitleTv = itemView.findViewById(R.id.imageTitleTv);
            zoomTextTv = itemView.findViewById(R.id.zoomTextTv);
            ticketIv = itemView.findViewById(R.id.displayImageIv);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Copies newList into a fresh list and redraws all rows. getItemCount still caps the count, so
     * a filtered list of 6 shows only its first 4.
     */
    public void setFilter(ArrayList<BlogParseItem> newList) {
        blogParseItems = new ArrayList<>();
        blogParseItems.addAll(newList);
        notifyDataSetChanged();
    }
}
