/*
 * Lists the products of a sub-category with name, selling price, cost price and image. A row tap
 * goes to a listener, and each row's wishlist button posts that product to the wishlist service.
 * The wishlist path runs from the holder's click, which sets productid from the clicked row,
 * through Addwishlist, which posts the user id and productid. It ends in parseAddwishlist, which
 * shows the server's Status text as a toast on success or as an alert otherwise. One
 * ProgressDialog field, replaced whenever a holder is created, is shown while a post runs and
 * hidden when it ends.
 */
package software.prirorio.com.sastasundartikau.Adaptetr;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

import software.prirorio.com.sastasundartikau.Pojo.SubCategoryData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;
import software.prirorio.com.sastasundartikau.constants.WebServices;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.BadSheet> {

    ArrayList<SubCategoryData> subCategoryDataArrayList;
    Context context;
    /**
     * Shared by all rows. Each onCreateViewHolder replaces it, so the dialog from the most recent
     * holder creation is the one that is shown and hidden.
     */
    ProgressDialog prgDialog;
    private ItemClickListener clickListener;
    /**
     * Product id sent by Addwishlist; it is shared by every row rather than held per row.
     */
    String productid;

    public interface ItemClickListener {
        public void onClick(View view, int position);

    }

    public SubCategoryAdapter(ArrayList<SubCategoryData> subCategoryDataArrayList, Context context, ItemClickListener clickListener) {
        this.subCategoryDataArrayList = subCategoryDataArrayList;
        this.context = context;
        this.clickListener = clickListener;
        // A wishlist tap sets it to the tapped row's id before each post.
        productid = "";
    }



    @NonNull
    @Override
    public BadSheet onCreateViewHolder(@NonNull ViewGroup parent, int i) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_item, parent, false);
        // Built with the stored context, which must be an Activity context for a dialog to be
        // shown.
        prgDialog = new ProgressDialog(context);
        prgDialog.setMessage("Please wait");
        // Not cancelable, so the user cannot dismiss it with the back key; it closes only through
        // hide in the request callbacks.
        prgDialog.setCancelable(false);

        return new BadSheet(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BadSheet badSheet, final int position) {

        final SubCategoryData subCategoryData = subCategoryDataArrayList.get(position);

        badSheet.productName.setText(subCategoryData.getProductName());
        // Labels are joined to the prices with no space, so a selling price of 120 shows as
        // "Sellingprice120".
        badSheet.sellingprice.setText("Sellingprice" + subCategoryData.getSellingPrice());
        badSheet.costprice.setText("costprice" + subCategoryData.getCostPrice());
        // Overwritten on every bind, so between taps it holds the id of the row bound last.
        productid=subCategoryData.getPKProductId();


        Picasso.get()
                .load("http://sastasundertikau.com" + subCategoryData.getPath1())
                .placeholder(R.color.light)
                .error(R.color.light)
                .into(badSheet.productImage);

        // As in the other list adapters, the listener, if given, gets the bind-time position, and
        // then every row is rebound.
        badSheet.llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategoryDataArrayList.size();
    }


    public class BadSheet extends RecyclerView.ViewHolder {

        TextView productName, sellingprice, costprice;
        LinearLayout llmain;
        ImageView productImage;
        ImageButton wishlist;

        public BadSheet(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.productName);
            sellingprice = itemView.findViewById(R.id.sellingprice);
            costprice = itemView.findViewById(R.id.costprice);
            llmain = itemView.findViewById(R.id.llmain);
            wishlist = itemView.findViewById(R.id.wishlist);


            // Set once per holder, so it survives recycling and finds its row through
            // getAdapterPosition at tap time.
            wishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Use the product of the clicked row, not the last one bound
                    int pos = getAdapterPosition();
                    // NO_POSITION means the row is not currently bound, so nothing is posted.
                    if (pos != RecyclerView.NO_POSITION) {
                        productid = subCategoryDataArrayList.get(pos).getPKProductId();
                        Addwishlist();
                    }

                }
            });
        }
    }
    /**
     * Sends one asynchronous POST to WebServices.WishListAdd with the user id from MyPreferences
     * and the current productid. The callbacks arrive later, after this method has returned.
     */
    private void Addwishlist() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.add("PKUserId", MyPreferences.getActiveInstance(context).getUserId());
        params.add("PKProductId", productid);
        client.post(WebServices.WishListAdd,params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts; onFinish hides it after both success and failure.
                prgDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String AddwishlistResponse = response.toString();
                // The response is parsed for the user message first; the logged copy is parsed
                // again and pretty-printed with an indent of 2.
                parseAddwishlist(AddwishlistResponse);
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    Log.e("AddwishlistResponse", "--->>" + obj.toString(2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failed request only closes the dialog; no message is shown to the user.
                prgDialog.hide();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                prgDialog.hide();
            }
        });
    }

    /**
     * Reads the "Status" field. A case-insensitive "Success" is shown as a toast, and any other
     * value as an alert through CommanMethod.showAlert; for example, {"Status":"success"} toasts
     * "success". A response without Status, or one that is not JSON, throws a JSONException, which
     * is printed and dropped, so the user sees nothing.
     */
    private void parseAddwishlist(String response) {
        {
            try {
                JSONObject object = new JSONObject(response);
                String status = object.getString("Status");
                if (object.getString("Status").equalsIgnoreCase("Success")){
                    Toast.makeText(context, status, Toast.LENGTH_LONG).show();
                }
                else {
                    CommanMethod.showAlert(status, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
