/*
 * Shows a two-column grid of products for one category or subcategory, loaded from the server.
 * onCreate reads the intent extras and wires the toolbar, cart badge, filter and sort controls. It
 * then starts one of two asynchronous Retrofit fetches, chosen by the "Catbyproduct" extra. Each
 * fetch keeps the progress dialog up until its callback runs. Its parse method rebuilds
 * subCategoryDataArrayList and installs a new SubCategoryAdapter over it. onResume runs a third,
 * filtered fetch whenever MyApplication.ActivityFilter is "1". The item click listener reads
 * positions from the same list, so the list and the adapter must always be replaced together.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Adaptetr.SubCategoryAdapter;
import software.prirorio.com.sastasundartikau.Pojo.SubCategoryData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyApplication;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

public class SubCategoryActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * subcatid is sent to whichever product endpoint is chosen in onCreate and is also handed to
     * the filter screen; Category holds the "Catbyproduct" extra that picks the endpoint.
     */
    String subcatid,subcatname,Category,productId;
    ProgressDialog prgDialog;
    /**
     * Replaced by each parse method on a "Success" response; itemClickListener indexes into
     * whichever list was assigned last.
     */
    ArrayList<SubCategoryData> subCategoryDataArrayList;
    SubCategoryAdapter subCategoryAdapter;
    TextView toolbartitle;
    RecyclerView recyclerViewBedsheet;
    /**
     * Because the field is static, it holds the badge view of the most recently created instance
     * of this activity.
     */
    public static TextView tvCartItem;
    RelativeLayout rlcart;
    private LinearLayout llSortBy,llSortbyLayout,llFilter;
    private RadioButton rbLowToHigh, rbHighToLow, rbPopular, rbNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);
        // The dialog cannot be cancelled, so it stays up until a Retrofit callback hides it.
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("please wait...");
        prgDialog.setCancelable(false);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // The extra keys must match what the starting activity puts, including the "suncatname"
        // spelling read below.
        subcatid = getIntent().getStringExtra("subcatid");
        subcatname = getIntent().getStringExtra("suncatname");
        Category = getIntent().getStringExtra("Catbyproduct");
        Log.e("scatid>>>>>>>", subcatid);
        toolbartitle = findViewById(R.id.toolbartitle);
        toolbartitle.setText(subcatname);
        tvCartItem=findViewById(R.id.tvCartItem);
        rlcart=findViewById(R.id.rlcart);
        // The badge text comes from MyPreferences as a string; onRestart reads it again so the
        // badge is current when the user comes back to this screen.
        tvCartItem.setText(MyPreferences.getActiveInstance(this).getshowcartsize());

        llSortBy = findViewById(R.id.llsort);
        llFilter = findViewById(R.id.llfilter);
        llSortbyLayout = findViewById(R.id.llSortbyLayout);
        rbLowToHigh = findViewById(R.id.rbLowToHigh);
        rbHighToLow = findViewById(R.id.rbHighToLow);
        rbPopular = findViewById(R.id.rbPopular);
        rbNew = findViewById(R.id.rbNew);

        recyclerViewBedsheet = findViewById(R.id.bedsheet_recycler);
        // Two spans per row, so for example five products fill three rows, the last with one cell.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerViewBedsheet.setLayoutManager(mLayoutManager);
