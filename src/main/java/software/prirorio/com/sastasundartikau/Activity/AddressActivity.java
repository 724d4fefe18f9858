/*
 * Shows and saves the user's delivery address, then moves on to the order summary. On create, and
 * again on every restart, it fetches the stored address for the user id held in preferences. The
 * reply refreshes several preference fields and fills the form. Continue first checks
 * connectivity, then requires each address field in turn, then sends the address with the current
 * contact id. A successful save stores the id the server returns, reloads the form and opens
 * OrderSummaryActivity. Every request shows the shared blocking progress dialog, and every failed
 * request ends in an alert.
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
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

public class AddressActivity extends AppCompatActivity {
    Button btncontinue;

    /**
     * Form fields that parsegetResult fills and that validationaddress and addadress read.
     */
    EditText GSTIN, address, State, District, City, Landmark, PinCode;

    ProgressDialog prgDialog;
    Toolbar toolbar;

    String PKContactInfoId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after setDisplayHomeAsUpEnabled, which supplies the navigation icon that is tinted
        // white here.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);
        // A missing contact id is sent as "0". A save replaces the field with the id it got, so a
        // later save updates that address.
        if (MyPreferences.getActiveInstance(AddressActivity.this).getPKContactInfoId().equalsIgnoreCase("")) {
            PKContactInfoId = "0";
        } else {
            PKContactInfoId = MyPreferences.getActiveInstance(AddressActivity.this).getPKContactInfoId();
        }
        GSTIN = findViewById(R.id.GSTIN);
        address = findViewById(R.id.address);
        State = findViewById(R.id.State);
        District = findViewById(R.id.District);
        City = findViewById(R.id.City);
        Landmark = findViewById(R.id.Landmark);
        PinCode = findViewById(R.id.PinCode);
        btncontinue = findViewById(R.id.btncontinue);
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked first, so a tap while offline shows an alert without
                // running validation.
                if (CommanMethod.isOnline(AddressActivity.this)) {
                    // Only a form that passes every field check is sent.
                    if (validationaddress())
                        addadress();
                } else {
                    CommanMethod.showAlert("No Internet connection", AddressActivity.this);
                }
            }
        });
        // Loads the saved address so the form opens already filled.
        Getadress();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user returns to this screen, for example from
        // OrderSummaryActivity, so the form is reloaded from the server each time.
        Getadress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Returns false after onBackPressed, which has already closed the screen.
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addadress() {
        prgDialog.show();
        // A new service is built for each request; this activity keeps no shared instance.
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);

        // Arguments go in this order: contact id, user id, then address, landmark, city, district,
        // state and pin code, each trimmed of outer spaces.
        Call<String> call = apiService.addadress(PKContactInfoId, MyPreferences.getActiveInstance(AddressActivity.this).getUserId(), address.getText().toString().trim(), Landmark.getText().toString().trim(), City.getText().toString().trim(), District.getText().toString().trim(), State.getText().toString().trim(), PinCode.getText().toString().trim());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                // parseResult may start a reload and open the next screen before this callback
                // returns.
                parseResult(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), AddressActivity.this);
            }
        });
    }

    private void parseResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Message is read before the status check so it is ready for the failure alert. A
            // reply without it throws, and the error is only logged.
            String message = jsonObject.getString("Message");

            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                // The returned id goes to both preferences and the field, so later saves from this
                // screen and from later launches update the same address instead of sending "0"
                // again.
                MyPreferences.getActiveInstance(AddressActivity.this).setPKContactInfoId(jsonObject.getString("PKContactInfoId"));
                PKContactInfoId = jsonObject.getString("PKContactInfoId");
                Getadress();
                // OrderSummaryActivity opens on top, and this screen stays on the back stack.
                startActivity(new Intent(AddressActivity.this, OrderSummaryActivity.class));
            } else {
                CommanMethod.showAlert(message, AddressActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are checked from top to bottom, and only the first empty one gets an error. For
     * example, with the address filled but state and city blank, only State is marked and false is
     * returned. Text made only of spaces counts as empty.
     */
    private boolean validationaddress() {

        if (address.getText().toString().trim().length() == 0) {
            address.setError(getString(R.string.Please_enter_your_address));
            return false;
        } else if (State.getText().toString().trim().length() == 0) {
            State.setError(getString(R.string.Please_enter_your_state));
            return false;
        } else if (District.getText().toString().trim().length() == 0) {
            District.setError(getString(R.string.Please_enter_your_District));
            return false;
        } else if (City.getText().toString().trim().length() == 0) {
            City.setError(getString(R.string.Please_enter_your_City));
            return false;
        } else if (Landmark.getText().toString().trim().length() == 0) {
            Landmark.setError(getString(R.string.Please_enter_your_Landmark));
            return false;
        } else if (PinCode.getText().toString().trim().length() == 0) {
            PinCode.setError(getString(R.string.Please_enter_your_PinCode));
            return false;
        }
        return true;
    }

    private void Getadress() {
        prgDialog.show();
        APIInterface apiService = APIClient.getRequest().create(APIInterface.class);

        // Only the user id is sent; the reply carries the whole user record.
        Call<String> call = apiService.Getadress(MyPreferences.getActiveInstance(AddressActivity.this).getUserId());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo", response.body());
                parsegetResult(response.body());
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), AddressActivity.this);
            }
        });
    }

    private void parsegetResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String message = jsonObject.getString("Message");

            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                // On success, Message holds the user record as an object, and it replaces the
                // outer object for the reads below.
                jsonObject = jsonObject.getJSONObject("Message");
                // Name, contact and address values are copied into preferences before the form is
                // filled. A missing key throws, so the preferences and form fields after it keep
                // their old values.
                MyPreferences.getActiveInstance(AddressActivity.this).setUserId(jsonObject.getString("PKUserId"));
                MyPreferences.getActiveInstance(AddressActivity.this).setfname(jsonObject.getString("FirstName"));
                MyPreferences.getActiveInstance(AddressActivity.this).setlname(jsonObject.getString("LastName"));
                MyPreferences.getActiveInstance(AddressActivity.this).setmnumber(jsonObject.getString("MobileNum"));
                MyPreferences.getActiveInstance(AddressActivity.this).setemail(jsonObject.getString("EmailAddress"));
                MyPreferences.getActiveInstance(AddressActivity.this).setaddressd(jsonObject.getString("Address"));
                MyPreferences.getActiveInstance(AddressActivity.this).setCity(jsonObject.getString("City"));
                MyPreferences.getActiveInstance(AddressActivity.this).setDistrict(jsonObject.getString("District"));
                MyPreferences.getActiveInstance(AddressActivity.this).setState(jsonObject.getString("State"));
                MyPreferences.getActiveInstance(AddressActivity.this).setPinCode(jsonObject.getString("PinCode"));
                // Each field is cleared when its value is empty or the text "null" in any case, so
                // a blank server value never shows up as the word null.
                if (!jsonObject.getString("GSTIN").equalsIgnoreCase("") && !jsonObject.getString("GSTIN").equalsIgnoreCase("null")) {
                    GSTIN.setText(jsonObject.getString("GSTIN"));
                } else {
                    GSTIN.setText("");
                }
                if (!jsonObject.getString("Address").equalsIgnoreCase("") && !jsonObject.getString("Address").equalsIgnoreCase("null")) {
                    address.setText(jsonObject.getString("Address"));
                } else {
                    address.setText("");
                }
                if (!jsonObject.getString("State").equalsIgnoreCase("") && !jsonObject.getString("State").equalsIgnoreCase("null")) {
                    State.setText(jsonObject.getString("State"));
                } else {
                    State.setText("");
                }
                if (!jsonObject.getString("District").equalsIgnoreCase("") && !jsonObject.getString("District").equalsIgnoreCase("null")) {
                    District.setText(jsonObject.getString("District"));
                } else {
                    District.setText("");
                }
                if (!jsonObject.getString("City").equalsIgnoreCase("") && !jsonObject.getString("City").equalsIgnoreCase("null")) {
                    City.setText(jsonObject.getString("City"));
                } else {
                    City.setText("");
                }
                if (!jsonObject.getString("Landmark").equalsIgnoreCase("") && !jsonObject.getString("Landmark").equalsIgnoreCase("null")) {
                    Landmark.setText(jsonObject.getString("Landmark"));
                } else {
                    Landmark.setText("");
                }
                if (!jsonObject.getString("PinCode").equalsIgnoreCase("") && !jsonObject.getString("PinCode").equalsIgnoreCase("null")) {
                    PinCode.setText(jsonObject.getString("PinCode"));
                } else {
                    PinCode.setText("");
                }

            } else {
                CommanMethod.showAlert(message, AddressActivity.this);
            }
        } catch (Exception e) {
            // Parse errors are only logged; no alert is shown.
            e.printStackTrace();
        }
    }
}
