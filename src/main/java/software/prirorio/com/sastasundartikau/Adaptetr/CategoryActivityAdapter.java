/*
 * Shows each category as a name and an icon, and opens SubCategoryActivity when a row is tapped.
 * onBindViewHolder fills the row and attaches a click listener. The listener builds an intent from
 * that row's category name and id, plus a fixed "Catbyproduct" value of "Category". No list edits
 * happen here; the adapter only reads the list it was given.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.content.Intent;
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

import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;
import software.prirorio.com.sastasundartikau.Pojo.CategoryActivityData;
import software.prirorio.com.sastasundartikau.R;

public class CategoryActivityAdapter extends RecyclerView.Adapter<CategoryActivityAdapter.MyCategoryActivity> {

    ArrayList<CategoryActivityData> categoryActivityDataArrayList;
    Context context;

    /**
     * The list is kept by reference, not copied. The context is used to start the next screen, so
     * it needs to be one that can start activities, such as an Activity.
     */
    public CategoryActivityAdapter(ArrayList<CategoryActivityData> data, Context context) {
        this.categoryActivityDataArrayList = data;
        this.context = context;
    }

    @Override
    @NonNull
    public MyCategoryActivity onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new MyCategoryActivity(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCategoryActivity myCategoryActivity, int position) {

        // Declared final so the click listener captures this row's own data object instead of
        // reading the list again by position.
        final CategoryActivityData categoryActivityData = categoryActivityDataArrayList.get(position);


        myCategoryActivity.categoryNmae.setText(categoryActivityData.getCatName());

        // The icon path is appended to the fixed host; the light colour shows while loading and on
        // error.
        Picasso.get()
                .load("http://sastasundertikau.com" + categoryActivityData.getIcon())
                .placeholder(R.color.light)
                .error(R.color.light)
                .into(myCategoryActivity.productPhoto);

        // The whole container with id ltn takes the tap, not just the text or image.
        myCategoryActivity.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubCategoryActivity.class);
                // The extra keys "suncatname", "subcatid" and "Catbyproduct" must match what
                // SubCategoryActivity reads.
                intent.putExtra("suncatname", categoryActivityData.getCatName());
                intent.putExtra("subcatid",categoryActivityData.getPKCatId());
                intent.putExtra("Catbyproduct","Category");
                // Each tap starts a new SubCategoryActivity, so repeated taps can open several
                // copies.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryActivityDataArrayList.size();
    }

    /**
     * Caches the three views of one category_item row.
     */
    public class MyCategoryActivity extends RecyclerView.ViewHolder {

        TextView categoryNmae;
        ImageView productPhoto;
        LinearLayout layout;

        public MyCategoryActivity(@NonNull View itemView) {
            super(itemView);
            categoryNmae = itemView.findViewById(R.id.categoryproductName);
            productPhoto = itemView.findViewById(R.id.categoryproductPhoto);
            layout = itemView.findViewById(R.id.ltn);

        }
    }
}
