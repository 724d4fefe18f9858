/*
 * Collects filter choices for a product list and passes them back through static fields of
 * MyApplication. On create it sets up a price range bar from 50 to 2000, a color spinner and an
 * apply button, then requests the color list. The reply fills two lists: the titles shown in the
 * spinner and a parallel list of color records. The range bar and the spinner write the minimum
 * price, maximum price and color id as the user changes them, and the apply button adds a flag of
 * "1" and the subcategory id before closing the screen. Values are written only on change, so a
 * control the user never touches leaves its MyApplication field as it was before.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.Pojo.AllProductColorData;
import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyApplication;

public class ActivityFilter extends AppCompatActivity {
    Spinner spin_color;
    /**
     * Titles shown in the spinner; once colors load, index 0 is the "Select Color" prompt, so this
     * list runs one ahead of colorDataArrayList.
     */
    ArrayList<String> colorlist = new ArrayList<>();
    /**
     * Color records in server order, matching colorlist from its index 1 onward.
     */
    ArrayList<AllProductColorData> colorDataArrayList = new ArrayList<>();
    ArrayList<String> brandlist = new ArrayList<>();
    APIInterface apiService;
    private LinearLayout llApplay;
    private String subcatId;
    ProgressDialog prgDialog;
    String prodtid;
    EditText etLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Subcategory id from the caller; it is copied to MyApplication only when Apply is
        // pressed.
        subcatId =  getIntent().getStringExtra("subcatId");

        llApplay = findViewById(R.id.llApplay);
        spin_color = findViewById(R.id.spin_color);
        apiService = APIClient.getRequest().create(APIInterface.class);

        etLocation = findViewById(R.id.etLocation);

        prgDialog = new ProgressDialog(this);
            prgDialog.setMessage("Please wait...");
            prgDialog.setCancelable(false);

        RangeSeekBar rangeSeekBar = findViewById(R.id.rangeSeekBarTextColorWithCode);
        rangeSeekBar.setTextAboveThumbsColorResource(android.R.color.holo_blue_bright); // for a color res. (integer)
        // The bounds are integers, so the listener receives Integer values from 50 to 2000.
        rangeSeekBar.setRangeValues(50, 2000); // RangeSeekBar with integers

        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Both values are stored as strings, so dragging the thumbs to 300 and 1500 leaves
                // minPrice "300" and maxPrice "1500".
                Log.e("value",minValue+"  "+maxValue);
                // handle changed range values
                MyApplication.minPrice = String.valueOf(minValue);
                MyApplication.maxPrice = String.valueOf(maxValue);
            }
        });
        spin_color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt and leaves colorid unchanged. Any other position maps
                // one back, so position 3 picks colorDataArrayList index 2, the third color in the
                // reply.
                if (i > 0) {
                    MyApplication.colorid = colorDataArrayList.get(i - 1).getPKColorId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
       llApplay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The flag "1" and the subcategory id are written just before the screen closes;
               // price and color were already written as they changed.
               MyApplication.ActivityFilter ="1";
               MyApplication.subcatId = subcatId;
               finish();
           }
       });

        // Runs after the spinner listener is attached. The adapter set later selects position 0,
        // which the listener ignores.
        getProductColor();

    }
    private void getProductColor() {
        // The dialog cannot be cancelled, so the screen is blocked until the request answers or
        // fails.
        prgDialog.show();
        Call<String> call = apiService.getProductColor();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());

                // Retrofit delivers this callback on the main thread, so the parser can set the
                // spinner adapter directly.
                parseProductColor(response.body());
                prgDialog.hide();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), ActivityFilter.this);
            }
        });
    }
    private void parseProductColor(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String Status = jsonObject.getString("Status");
            // Status is compared without regard to case; any other status is shown as the alert
            // text.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                colorDataArrayList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Both lists are emptied before refilling, so a repeated load keeps their indexes
                // aligned.
                colorlist.clear();
                colorDataArrayList.clear();
                colorlist.add("Select Color");

                for (int i = 0; i < jsonArray.length(); i++) {
                    AllProductColorData colorData = new AllProductColorData();
                    JSONObject brand = jsonArray.getJSONObject(i);
                    colorData.setColorTitle(brand.getString("ColorTitle"));
                    colorData.setPKColorId(brand.getString("PKColorId"));
                    colorDataArrayList.add(colorData);
                    colorlist.add(brand.getString("ColorTitle"));
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActivityFilter.this, android.R.layout.simple_spinner_item, colorlist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_color.setAdapter(dataAdapter);
            } else {
                CommanMethod.showAlert(Status, ActivityFilter.this);
            }
        } catch (Exception e) {
            // Bad JSON or a missing key only logs the stack trace; the spinner keeps whatever
            // adapter it had before.
            e.printStackTrace();
        }
    }
}
