/*
 * Binds wishlist records to RecyclerView rows. The adapter keeps the list it was given and reads
 * it by position. The holder looks up the photo and three text views once per row view. Each bind
 * fills them from one record: the price is shown after a rupee sign, and the photo is loaded by
 * Picasso from a fixed host prefix joined to the record's path.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.WishListData;
import software.prirorio.com.sastasundartikau.R;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.MyviewHolder> {
    Context context;
    ArrayList<WishListData> wishListDataArrayList;
    public WishlistAdapter(Context context, ArrayList<WishListData> wishListDataArrayList){
        this.context = context;
        this.wishListDataArrayList = wishListDataArrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wishlist_item,parent,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        final WishListData data = wishListDataArrayList.get(position);
        holder.name.setText(data.getProductName());
        // The view named for size shows the record's sub-category name.
        holder.txtsize.setText(data.getSubCatName());
        // For a selling price of "499" the text shown is "₹ 499".
        holder.price.setText("₹ " + data.getSellingPrice());
        // The same light colour stands in while the photo loads and stays if the load fails.
        Picasso.get().load("http://shop.example" + data.getPath()).placeholder(R.color.light).error(R.color.light).into(holder.productPhoto);
    }

    @Override
    public int getItemCount() {
        return wishListDataArrayList.size();
    }

    /**
     * Caches the row's views so each reuse of a row binds without searching the layout again.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder{
        ImageView productPhoto;
        TextView name,price,txtsize;
        public MyviewHolder(View itemView) {
            super(itemView);
            productPhoto = itemView.findViewById(R.id.wishproductphoto);
            name = itemView.findViewById(R.id.wishproductname);
            txtsize = itemView.findViewById(R.id.txtsize);
            price = itemView.findViewById(R.id.price);
        }
    }
}
