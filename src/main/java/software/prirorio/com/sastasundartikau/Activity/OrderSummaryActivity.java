/*
 * Shows the cart's items and amounts, then turns the cart into an order through requests that must
 * run in sequence. getordersumary sends the stored user id and the cart id read in onCreate;
 * parseordersummary keeps the three amounts in fields and fills the list. The place-order button
 * starts Ordersave with those stored amounts. Its reply hands the new order id to
 * SavePaymentMethod, and only that call's success clears the cart from MyPreferences and opens the
 * order history. A failed call or a non-success status at any step shows an alert and leaves this
 * screen open.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Adaptetr.OrderSummaryAdapter;
import software.prirorio.com.sastasundartikau.Pojo.OrderSummaryData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

/**
 * Order summary of the stored cart. Placing the order saves it, then records its payment as cash
 * on delivery (the project holds no payment gateway, so nothing marks it paid), forgets the cart
 * and opens the order history.
 */
public class OrderSummaryActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ArrayList<OrderSummaryData> orderSummaryDataArrayList;
    OrderSummaryAdapter orderSummaryAdapter;
    TextView txtorderamount, txtshippingamount, txttotalamount, txtplaceorder;
    private ProgressDialog prgDialog;
    /**
     * CartId is set in onCreate and the amounts by parseordersummary, and Ordersave reads all
     * four; the amounts are the server's strings, passed back unchanged and never computed here.
     */
    String CartId, OrderAmount, ShippingAmount, TotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);
        // Read once; parsePayment clears the stored cart id later, but this field keeps its value
        // for the rest of the screen's life.
        CartId = MyPreferences.getActiveInstance(this).getcartId();

        txtorderamount = findViewById(R.id.txtorderamount);
        txtshippingamount = findViewById(R.id.txtshippingamount);
        txttotalamount = findViewById(R.id.txttotalamount);
        txtplaceorder = findViewById(R.id.txtplaceorder);
        recyclerView = findViewById(R.id.recyclerviewordersummary);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getordersumary();

        // Each tap starts a new Ordersave request.
        txtplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ordersave();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // The up arrow behaves like the back key.
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getordersumary() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);
        // User id and cart id pick the cart; one reply carries both the item rows and the totals.
        apiService.getordersumary(MyPreferences.getActiveInstance(this).getUserId(), CartId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseordersummary(response.body());
                // Parsing catches its own exceptions, so the dialog is hidden even for a malformed
                // reply.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), OrderSummaryActivity.this);
            }
        });
    }

    private void parseordersummary(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");
            // Compared without case; any other status value is shown as the alert text.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                OrderAmount = jsonObject.getString("OrderAmount");
                ShippingAmount = jsonObject.getString("ShippingAmount");
                TotalAmount = jsonObject.getString("TotalAmount");
                // Amounts are shown as received after a rupee sign: an OrderAmount of "450", a
                // ShippingAmount of "50" and a TotalAmount of "500" read "Order Amount:- ₹ 450",
                // "Shipping:- ₹ 50" and "Total Amount:- ₹ 500", with no check that the total is
                // the sum.
                txtorderamount.setText("Order Amount:- ₹ " + OrderAmount);
                txtshippingamount.setText("Shipping:- ₹ " + ShippingAmount);
                txttotalamount.setText("Total Amount:- ₹ " + TotalAmount);

                orderSummaryDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // The totals are already on screen before this loop, so an item missing a key
                // throws here and leaves the amounts shown but no list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    OrderSummaryData orderSummaryData = new OrderSummaryData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    orderSummaryData.setProductName(jsonObject1.getString("ProductName"));
                    orderSummaryData.setTotalPrice(jsonObject1.getString("TotalPrice"));
                    orderSummaryData.setSellingPrice(jsonObject1.getString("SellingPrice"));
                    orderSummaryData.setQuantity(jsonObject1.getString("Quantity"));
                    orderSummaryData.setGSTValue(jsonObject1.getString("GSTValue"));
                    orderSummaryData.setPath(jsonObject1.getString("Path"));
                    orderSummaryDataArrayList.add(orderSummaryData);
                }
                orderSummaryAdapter = new OrderSummaryAdapter(orderSummaryDataArrayList, this);
                recyclerView.setAdapter(orderSummaryAdapter);
            } else {
                CommanMethod.showAlert(status, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Ordersave() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);
        // Sends the cart id and the three amounts kept from the summary reply, in that order.
        apiService.Ordersave(CartId, OrderAmount, ShippingAmount, TotalAmount).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("ordersaverespooooo", response.body());
                // On success parseOrdersave starts the payment request from inside this callback.
                parseOrdersave(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), OrderSummaryActivity.this);
            }
        });
    }

    private void parseOrdersave(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                // PKOrderId from this reply is the only value tying the payment record to the
                // order just saved.
                SavePaymentMethod(jsonObject.getString("PKOrderId"));
            } else {
                CommanMethod.showAlert(status, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SavePaymentMethod(String OrderId) {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);
        // The user id comes from MyPreferences. The method and payment status are fixed literals,
        // so every order placed here is recorded with the same pair.
        apiService.SavePaymentMethod(MyPreferences.getActiveInstance(this).getUserId(), OrderId, "COD", "Pending").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("paymentrespooooo", response.body());
                parsePayment(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                // After Ordersave has succeeded, a failure at this step leaves the cart id still
                // stored, since only parsePayment's success clears it.
                CommanMethod.showAlert(getString(R.string.request_failed), OrderSummaryActivity.this);
            }
        });
    }

    private void parsePayment(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                // The cart is now the order: the next item added opens a new cart.
                MyPreferences.getActiveInstance(this).setcartId("");
                // The cart size is cleared together with the id, so the two stored cart values
                // agree.
                MyPreferences.getActiveInstance(this).setshowcartsize("");
                startActivity(new Intent(this, OrderHistoryActivity.class));
                // finish removes the summary, so back from the order history does not return to
                // the cart that was just ordered.
                finish();
            } else {
                CommanMethod.showAlert(status, this);
            }
        } catch (Exception e) {
            // A malformed payment reply is only printed; the cart stays stored and no screen
            // opens.
            e.printStackTrace();
        }
    }
}
