/*
 * Fetches the orders of the user whose id MyPreferences holds and lists them in a vertical
 * RecyclerView. onCreate prepares the toolbar and the progress dialog, then getorderhistory sends
 * the id. parseorderhistory turns each entry of the reply's Data array into an
 * OrderHistoryResources, in the order the server gives, and installs a new OrderHistoryAdapter. A
 * failed call or a non-success status shows an alert and leaves the list empty.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Adaptetr.OrderHistoryAdapter;
import software.prirorio.com.sastasundartikau.Pojo.OrderHistoryResources;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

/**
 * The stored user's orders, newest as the server lists them.
 */
public class OrderHistoryActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ArrayList<OrderHistoryResources> orderHistoryResourcesArrayList;
    private ProgressDialog prgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the up arrow white; the icon exists because the line before enabled it.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);
        recyclerView = findViewById(R.id.recyclervieworderhistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requested on every creation; OrderSummaryActivity starts this screen anew after placing
        // an order, so the list is fetched again then.
        getorderhistory();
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

    private void getorderhistory() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);
        // Only the stored user id is sent; which orders come back is decided by the server.
        apiService.getorderhistory(MyPreferences.getActiveInstance(this).getUserId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseorderhistory(response.body());
                // Parsing catches its own exceptions, so the dialog is hidden even when the reply
                // is malformed.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                // Reached for no answer and, through APIClient's interceptor, for an error HTTP
                // status.
                CommanMethod.showAlert(getString(R.string.request_failed), OrderHistoryActivity.this);
            }
        });
    }

    private void parseorderhistory(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("Status");
            // Top-level status of the reply, compared without case; any other value is shown as
            // the alert text.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                orderHistoryResourcesArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // An empty Data array gives an empty list and a blank screen, not an alert.
                for (int i = 0; i < jsonArray.length(); i++) {
                    OrderHistoryResources orderHistoryResources = new OrderHistoryResources();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // All seven values are kept as the strings the server sends; a missing key
                    // throws and drops the whole reply.
                    orderHistoryResources.setFirstName(jsonObject1.getString("FirstName"));
                    orderHistoryResources.setLastName(jsonObject1.getString("LastName"));
                    orderHistoryResources.setOrderAmount(jsonObject1.getString("OrderAmount"));
                    orderHistoryResources.setTotalAmount(jsonObject1.getString("TotalAmount"));
                    orderHistoryResources.setQuantity(jsonObject1.getString("Quantity"));
                    orderHistoryResources.setOrderDate(jsonObject1.getString("OrderDate"));
                    // Each order's own status, a different field from the reply's top-level Status
                    // checked above.
                    orderHistoryResources.setStatus(jsonObject1.getString("Status"));
                    orderHistoryResourcesArrayList.add(orderHistoryResources);
                }
                // This adapter takes the context first and the list second.
                recyclerView.setAdapter(new OrderHistoryAdapter(this, orderHistoryResourcesArrayList));
            } else {
                CommanMethod.showAlert(status, this);
            }
        } catch (Exception e) {
            // Malformed JSON is only printed; the screen stays empty with no message.
            e.printStackTrace();
        }
    }
}
