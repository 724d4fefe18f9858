/*
 * Loads the category list from the server once per creation and shows it in a vertical
 * RecyclerView. getcategory starts the request behind a modal progress dialog. Retrofit hands the
 * reply to parsecategory on the main thread. parsecategory builds one CategoryActivityData per
 * entry of the reply's Data array and installs a fresh CategoryActivityAdapter. A failed request
 * or a non-success status ends in an alert, and the list stays empty.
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

import software.prirorio.com.sastasundartikau.Adaptetr.CategoryActivityAdapter;
import software.prirorio.com.sastasundartikau.Pojo.CategoryActivityData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;

/**
 * Lists all categories; a tap opens that category's products.
 */
public class CategoryActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ArrayList<CategoryActivityData> categoryActivityDataArrayList;
    /**
     * Modal and not cancelable, so the user can't act on the screen while the request runs;
     * getcategory shows it before enqueueing and both callbacks hide it.
     */
    private ProgressDialog prgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the up arrow white; the icon exists because the line before gave the toolbar its
        // up button.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);
        recyclerView = findViewById(R.id.recyclerviewcategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requested on each creation, so a rotation, which recreates the activity, fetches the
        // list again.
        getcategory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back key and returns to the screen that opened
            // this one.
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getcategory() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);
        // enqueue runs the call off the main thread; APIClient posts both callbacks back onto the
        // main thread and turns error HTTP statuses into onFailure, so onResponse only handles
        // successful replies.
        apiService.getCategory().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parsecategory(response.body());
                // Called after parsing, which catches its own exceptions, so the dialog goes away
                // even when the reply can't be parsed.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), CategoryActivity.this);
            }
        });
    }

    private void parsecategory(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.getString("Status");
            // The match ignores case, so "SUCCESS" and "success" both pass; any other value, such
            // as "Failed", becomes the alert text itself.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                // Built fresh on each successful reply; an empty Data array gives an empty list
                // and a blank screen rather than an alert.
                categoryActivityDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    CategoryActivityData categoryActivityData = new CategoryActivityData();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing, so one incomplete entry sends the
                    // whole reply to the catch block and no adapter is set.
                    categoryActivityData.setPKCatId(jsonObject1.getString("PKCatId"));
                    categoryActivityData.setCatName(jsonObject1.getString("CatName"));
                    categoryActivityData.setIcon(jsonObject1.getString("Icon"));
                    categoryActivityDataArrayList.add(categoryActivityData);
                }
                recyclerView.setAdapter(new CategoryActivityAdapter(categoryActivityDataArrayList, this));
            } else {
                CommanMethod.showAlert(status, this);
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key is only printed; the user sees no message.
            e.printStackTrace();
        }
    }
}
