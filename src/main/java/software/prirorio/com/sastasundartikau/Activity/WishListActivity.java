/*
 * Shows the signed-in user's wish list as a vertical list. onCreate sets up the toolbar, cart
 * badge, progress dialog and layout manager, then calls validateShowwishlist. That method sends
 * the user id from MyPreferences and passes the response body to parseResultwishlist, which builds
 * WishListData items and installs a new WishlistAdapter. getServiceData fills the same list and
 * adapter from the local name array instead of the server response.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Adaptetr.WishlistAdapter;
import software.prirorio.com.sastasundartikau.Pojo.WishListData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

public class WishListActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    WishlistAdapter mAdapter;
    /**
     * Because the field is static, it holds the badge view of the most recently created instance
     * of this activity.
     */
    public static TextView tvCartItem;
    private ProgressDialog prgDialog;
    RelativeLayout rlcart;



    /**
     * Reassigned, not appended to, by both getServiceData and a successful parse, so each one
     * replaces what the list showed before.
     */
    ArrayList<WishListData> wishListDataArrayList;

    /**
     * getServiceData makes one list item per entry, six items here.
     */
    String name[] = {"Alex","Sam","Robin ","Kim Lee","Chris","Pat"};



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        rlcart=findViewById(R.id.rlcart);
        tvCartItem=findViewById(R.id.tvCartItem);
        tvCartItem.setText(MyPreferences.getActiveInstance(WishListActivity.this).getshowcartsize());

        // The dialog must exist before validateShowwishlist runs below, because that call shows it
        // right away.
        prgDialog=new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);

        recyclerView=findViewById(R.id.recyclerviewwishlist);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(WishListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        validateShowwishlist();

        rlcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(WishListActivity.this,CartActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Sets only the category name on each item, so the rows built here carry no product, image
     * path or price values.
     */
    public void getServiceData(){

        wishListDataArrayList = new ArrayList<>();
        for(int i= 0;i < name.length;i++) {
            WishListData wishListData=new WishListData();
            wishListData.setCatName(name[i]);
            wishListDataArrayList.add(wishListData);
        }
        mAdapter = new WishlistAdapter(WishListActivity.this,wishListDataArrayList);
        recyclerView.setAdapter(mAdapter);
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

    //todo wishlist
    private void validateShowwishlist() {
        prgDialog.show();
        APIInterface apiInterface = APIClient.getRequest().create(APIInterface.class);
        Call<String> responseBodyCall = apiInterface.validateShowwishlist(MyPreferences.getActiveInstance(WishListActivity.this).getUserId());
        responseBodyCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                // The list is rebuilt before the dialog is hidden.
                parseResultwishlist(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), WishListActivity.this);
            }
        });


    }

    /**
     * Unlike the product screens, "Success" must match exactly, with its case, so "success" is
     * shown as an alert. Each item reads ProductName, Path, SellingPrice and SubCatName. Only
     * JSONException is caught, and on it no adapter is set.
     */
    private void parseResultwishlist(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String strStatus = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equals("Success")) {
                wishListDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    WishListData wishListItem = new WishListData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    wishListItem.setProductName(jsonObject1.getString("ProductName"));
                    wishListItem.setPath(jsonObject1.getString("Path"));
                    wishListItem.setSellingPrice(jsonObject1.getString("SellingPrice"));
                    wishListItem.setSubCatName(jsonObject1.getString("SubCatName"));
                    wishListDataArrayList.add(wishListItem);
                }
                mAdapter = new WishlistAdapter(this,wishListDataArrayList);
                recyclerView.setAdapter(mAdapter);

            } else {
                CommanMethod.showAlert(strStatus, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
