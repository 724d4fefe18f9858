/*
 * Shows the user's cart and lets the user change quantities, remove items and go on to checkout.
 * On create it takes the cart id from preferences, using "0" when none is stored, and loads the
 * cart. Each load builds a new CartAdapter over a new list and sets the item count and total. A
 * quantity change from the adapter sends an edit and updates only the total text. A removal sends
 * a delete and, on success, reloads the whole cart. Checkout opens AddressActivity.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Adaptetr.CartAdapter;
import software.prirorio.com.sastasundartikau.Pojo.CartData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

/**
 * Cart screen. It implements both adapter callbacks: updateQuantity for quantity changes and
 * removeCartItem for removal.
 */
public class CartActivity extends AppCompatActivity implements CartAdapter.addQuanty, CartAdapter.removeCart {
    Toolbar toolbar;
    RecyclerView cartrecyclerView;
    ArrayList<CartData> cartDataArrayList;
    CartAdapter cartAdapter;
    private ProgressDialog prgDialog;
    TextView textitem, txttotalamount, proceedtocheckout;
    /**
     * price receives the last removed item's total price in whole rupees.
     */
    int mposition, price;
    /**
     * Cart id sent with the show and edit requests; it is set once in onCreate and no later
     * response changes it.
     */
    String CartId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        Log.e("userdeecfrid", MyPreferences.getActiveInstance(CartActivity.this).getUserId());
        if (MyPreferences.getActiveInstance(CartActivity.this).getcartId().equalsIgnoreCase("")) {
            CartId = "0";
        } else {
            CartId = MyPreferences.getActiveInstance(CartActivity.this).getcartId();
        }
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);
        textitem = findViewById(R.id.textitem);
        txttotalamount = findViewById(R.id.txttotalamount);
        proceedtocheckout = findViewById(R.id.proceedtocheckout);

        cartrecyclerView = findViewById(R.id.recyclerviewcart);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        cartrecyclerView.setLayoutManager(gridLayoutManager);
        // The list stays empty until this load succeeds, because the adapter is only created in
        // parseResultitemcarts.
        validateShowCart();

        proceedtocheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checkout goes through the address form, which opens the order summary after a
                // successful save.
                Intent intent = new Intent(CartActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void validateShowCart() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);

        // The cart is looked up by the user id together with CartId.
        Call<String> call = apiService.validateShowCart(MyPreferences.getActiveInstance(CartActivity.this).getUserId(), CartId);
        Log.e("userid", MyPreferences.getActiveInstance(CartActivity.this).getUserId());
        Log.e("CartId", CartId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseResultitemcarts(response.body());
                // The dialog is hidden after parsing, so it stays up while the rows are built.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), CartActivity.this);
            }
        });
    }

    private void parseResultitemcarts(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");
            // TotalAmount and TotalItems are read before the status check, so a reply missing
            // either one throws; the error is only logged and no alert is shown.
            String TotalAmount = jsonObject.getString("TotalAmount");
            String TotalItems = jsonObject.getString("TotalItems");

            // Here Status must equal "Success" exactly, including case.
            if (jsonObject.getString("Status").equals("Success")) {
                cartDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // With TotalItems 3 and TotalAmount 1200, the header reads "3(Items), " followed
                // by " RS:- 1200".
                textitem.setText(TotalItems + "(Items), ");
                txttotalamount.setText(" RS:- " + TotalAmount);

                for (int i = 0; i < jsonArray.length(); i++) {
                    CartData allProduct = new CartData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    allProduct.setProductName(jsonObject1.getString("ProductName"));
                    allProduct.setPath(jsonObject1.getString("Path"));
                    allProduct.setTotalPrice(jsonObject1.getString("TotalPrice"));
                    allProduct.setQuantity(jsonObject1.getString("Quantity"));
                    allProduct.setPKCartItemsId(jsonObject1.getString("PKCartItemsId"));


                    cartDataArrayList.add(allProduct);
                }
                // The activity fills all three arguments after the list; it implements both
                // adapter callback interfaces.
                cartAdapter = new CartAdapter(cartDataArrayList, this, this, this);
                cartrecyclerView.setAdapter(cartAdapter);

            } else {
                CommanMethod.showAlert(status, CartActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateQuantity(String CartItemsId, String Quantity, int position) {
        // Each change is sent at once, so there is one request per change.
        editcart(CartItemsId, Quantity);
    }

    @Override
    public void removeCartItem(String CartItemsId, String TotalPrice, int position) {
        // The request goes out before price is parsed, so a TotalPrice that is not a number throws
        // here after the removal is already sent.
        validateReemoveCartlist(CartItemsId, position);
        // Read as a decimal, so a price such as "450.50" is taken too (whole rupees kept).
        price = (int) Double.parseDouble(TotalPrice);
    }

    private void editcart(String CartItemsId, String Quantity) {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);

        // The cart item id, the new quantity and the current CartId are sent together.
        Call<String> call = apiService.editcart(CartItemsId, Quantity, CartId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                editparseResult(response.body());
                prgDialog.hide();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), CartActivity.this);
            }
        });
    }

    private void editparseResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");

            if (jsonObject.getString("Status").equals("Success")) {
                String TotalAmount = jsonObject.getString("TotalAmount");
                // Only the total is refreshed; the item count and the rows keep what was shown
                // before.
                txttotalamount.setText(" RS:- " + TotalAmount);
            } else {
                CommanMethod.showAlert(status, CartActivity.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void validateReemoveCartlist(String CartItemsId, final int position) {
        // Removal shows no progress dialog, so the screen stays usable while the request runs.
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);

        Call<String> call = apiService.validateReemoveCartlist(CartItemsId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseResultReemove(response.body(), position);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed removal only shows an alert; the row stays in the list.
                CommanMethod.showAlert(getString(R.string.request_failed), CartActivity.this);
            }
        });
    }

    private void parseResultReemove(String result, int position) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On success the whole cart is reloaded, which refreshes the rows, the count and the
            // total together. Any other status does nothing: no alert and no reload.
            if (jsonObject.getString("Status").equals("Success")) {
                validateShowCart();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
