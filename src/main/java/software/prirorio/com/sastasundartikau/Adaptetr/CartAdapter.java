/*
 * Lists cart rows, each with a product's name, total price, photo and a quantity spinner, and
 * reports user actions through two callbacks instead of changing the cart itself. A quantity pick
 * writes the new value into that row's CartData and then calls updateQuantity. A delete tap calls
 * removeCartItem with the item id, total price and position. Both callbacks are given once in the
 * constructor and are called on every matching event, so neither may be null. The list is held by
 * reference, so the owner's later edits show only after it notifies the adapter.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import software.prirorio.com.sastasundartikau.Pojo.CartData;
import software.prirorio.com.sastasundartikau.Pojo.ClickItem;
import software.prirorio.com.sastasundartikau.R;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyCart> {

    /**
     * Shared by all rows and rewritten on each bind, these two fields hold the stored quantity and
     * its spinner index for the row bound last.
     */
    int spinnerPosition;
    String spinnerValue;
    ClickItem clickItem;
    addQuanty callbackaddQuanty;
    removeCart callbackremoveCart;
    /**
     * Index 0 is a label, so a spinner index equals the quantity it shows: index 3 shows "3", up
     * to 10. A stored quantity above 10 has no entry.
     */
    String[] quanty = {
            "Quantity", "1", "2", "3","4","5","6",
            "7","8","9","10"};
    /**
     * Last quantity picked in any row; it stays "0" until the first pick.
     */
    private String quantity;

    ArrayList<CartData> cartDataArrayList;
    Context context;

    /**
     * The list and callbacks are kept as given; the list is not copied.
     */
    public CartAdapter(ArrayList<CartData> data, Context context, addQuanty callbackaddQuanty, removeCart callbackremoveCart) {
        this.cartDataArrayList = data;
        this.context = context;
        this.callbackaddQuanty = callbackaddQuanty;
        this.callbackremoveCart = callbackremoveCart;
        quantity="0";
    }

    public interface addQuanty {
        public void updateQuantity(String CartId, String quanty, int pos);
    }

    public interface removeCart {
        public void removeCartItem(String Cartid,String totalprice,int position);
    }

    @Override
    @NonNull
    public MyCart onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_item, parent, false);
        return new MyCart(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCart myCart, final int position) {

        final CartData cartData = cartDataArrayList.get(position);

        myCart.name.setText(cartData.getProductName());
        myCart.price.setText("₹ " + cartData.getTotalPrice());


        // The stored quantity is matched as text against the array, so "3" finds index 3 while
        // "03" or "3.0" would not.
        spinnerValue = cartDataArrayList.get(position).getQuantity();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_item, quanty);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        myCart.spincart.setAdapter(dataAdapter);

        // With a null quantity no selection is made here.
        if (spinnerValue != null) {
            spinnerPosition = dataAdapter.getPosition(spinnerValue);
            myCart.spincart.setSelection(spinnerPosition);
        }

        // The listener keeps the position from this bind, so its reads and writes go to that index
        // of the list.
        myCart.spincart.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Position 0 is the "Quantity" label, which the spinner reports when the stored
                // quantity is not listed; it is no quantity, so nothing is stored or sent.
                if (pos == 0) {
                    return;
                }
                quantity = parent.getItemAtPosition(pos).toString();
                // The CartData is updated before the callback, so the callback already sees the
                // new quantity. For example, picking "5" stores "5" and then calls
                // updateQuantity(id, "5", position).
                cartDataArrayList.get(position).setQuantity(quantity);

                callbackaddQuanty.updateQuantity(cartDataArrayList.get(position).getPKCartItemsId(), quantity, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        myCart.delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the row itself; taking it out of the list and
                // refreshing is left to the callback's owner.
                callbackremoveCart.removeCartItem(cartDataArrayList.get(position).getPKCartItemsId(), cartDataArrayList.get(position).getTotalPrice(), position);
            }
        });

        // The stored path is appended to the fixed host, and the light colour fills the view while
        // loading and when the load fails.
        Picasso.get()
                .load("http://sastasundertikau.com" + cartData.getPath())
                .placeholder(R.color.light)
                .error(R.color.light)
                .into(myCart.productPhoto);
    }
    @Override
    public int getItemCount() {
        return cartDataArrayList.size();
    }

    /**
     * Looks up the row's views once for each inflated cart_item, so binds only set their contents.
     */
    public class MyCart extends RecyclerView.ViewHolder {

        ImageView productPhoto;
        TextView name, disc, price,avaibility,delet;
        Spinner spincart;

        public MyCart(@NonNull View itemView) {
            super(itemView);

            productPhoto = itemView.findViewById(R.id.cartproductphoto);
            name = itemView.findViewById(R.id.cartproductname);
            disc = itemView.findViewById(R.id.cartproductdis);
            price = itemView.findViewById(R.id.price);
            delet=itemView.findViewById(R.id.delet);
            spincart=itemView.findViewById(R.id.spincart);
            avaibility=itemView.findViewById(R.id.cartproductavaibility);

        }
    }
}
