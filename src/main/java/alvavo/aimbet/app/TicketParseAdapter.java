/*
 * Binds TicketParseItem values to rows of ticket_parse_item. Each row shows the date text and
 * loads the image URL with Picasso, and setFilter swaps the whole list.
 */
package alvavo.aimbet.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TicketParseAdapter extends RecyclerView.Adapter<TicketParseAdapter.ViewHolder> {

    private Context context;

    private ArrayList<TicketParseItem> ticketParseItems;

    public TicketParseAdapter(ArrayList<TicketParseItem> ticketParseItems, Context context) {
        this.ticketParseItems = ticketParseItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_parse_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketParseItem ticketParseItem = ticketParseItems.get(position);
        holder.ticketDate.setText(ticketParseItem.getTicketDate());
        String ticket = ticketParseItem.getTicketImage();
        // An empty image string clears the image to transparent. Picasso refuses an empty path,
        // and a recycled row would otherwise keep the last item's picture.
        if (ticket.isEmpty()){
            holder.ticketImage.setImageResource(android.R.color.transparent);
        }else {
            Picasso.get().load(ticket).into(holder.ticketImage);
        }
    }

    @Override
    public int getItemCount() {
        return ticketParseItems.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView ticketDate;
        ImageView ticketImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ticketDate = itemView.findViewById(R.id.imageTitleTv);
            ticketImage = itemView.findViewById(R.id.displayImageIv);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Copies newList into a fresh list, so later changes to the caller's list don't reach the
     * adapter, then redraws all rows. The constructor keeps the given list itself.
     */
    public void setFilter(ArrayList<TicketParseItem> newList) {
        ticketParseItems = new ArrayList<>();
        ticketParseItems.addAll(newList);
        notifyDataSetChanged();
    }
}
