/*
 * Logs a user in with the e-mail and password typed into the form. The login button checks
 * connectivity before getLogin sends both fields. The reply goes to parseResult on the main
 * thread. On success it stores the user's details in MyPreferences, marks the session logged in
 * and returns to MainActivity; otherwise it shows the server's Message in an alert. The sign-up
 * link opens SignUp on top of this screen.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import software.prirorio.com.sastasundartikau.R;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.APIInterface;
import software.prirorio.com.sastasundartikau.constants.CommanMethod;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

public class LogIn extends AppCompatActivity {

    EditText etemail, etpassword;
    Button login;
    TextView signup_text;
    private ProgressDialog prgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        setSupportActionBar(findViewById(R.id.toolbar));

        etemail = findViewById(R.id.etemail);
        etpassword = findViewById(R.id.etpassword);
        login = findViewById(R.id.btn_login);
        signup_text = findViewById(R.id.signup_text);
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Please wait...");
        prgDialog.setCancelable(false);

        signup_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LogIn.this, SignUp.class));
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before any request, so an offline device gets an immediate alert instead
                // of waiting for the call to fail.
                if (CommanMethod.isOnline(LogIn.this)) {
                    getLogin();
                } else {
                    CommanMethod.showAlert("No internet connection", LogIn.this);
                }
            }
        });
    }

    private void getLogin() {
        prgDialog.show();
        APIInterface apiservice = APIClient.getRequest().create(APIInterface.class);
        // Both fields are trimmed before sending, so " pass123 " goes out as "pass123".
        apiservice.getLogin(etemail.getText().toString().trim(), etpassword.getText().toString().trim()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("loginrespooooo", response.body());
                parseResult(response.body());
                // Runs after parseResult, which catches its own exceptions, so the dialog is
                // hidden even for an unreadable reply.
                prgDialog.hide();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                prgDialog.hide();
                // Reached when the server doesn't answer or, through APIClient's interceptor,
                // answers an error status; the screen stays open so the user can try again.
                CommanMethod.showAlert(getString(R.string.request_failed), LogIn.this);
            }
        });
    }

    private void parseResult(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            String msg = jobj.getString("Message");
            // Status only decides the branch; a refusal shows the server's own Message text, read
            // just above.
            if (jobj.getString("Status").equalsIgnoreCase("Success")) {
                JSONObject data = jobj.getJSONObject("Data");
                // The five profile values come from the reply's Data object; the logged-in flag is
                // set only after all of them are stored.
                MyPreferences.getActiveInstance(this).setUserId(data.getString("PKUserId"));
                MyPreferences.getActiveInstance(this).setfname(data.getString("FirstName"));
                MyPreferences.getActiveInstance(this).setlname(data.getString("LastName"));
                MyPreferences.getActiveInstance(this).setemail(data.getString("EmailAddress"));
                MyPreferences.getActiveInstance(this).setmnumber(data.getString("MobileNum"));
                MyPreferences.getActiveInstance(this).setIsLoggedIn(true);

                Intent i = new Intent(this, MainActivity.class);
                // CLEAR_TOP removes the activities stacked above an existing MainActivity in the
                // task, this screen among them, so back from the launcher does not return to the
                // login form.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else {
                CommanMethod.showAlert(msg, LogIn.this);
            }
        } catch (Exception e) {
            // A malformed reply is only printed; nothing is stored and the form stays open.
            e.printStackTrace();
        }
    }
}
