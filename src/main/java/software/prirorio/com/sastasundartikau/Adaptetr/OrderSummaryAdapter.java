/*
 * Lists the products of an order summary, each row with a name, prices, quantity, GST value and a
 * product photo. Binding only copies values from each OrderSummaryData into the row's views. There
 * are no listeners, so the rows are display-only and change only when the owner notifies the
 * adapter.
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

import software.prirorio.com.sastasundartikau.Pojo.OrderSummaryData;
import software.prirorio.com.sastasundartikau.R;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.Ordersummary> {

    ArrayList<OrderSummaryData> orderSummaryDataArrayList;
    Context context;

    /**
     * The list is held by reference; later changes by the owner appear after a notify call.
     */
    public OrderSummaryAdapter(ArrayList<OrderSummaryData> data, Context context) {
        this.orderSummaryDataArrayList = data;
        this.context = context;
    }

    @Override
    @NonNull
    public Ordersummary onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        // Inflates with the parent's context, so the stored context is not needed to build rows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordersummary_item, parent, false);
        return new Ordersummary(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Ordersummary ordersummary, int position) {

        final OrderSummaryData orderSummaryData = orderSummaryDataArrayList.get(position);

        ordersummary.productName.setText(orderSummaryData.getProductName());
        ordersummary.sellingprice.setText(orderSummaryData.getTotalPrice());
        ordersummary.costprice.setText(orderSummaryData.getSellingPrice());
        // Quantity and GST value are set as given, with no label or currency sign in front.
        ordersummary.txtqty.setText(orderSummaryData.getQuantity());
        ordersummary.txtgstvalue.setText(orderSummaryData.getGSTValue());


        // The image path is appended to the fixed host; the light colour shows during loading and
        // on failure.
        Picasso.get()
                .load("http://sastasundertikau.com" + orderSummaryData.getPath())
                .placeholder(R.color.light)
                .error(R.color.light)
                .into(ordersummary.productimage);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return orderSummaryDataArrayList.size();
    }

    /**
     * Caches the five text views and the image of one ordersummary_item row.
     */
    public class Ordersummary extends RecyclerView.ViewHolder {

        TextView productName, sellingprice, costprice, txtgstvalue, txtqty;
        ImageView productimage;

        public Ordersummary(@NonNull View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.productName);
            sellingprice = itemView.findViewById(R.id.sellingprice);
            costprice = itemView.findViewById(R.id.costprice);
            txtqty = itemView.findViewById(R.id.txtqty);
            txtgstvalue = itemView.findViewById(R.id.txtgstvalue);
            productimage = itemView.findViewById(R.id.product_image);


        }
    }
}
