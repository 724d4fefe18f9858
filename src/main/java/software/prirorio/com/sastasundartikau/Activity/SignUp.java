/*
 * Registration screen: it checks the form, sends first name, last name, email, password and mobile
 * number to the sign-up endpoint, and on success saves the password in preferences and moves to
 * the login screen. A checkbox toggles password masking, and a link opens the login screen
 * directly. Validation runs only when the device is online and stops at the first empty or
 * too-short field.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

public class SignUp extends AppCompatActivity {

    CheckBox checkboxshowpassword;
    TextView log_text;
    Button register;
    EditText etpassword,firstname,lastname,emailid,mobileNumber;
    private ProgressDialog prgDialog;
    /**
     * The trimmed password captured when the request is sent; it is saved to preferences only if
     * sign-up succeeds.
     */
    String pwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        log_text = findViewById(R.id.log_text);
        etpassword= findViewById(R.id.etpassword);
        firstname= findViewById(R.id.firstname);
        lastname= findViewById(R.id.lastname);
        emailid= findViewById(R.id.emailid);
        mobileNumber= findViewById(R.id.mobileNumber);
        register = findViewById(R.id.btn_register);
        checkboxshowpassword = findViewById(R.id.checkboxshowpassword);
        prgDialog = new ProgressDialog(this);
        // Set Progress Dialog Text
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);

        log_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(SignUp.this,LogIn.class);
                startActivity(in);
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The offline check comes first, so field errors appear only when online.
                if (CommanMethod.isOnline(SignUp.this)){

                    if (validationRegister()) {
                        Signup();
                    }
                }else{
                    CommanMethod.showAlert("No internet connection", SignUp.this);
                }
            }
        });

        checkboxshowpassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the password; checked shows it as plain text.
                if (isChecked == false) {

                    etpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


                } else {

                    etpassword.setTransformationMethod(HideReturnsTransformationMethod .getInstance());
                }
            }
        });
    }

    /**
     * The dialog covers the request and is hidden on response or failure; all fields are trimmed
     * before sending.
     */
    private void Signup() {
        prgDialog.show();
        pwd = etpassword.getText().toString().trim();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        apiservice.Signup(firstname.getText().toString().trim(),lastname.getText().toString().trim(),
                emailid.getText().toString().trim(),etpassword.getText().toString().trim(),mobileNumber.getText().toString().trim()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("respooooo",response.body());
                parseResult(response.body());
                prgDialog.hide();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                CommanMethod.showAlert(getString(R.string.request_failed), SignUp.this);
            }
        });
    }
    /**
     * Expects an object with Message and Status; the message appears as a toast on success or as
     * an alert otherwise. A missing Message key throws before Status is checked, so nothing is
     * shown.
     */
    private void parseResult(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String msg = jobj.getString("Message");
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {

                //store password
                MyPreferences.getActiveInstance(this).setPassword(pwd);

                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                Intent i = new Intent(this, LogIn.class);
                // finish() removes this screen so that back does not return to the form; CLEAR_TOP
                // drops any activities above an existing login screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else {
                CommanMethod.showAlert(msg, SignUp.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in form order and flags only the first failing one, so an empty last name
     * stops before email is checked; email is only checked for being non-empty.
     */
    private boolean validationRegister() {

        if (firstname.getText().toString().trim().length() == 0) {
            firstname.setError(SignUp.this.getString(R.string.Please_enter_your_firstname));
            return false;
        }
        if (lastname.getText().toString().trim().length() == 0) {
            lastname.setError(SignUp.this.getString(R.string.please_last_name));
            return false;
        }

        if (emailid.getText().toString().trim().length() == 0) {
            emailid.setError(SignUp.this.getString(R.string.Please_enter_your_email));
            return false;
        }
        // The trimmed mobile number needs at least 10 characters, so 9 fails and 10 or more pass;
        // its characters are not checked for digits.
        if (mobileNumber.getText().toString().trim().length() == 0 || mobileNumber.getText().toString().trim().length()<10) {
            mobileNumber.setError(SignUp.this.getString(R.string.Please_enter_your_mob));
            return false;
        }

        if (etpassword.getText().toString().trim().length() == 0) {
            etpassword.setError(SignUp.this.getString(R.string.Please_enter_your_Password));
            return false;
        }
        return true;
    }
}
