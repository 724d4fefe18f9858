/*
 * Shows the latest items as tiles, each with the item's category text and a 200 by 200 image, and
 * hands taps to a listener. Unlike the category adapters, the constructor takes the context first,
 * then the list and the listener. A tap calls the listener, if one was given, with the view and
 * the bind-time position, then rebinds the whole list.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.LatestItemData;
import software.prirorio.com.sastasundartikau.R;

public class LatestItemAdapter extends RecyclerView.Adapter<LatestItemAdapter.SopClass> {

    ArrayList<LatestItemData> arrayListsopData;
    Context context;
    private ItemClickListener clickListener;


    public interface ItemClickListener {
        public void onClick(View view, int position);

    }

    public LatestItemAdapter(Context context, ArrayList<LatestItemData> arrayListsopData, ItemClickListener clickListener) {
        this.arrayListsopData = arrayListsopData;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public SopClass onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_on_purchage_item, parent, false);
        return new SopClass(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SopClass holder, final int position) {
        // Declared final, but the click handler uses only the position, not this object.
        final LatestItemData latestItemData = arrayListsopData.get(position);

        holder.textView.setText(latestItemData.getCategory());

        // Only the first image path is loaded; it is appended to the fixed host and scaled to 200
        // by 200 pixels.
        Picasso.get()
                .load("http://sastasundertikau.com" + latestItemData.getPath1())
                .placeholder(R.color.light)
                .resize(200, 200)
                .error(R.color.light)
                .into(holder.imageView);
        holder.llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
                // This runs even without a listener, so every tap rebinds all rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tiles; a null list makes this call throw.
        return arrayListsopData.size();
    }

    /**
     * Caches the views of one save_on_purchage_item row.
     */
    public class SopClass extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;
        LinearLayout llmain;

        public SopClass(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textSop);
            imageView = itemView.findViewById(R.id.imageSop);
            llmain = itemView.findViewById(R.id.llmain);
        }
    }
}
