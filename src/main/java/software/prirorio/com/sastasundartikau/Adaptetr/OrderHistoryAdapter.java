/*
 * Displays past orders as read-only rows. Each row shows the customer's full name, the order and
 * total amounts, the quantity, the date and the status as labelled text. No listeners are
 * attached, so the adapter only reads the list. The owner edits or replaces the list and notifies
 * the adapter to refresh the rows.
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

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.OrderHistoryResources;
import software.prirorio.com.sastasundartikau.R;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<OrderHistoryResources> orderHistoryResourcesArrayList;

    public OrderHistoryAdapter(Context context, ArrayList<OrderHistoryResources> orderHistoryResourcesArrayList) {
        this.context = context;
        this.orderHistoryResourcesArrayList = orderHistoryResourcesArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the stored context, not the parent's, so that context must be able to
        // inflate layouts, such as the hosting Activity.
        View view = LayoutInflater.from(context).inflate(R.layout.order_history_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        OrderHistoryResources orderHistoryResources = orderHistoryResourcesArrayList.get(i);

        // The first and last names are joined with one space. A null part shows as the word
        // "null", because string concatenation converts it.
        myViewHolder.product_name.setText(orderHistoryResources.getFirstName() + " " + orderHistoryResources.getLastName());
        // Amounts are shown exactly as returned, with only a label and the rupee sign in front, so
        // any formatting such as decimal places must come from the data.
        myViewHolder.orderprice.setText("Order Amount:- ₹ " + orderHistoryResources.getOrderAmount());
        myViewHolder.totalprice.setText("Total Amount:- ₹ " + orderHistoryResources.getTotalAmount());
        myViewHolder.orderquenty.setText("Quantity:- " + orderHistoryResources.getQuantity());
        myViewHolder.orderdate.setText("Order Date:-" + orderHistoryResources.getOrderDate());
        // The TextView with id ivArrowDown carries the order status text.
        myViewHolder.ivArrowDown.setText(orderHistoryResources.getStatus());

    }

    @Override
    public int getItemCount() {
        return orderHistoryResourcesArrayList.size();
    }

    /**
     * All views are public fields, reachable by any code that holds the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView ivArrowDown;
        public ImageView ivArrowUp;
        public LinearLayout llBoxDeliverStustes;

        public TextView product_name, orderprice, totalprice, orderdate, orderquenty;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ivArrowDown = itemView.findViewById(R.id.ivArrowDown);
            product_name = itemView.findViewById(R.id.product_name);
            orderprice = itemView.findViewById(R.id.orderprice);
            totalprice = itemView.findViewById(R.id.totalprice);
            orderdate = itemView.findViewById(R.id.orderdate);
            orderquenty = itemView.findViewById(R.id.orderquenty);
            ivArrowUp = itemView.findViewById(R.id.ivArrowUp);
            llBoxDeliverStustes = itemView.findViewById(R.id.llBoxDeliverStustes);

        }
    }
}
