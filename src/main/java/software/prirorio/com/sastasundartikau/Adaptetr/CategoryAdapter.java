/*
 * Fills a list of category tiles, each a name plus a 60 by 60 icon, and forwards taps to a
 * listener given in the constructor. The adapter does not act on a tap itself. It passes the
 * tapped view and the position captured at bind time, then asks the RecyclerView to rebind every
 * row. A null listener is allowed, and taps then only cause the rebind.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.CategoryData;
import software.prirorio.com.sastasundartikau.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyCategory> {

    ArrayList<CategoryData> categoryDataArrayList;
    Context context;
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        public void onClick(View view, int position);
    }

    public CategoryAdapter(ArrayList<CategoryData> categoryDataArrayList, Context context, ItemClickListener clickListener) {
        this.categoryDataArrayList = categoryDataArrayList;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public MyCategory onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        return new MyCategory(view);

    }


    @Override
    public void onBindViewHolder(MyCategory holder, final int position) {


        final CategoryData categoryData;
        categoryData = categoryDataArrayList.get(position);

        holder.textView.setText(categoryData.getCatName());

        // Picasso scales the icon to 60 by 60 pixels before display; the light colour covers
        // loading and failures.
        Picasso.get()
                .load("http://sastasundertikau.com" + categoryData.getIcon())
                .placeholder(R.color.light)
                .resize(60, 60)
                .error(R.color.light)
                .into(holder.imageView);

        holder.llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This null check lets the adapter be built without a listener.
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
                // Rebinds every row after the listener runs, so any change the listener made to
                // the list or its items shows at once.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryDataArrayList.size();
    }

    /**
     * Holds the text, image and clickable container of one category_list row.
     */
    public class MyCategory extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;
        LinearLayout llmain;

        public MyCategory(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.category_text);
            imageView = itemView.findViewById(R.id.category_image);
            llmain = itemView.findViewById(R.id.llmain);


        }
    }
}