//todo check product come from category or sub category
        if (Category.equalsIgnoreCase("Category")) {
            getproductbycatitem();
        } else if (Category.equalsIgnoreCase("subCategory")) {
            getproductbysubcatitem();
        }
        rlcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(SubCategoryActivity.this,CartActivity.class);
                startActivity(i);
            }
        });

        // The filter screen gets the id under the key "subcatId", which differs in case from the
        // "subcatid" key read in onCreate.
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(SubCategoryActivity.this,ActivityFilter.class);
                i.putExtra("subcatId",subcatid);
                startActivity(i);

            }
        });

        // Toggles the sort panel between VISIBLE and GONE; it does not send any request.
        llSortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llSortbyLayout.getVisibility() == View.VISIBLE) {
                    llSortbyLayout.setVisibility(View.GONE);
                } else {
                    llSortbyLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // The two price-order buttons are kept mutually exclusive by hand: each click checks
        // itself and clears the other. Neither handler reorders or reloads the products.
        rbLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLowToHigh.setChecked(true);
                rbHighToLow.setChecked(false);
            }
        });

        rbHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbLowToHigh.setChecked(false);
                rbHighToLow.setChecked(true);
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        tvCartItem.setText(MyPreferences.getActiveInstance(this).getshowcartsize());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so a flag already at "1" starts a filtered
        // fetch alongside the first one. The flag is not reset here, so every later resume fetches
        // again while it stays "1".
        if (MyApplication.ActivityFilter.equals("1"))
        {
            getproductbysubcatitemfilter();
        }
    }

    //todo get product item
    private void getproductbysubcatitem() {
        // Shown before enqueue and hidden in both callbacks, so the dialog covers the whole
        // request.
        prgDialog.show();
        APIInterface apiInterface = APIClient.getRequest().create(APIInterface.class);
        Call<String> responseBodyCall = apiInterface.getproductbysubcatitem(subcatid);
        responseBodyCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                // Parsing and the adapter swap happen before the dialog is hidden, on the thread
                // Retrofit uses to deliver callbacks.
                parseproductitem(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), SubCategoryActivity.this);
            }
        });


    }

    /**
     * pos is used as an index into subCategoryDataArrayList, which is valid only while the adapter
     * shown is the one built from that list.
     */
    SubCategoryAdapter.ItemClickListener itemClickListener = new SubCategoryAdapter.ItemClickListener() {
        @Override
        public void onClick(View view, int pos) {
            Intent intent = new Intent(SubCategoryActivity.this, ProductDetailActivity.class);
            intent.putExtra("Productid", subCategoryDataArrayList.get(pos).getPKProductId());
            startActivity(intent);
        }
    };

    /**
     * Expects an object with "Status" and a "Data" array. On "Success", matched ignoring case, it
     * builds one SubCategoryData per element with name, id, image path and both prices, then sets
     * a new adapter; three elements give three grid cells. Any other status text is shown as an
     * alert. A missing key or bad JSON throws, is printed, and no adapter is set.
     */
    private void parseproductitem(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String strStatus = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                subCategoryDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SubCategoryData subCategoryData = new SubCategoryData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    subCategoryData.setProductName(jsonObject1.getString("ProductName"));
                    subCategoryData.setPKProductId(jsonObject1.getString("PKProductId"));
                    subCategoryData.setPath1(jsonObject1.getString("Path1"));
                    subCategoryData.setSellingPrice(jsonObject1.getString("SellingPrice"));
                    subCategoryData.setCostPrice(jsonObject1.getString("CostPrice"));

                    subCategoryDataArrayList.add(subCategoryData);
                }
                subCategoryAdapter = new SubCategoryAdapter(subCategoryDataArrayList, this, itemClickListener);
                recyclerViewBedsheet.setAdapter(subCategoryAdapter);
            } else {
                CommanMethod.showAlert(strStatus, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getproductbysubcatitem, but calls the category endpoint, still passing
     * subcatid, and parses with parseproductbycatitem.
     */
    private void getproductbycatitem() {
        prgDialog.show();
        APIInterface apiInterface = APIClient.getRequest().create(APIInterface.class);
        Call<String> responseBodyCall = apiInterface.getproductbycatitem(subcatid);
        responseBodyCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseproductbycatitem(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), SubCategoryActivity.this);
            }
        });

    }

    /**
     * Like parseproductitem, but each item reads only ProductName, PKProductId and Path1, so the
     * selling and cost prices are never set on these items.
     */
    private void parseproductbycatitem(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String strStatus = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                subCategoryDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SubCategoryData subCategoryData = new SubCategoryData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    subCategoryData.setProductName(jsonObject1.getString("ProductName"));
                    subCategoryData.setPKProductId(jsonObject1.getString("PKProductId"));
                    subCategoryData.setPath1(jsonObject1.getString("Path1"));
                    subCategoryDataArrayList.add(subCategoryData);
                }
                subCategoryAdapter = new SubCategoryAdapter(subCategoryDataArrayList, this, itemClickListener);
                recyclerViewBedsheet.setAdapter(subCategoryAdapter);
            } else {
                CommanMethod.showAlert(strStatus, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The filter request takes its subcategory id, price range and color id from static fields on
     * MyApplication, not from this activity's subcatid.
     */
    private void getproductbysubcatitemfilter() {
        prgDialog.show();
        APIInterface apiInterface = APIClient.getRequest().create(APIInterface.class);
        Call<String> responseBodyCall = apiInterface.getproductbysubcatitemfilter(MyApplication.subcatId,MyApplication.minPrice,
                MyApplication.maxPrice,MyApplication.colorid);
        responseBodyCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parseproductitemfilter(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), SubCategoryActivity.this);
            }
        });


    }

    /**
     * Same parsing as parseproductitem, including both prices, on the filtered response.
     */
    private void parseproductitemfilter(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String strStatus = jsonObject.getString("Status");
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                subCategoryDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    SubCategoryData subCategoryData = new SubCategoryData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    subCategoryData.setProductName(jsonObject1.getString("ProductName"));
                    subCategoryData.setPKProductId(jsonObject1.getString("PKProductId"));
                    subCategoryData.setPath1(jsonObject1.getString("Path1"));
                    subCategoryData.setSellingPrice(jsonObject1.getString("SellingPrice"));
                    subCategoryData.setCostPrice(jsonObject1.getString("CostPrice"));
                    subCategoryDataArrayList.add(subCategoryData);
                }
                subCategoryAdapter = new SubCategoryAdapter(subCategoryDataArrayList, SubCategoryActivity.this, itemClickListener);
                recyclerViewBedsheet.setAdapter(subCategoryAdapter);
                // The adapter is new and was just attached, so this notify redraws the same data
                // the attach already supplied.
                subCategoryAdapter.notifyDataSetChanged();
            } else {
                CommanMethod.showAlert(strStatus, SubCategoryActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The toolbar up arrow acts as the back button; for that item this method returns false after
     * onBackPressed, and every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

}
