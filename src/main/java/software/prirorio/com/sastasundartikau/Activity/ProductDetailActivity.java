/*
 * Shows one product's details for the "Productid" extra and lets a signed-in user add it to the
 * cart or wishlist, or open the address or cart screens. When online, onCreate starts three
 * Retrofit loads at once, for the details, the sellers and the colors. The seller reply makes the
 * first seller current and starts a Volley stock lookup, whose quantity fills the quantity spinner
 * and the stock label. Spinner choices set venderid and colorid, which add-to-cart sends with the
 * chosen quantity and the selling price. A successful add stores the returned cart id and
 * refreshes the cart badge count from the server.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Pojo.ColorData;
import software.prirorio.com.sastasundartikau.Pojo.SellerData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;
import software.prirorio.com.sastasundartikau.constants.WebServices;

public class ProductDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_probygroup,txtprice,txtbynow,txtcostprice,instock,txtsavers,textaddtocart,txtsize,proddescription,txtaddwishlist;
    ImageView imgdetail;
    Spinner spinnervender,availablecolor,spinnerQTy;
    public static TextView tvCartItem;
    public static TextView txt_prooff;
    /**
     * Cart id sent with add-to-cart: "0" when preferences hold none, otherwise the stored id, and
     * replaced by the server's PKCartId after each successful add.
     */
    String CartId="";
    /**
     * Raw Quantity text from the last stock lookup for the current seller; it is empty until a
     * lookup succeeds, and add-to-cart is refused while it is empty or "0".
     */
    String StockQuenty="";
    /**
     * Quantity choices "1" up to the stock quantity, rebuilt by each stock lookup; for example,
     * Quantity "3" gives 1, 2, 3.
     */
    ArrayList<String> numofstockqty = new ArrayList<>();
    /**
     * Vendor names shown in the seller spinner, in the same order as sellerDataArrayList, so a
     * spinner position picks the matching seller.
     */
    ArrayList<String> vendornamelist = new ArrayList<>();
    ArrayList<SellerData> sellerDataArrayList = new ArrayList<SellerData>();
    /**
     * Color titles shown in the color spinner, in the same order as colorDataArrayList.
     */
    ArrayList<String> colorlist = new ArrayList<>();
    ArrayList<ColorData> colorDataArrayList = new ArrayList<ColorData>();
    ProgressDialog prgDialog;
    /**
     * venderid and colorid follow the current spinner choices; Totalamt holds the selling price
     * sent with add-to-cart.
     */
    String venderid,colorid,Productid,Catid,Totalamt;
    RelativeLayout rlcart;
    /**
     * Created by the first stock lookup and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Binds the views, resolves the cart id, starts the three loads only when online, and wires
     * the spinners and buttons; the cart badge first shows the count saved in preferences.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the up arrow white; this needs the navigation icon that setDisplayHomeAsUpEnabled
        // created on the line before.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


        // The product id comes only from the launching intent and is used by every request on this
        // screen.
        Productid  = getIntent().getStringExtra("Productid");
        Log.e("prodtid>>>>>>",Productid);
        prgDialog = new ProgressDialog(this);
        // Set Progress Dialog Text
        prgDialog.setMessage("Please wait..");
        // Not cancelable, so the user cannot dismiss it while the request it covers is running.
        prgDialog.setCancelable(false);

        txt_prooff = findViewById(R.id.txt_prooff);
        txt_probygroup = findViewById(R.id.txt_probygroup);
        txtprice = findViewById(R.id.txtprice);
        txtbynow = findViewById(R.id.txtbynow_address);
        txtcostprice = findViewById(R.id.txtcostprice);
        txtsavers = findViewById(R.id.txtsavers);
        instock = findViewById(R.id.instock);
        textaddtocart = findViewById(R.id.textaddtocart_address);
        txtsize = findViewById(R.id.txtsize);
        proddescription = findViewById(R.id.proddescription);
        txtaddwishlist = findViewById(R.id.txtaddwishlist);
        tvCartItem = findViewById(R.id.tvCartItem);
        rlcart = findViewById(R.id.rlcart);
        spinnervender = findViewById(R.id.spinnervender);
        availablecolor = findViewById(R.id.availablecolor);
        spinnerQTy = findViewById(R.id.spinnerQTy);
        imgdetail = findViewById(R.id.imgdetail);

        // An empty stored cart id means there is no cart yet, so "0" is sent until the server
        // assigns one.
        if (MyPreferences.getActiveInstance(this).getcartId().equalsIgnoreCase("")){
            CartId="0";
        }else {
            CartId = MyPreferences.getActiveInstance(this).getcartId();
        }

        // The three loads run at the same time and may finish in any order; each one fills only
        // its own views.
        if (CommanMethod.isOnline(ProductDetailActivity.this)){
            getproductDetailitem();
            getproductbyselleritem();
            getProductColor();
        }else{
            CommanMethod.showAlert("No Internet connection", ProductDetailActivity.this);
        }
        tvCartItem.setText(MyPreferences.getActiveInstance(ProductDetailActivity.this).getshowcartsize());

        // When the seller adapter is set, the spinner selects position 0, whose id already equals
        // venderid, so the first seller's stock is not fetched a second time.
        spinnervender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing another seller fetches its stock; the first seller's comes with the seller list.
                if (!sellerDataArrayList.get(i).getPKSaleVendorId().equals(venderid)) {
                    venderid = sellerDataArrayList.get(i).getPKSaleVendorId();
                    Stock();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        availablecolor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // This also runs on the initial selection, so colorid is the first color's id once
                // colors load; it stays unset if the color list is empty.
                colorid = colorDataArrayList.get(i).getPKProdColorId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textaddtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guest check: an empty user id means the user is not signed in, so customAlert is
                // shown instead; the same check guards buy-now, wishlist and cart.
                if (MyPreferences.getActiveInstance(ProductDetailActivity.this).getUserId().equals("")) {
                    CommanMethod.customAlert(ProductDetailActivity.this);
                } else {
                    // A non-empty, non-zero stock also means the quantity spinner has at least one
                    // entry, which Addtocart reads.
                    if (StockQuenty.equalsIgnoreCase("") || StockQuenty.equalsIgnoreCase("0")){
                        Log.e("stockqty>>",StockQuenty);
                        CommanMethod.showAlert("No stock or Out of sock", ProductDetailActivity.this);
                    }else {
                        Addtocart();
                    }
                }
            }
        });
        txtbynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreferences.getActiveInstance(getApplicationContext()).getUserId().equals("")) {

                    CommanMethod.customAlert(ProductDetailActivity.this);
                } else {

                    // Buy-now opens the address screen without passing this product.
                    Intent in = new Intent(ProductDetailActivity.this, AddressActivity.class);
                    startActivity(in);
                }
            }
        });

        txtaddwishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreferences.getActiveInstance(ProductDetailActivity.this).getUserId().equals("")){
                    CommanMethod.customAlert(ProductDetailActivity.this);

                }else {
                    Addwishlist();
                }

            }
        });

        rlcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreferences.getActiveInstance(getApplicationContext()).getUserId().equals("")) {

                    CommanMethod.customAlert(ProductDetailActivity.this);
                } else {

                    Intent in = new Intent(ProductDetailActivity.this, CartActivity.class);
                    startActivity(in);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps pending stock lookups from delivering into a destroyed screen;
        // the queue is null if no lookup ever ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the detail load shows the blocking dialog; it is hidden on both response and failure,
     * and a failure shows the request_failed alert.
     */
    private void getproductDetailitem() {
        prgDialog.show();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.getproductDetailitem(Productid+"").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("productdetailresponse",response.body());
                parseproductitem(response.body());
                prgDialog.hide();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), ProductDetailActivity.this);
            }
        });
    }
    /**
     * Expects an object with Status and a Data array; each Data entry overwrites the same views
     * and Totalamt, so the last entry wins. Any status other than Success is shown as an alert,
     * and JSON errors are printed and leave the views as they were.
     */
    private void parseproductitem(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {

                JSONArray jsonArr = jobj.getJSONArray("Data");
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject obj = jsonArr.getJSONObject(i);
                    Totalamt = obj.getString("SellingPrice");
                    txt_probygroup.setText(obj.getString("ProductName"));
                    txtprice.setText("₨"+obj.getString("SellingPrice"));
                    txtcostprice.setText("MRP "+obj.getString("CostPrice"));
                    txtsavers.setText("Save ₨ "+obj.getString("DiscountPrice"));
                    txtsize.setText(obj.getString("SubCategory"));
                    proddescription.setText(obj.getString("ProdDescp"));
                    txt_prooff.setText(obj.getString("Discount")+"%");

                    // The image URL is the fixed host followed by Path1; the light color is shown
                    // while loading and on error.
                    Picasso.get().load("http://shop.example"+obj.getString("Path1")).placeholder(R.color.light).error(R.color.light).into(imgdetail);

                }

            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the detail load, this shows no dialog and fails silently.
     */
    private void getproductbyselleritem() {

        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.getproductbyselleritem(Productid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("sellerrespooooo",response.body());
                parseselleritem(response.body());
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    /**
     * Rebuilds the seller list and the name list in the same order, makes the first seller
     * current, fetches its stock, then sets the spinner adapter.
     */
    private void parseselleritem(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                sellerDataArrayList = new ArrayList<SellerData>();
                JSONArray jsonArr = jobj.getJSONArray("Data");
                vendornamelist.clear();
                sellerDataArrayList.clear();
                for (int i = 0; i < jsonArr.length(); i++) {
                    SellerData sDataModel = new SellerData();
                    JSONObject obj = jsonArr.getJSONObject(i);
                    sDataModel.setProductName(obj.getString("ProductName"));
                    sDataModel.setPKProductId(obj.getString("PKProductId"));
                    sDataModel.setVendorName(obj.getString("VendorName"));
                    sDataModel.setStockQty(obj.getString("StockQty"));
                    sDataModel.setPKSaleVendorId(obj.getString("PKSaleVendorId"));
                    sellerDataArrayList.add(sDataModel);
                    vendornamelist.add(obj.getString("VendorName"));
                    // The first seller becomes the default so that stock can be fetched before the
                    // user picks one.
                    if (i==0){
                        venderid = sellerDataArrayList.get(i).getPKSaleVendorId();
                        Log.e("venderid",venderid);
                    }

                }

                // Runs before the adapter is set, using venderid from the first entry; with an
                // empty Data array, venderid keeps its earlier value.
                Stock();

                ArrayAdapter arr_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, vendornamelist);
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnervender.setAdapter(arr_adapter);
            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fails silently like the seller load, in which case the color spinner stays empty.
     */
    private void getProductColor() {

        Log.e("Productids",Productid);
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.getProductColor(Productid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("productcolorrespoo",response.body());
                parseProductColor(response.body());
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    /**
     * Fills both color lists in the same order; the adapter's initial selection then sets colorid.
     */
    private void parseProductColor(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                colorDataArrayList = new ArrayList<ColorData>();
                JSONArray jsonArr = jobj.getJSONArray("Data");
                colorlist.clear();
                colorDataArrayList.clear();
                for (int i = 0; i < jsonArr.length(); i++) {
                    ColorData sColorModel = new ColorData();
                    JSONObject obj = jsonArr.getJSONObject(i);
                    sColorModel.setColorTitle(obj.getString("ColorTitle"));
                    sColorModel.setPKColorId(obj.getString("PKColorId"));
                    sColorModel.setPKProdColorId(obj.getString("PKProdColorId"));

                    colorDataArrayList.add(sColorModel);
                    colorlist.add(obj.getString("ColorTitle"));
                }
                ArrayAdapter arr_color_adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,colorlist);
                arr_color_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                availablecolor.setAdapter(arr_color_adapter);

            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts PKProductId and PKVendorId as form fields through Volley rather than Retrofit. The
     * response goes to parseResult, and errors are ignored, so the previous stock state stays.
     */
    private void Stock() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebServices.Stock,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseResult(response);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                map.put("PKProductId",Productid);
                map.put("PKVendorId",venderid);

                return map;
            }
        };

        // One queue serves every stock lookup of this screen and stops with it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sets a 14000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(14000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Expects an object with Status and Quantity; it sets StockQuenty, the quantity choices and
     * the stock label.
     */
    private void parseResult(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                StockQuenty = jobj.getString("Quantity");
                Log.e("stockqty>>>>","s"+StockQuenty);
                // An empty quantity counts as zero, so the list stays empty; non-numeric text
                // throws and is caught below, after StockQuenty has already been set.
                int total = StockQuenty.equalsIgnoreCase("") ? 0 : Integer.parseInt(StockQuenty);
                numofstockqty.clear();
                for (int i = 1; i <= total; i++) {
                    numofstockqty.add(i + "");

                }

                // Uses the same empty-or-"0" test as the add-to-cart guard, so the label and the
                // guard agree.
                if (StockQuenty.equalsIgnoreCase("") || StockQuenty.equalsIgnoreCase("0")) {

                    instock.setText("Out of stock");
                }else {
                    instock.setText("In Stock");
                }
                ArrayAdapter arr_qty_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, numofstockqty);
                arr_qty_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerQTy.setAdapter(arr_qty_adapter);

            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id, cart id, product, seller, color, the selected quantity text (for example
     * "2") and the selling price from the detail load.
     */
    private void Addtocart() {
        Log.e("harshitbhdjsds",CartId+Productid+venderid+colorid);
        prgDialog.show();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.Addtocart(MyPreferences.getActiveInstance(this).getUserId(), CartId+"", Productid+"",venderid+"",colorid+""
                ,spinnerQTy.getSelectedItem().toString(),Totalamt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("addcartrespooooo",response.body());
                parseAddtocart(response.body());
                prgDialog.hide();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("addcartrespooooo",t.toString());
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), ProductDetailActivity.this);
            }
        });
    }
    /**
     * On success, the returned PKCartId becomes the cart id both here and in preferences, so later
     * adds reuse that cart; the badge is then refreshed.
     */
    private void parseAddtocart(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                JSONObject jobject = jobj.getJSONObject("Data");
                CartId = jobject.getString("PKCartId");
                MyPreferences.getActiveInstance(this).setcartId(CartId);
                validateShowCart();
            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the cart's contents in order to count them; it shows its own dialog and
     * hides it on response or failure.
     */
    private void validateShowCart() {
        prgDialog.show();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.validateShowCart1(MyPreferences.getActiveInstance(this).getUserId(),CartId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("cartsize",response.body());
                parseResultitemcarts(response.body());
                prgDialog.hide();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), ProductDetailActivity.this);
            }
        });
    }
    /**
     * The badge count is the length of the Data array, so three cart rows give "3"; it is saved so
     * the next product screen starts with it. Status is compared case-sensitively here, and a
     * reply other than Success changes nothing.
     */
    private void parseResultitemcarts(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            if (jobj.getString("Status").equals("Success")) {
                JSONArray jsonArray = jobj.getJSONArray("Data");
                int cartsize = jsonArray.length();
                MyPreferences.getActiveInstance(ProductDetailActivity.this).setshowcartsize(String.valueOf(cartsize));
                tvCartItem.setText(String.valueOf(cartsize));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the user id and the product id; no seller or color is sent.
     */
    private void Addwishlist() {
        prgDialog.show();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.Addwishlist(MyPreferences.getActiveInstance(this).getUserId(),Productid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("wishrespooooo",response.body());
                parseAddwishlist(response.body());
                prgDialog.hide();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), ProductDetailActivity.this);
            }
        });
    }
    private void parseAddwishlist(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String status = jobj.getString("Status");
            // Success gives no feedback; only a failing status is shown.
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {

            } else {
                CommanMethod.showAlert(status, ProductDetailActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
