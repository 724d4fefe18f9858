/*
 * Drives the sign-up, login and address screens through their views under Robolectric and checks
 * what they store, show and start. Small static helpers open a screen, type into an EditText and
 * read its error. signUp fills a valid sign-up form without submitting it, so a test can change
 * one field first. The tests cover the success path, field validation, server refusals and failed
 * requests.
 */
package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import software.prirorio.com.sastasundartikau.Activity.AddressActivity;
import software.prirorio.com.sastasundartikau.Activity.LogIn;
import software.prirorio.com.sastasundartikau.Activity.MainActivity;
import software.prirorio.com.sastasundartikau.Activity.SignUp;

public class AccountTest extends ShopTestCase {

    static <T extends Activity> T open(Class<T> screen) {
        // Starts the given screen class with a plain Intent built on the Robolectric application
        // context.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity screen, int id) {
        // EditText.getError returns null when no error is set, which is what assertNull checks for
        // fields that were not flagged.
        return ((EditText) screen.findViewById(id)).getError();
    }

    /**
     * Every field holds a valid value, a ten-digit mobile number included, and register is not
     * pressed; callers change a field or click it themselves.
     */
    static SignUp signUp(String email) {
        SignUp signUp = open(SignUp.class);
        type(signUp, R.id.firstname, "Ravi");
        type(signUp, R.id.lastname, "Kumar");
        type(signUp, R.id.emailid, email);
        type(signUp, R.id.mobileNumber, "9812345678");
        type(signUp, R.id.etpassword, "pass123");
        return signUp;
    }

    /** J12 and J13: sign up leads to log in; log in stores the user and returns to the launcher. */
    @Test
    public void signUpThenLogIn() throws Exception {
        SignUp signUp = signUp("ravi@example.com");
        EditText password = signUp.findViewById(R.id.etpassword);
        CheckBox show = signUp.findViewById(R.id.checkboxshowpassword);
        // Checking the box replaces the password transformation so the typed text shows;
        // unchecking puts it back.
        show.setChecked(true);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        signUp.findViewById(R.id.btn_register).performClick();
        waitFor(() -> signUp.isFinishing());
        assertEquals("Registered successfully, please log in", ShadowToast.getTextOfLatestToast());
        // only a salted hash of the typed password is kept
        String[] saved = prefs().getPassword().split(":");
        // The stored value splits at the colon into a Base64 salt and a Base64 hash. The test
        // recomputes PBKDF2 with HMAC-SHA1 over the typed password, using that salt, 10000
        // iterations and a 256-bit key, and the stored hash must equal it.
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec("pass123".toCharArray(), Base64.decode(saved[0], Base64.NO_WRAP), 10000, 256)).getEncoded();
        assertEquals(Base64.encodeToString(hash, Base64.NO_WRAP), saved[1]);
        LogIn logIn = next(signUp, LogIn.class);

        type(logIn, R.id.etemail, "ravi@example.com");
        type(logIn, R.id.etpassword, "pass123");
        logIn.findViewById(R.id.btn_login).performClick();
        waitFor(() -> logIn.isFinishing());
        // Login ends on MainActivity; the preferences then hold the profile typed at sign-up and a
        // non-empty user id.
        next(logIn, MainActivity.class);
        assertTrue(prefs().getIsLoggedIn());
        assertEquals("Ravi", prefs().getfname());
        assertEquals("ravi@example.com", prefs().getemail());
        assertEquals("9812345678", prefs().getmnumber());
        assertFalse(prefs().getUserId().isEmpty());

        // The sign-up link on the login form opens SignUp.
        logIn.findViewById(R.id.signup_text).performClick();
        next(logIn, SignUp.class);
    }

    /** The forms flag their first empty field only, and a mobile number needs 10 digits. */
    @Test
    public void formsFlagTheirFirstEmptyField() throws Exception {
        SignUp signUp = open(SignUp.class);
        signUp.findViewById(R.id.btn_register).performClick();
        assertEquals("Please enter your first name", String.valueOf(error(signUp, R.id.firstname)));
        assertNull(error(signUp, R.id.lastname));
        signUp = signUp("short@example.com");
        // Nine digits, one short of the ten required, so registration stops with the mobile error
        // and no screen is started.
        type(signUp, R.id.mobileNumber, "981234567");
        signUp.findViewById(R.id.btn_register).performClick();
        assertEquals("Please enter a mobile number of at least 10 digits", String.valueOf(error(signUp, R.id.mobileNumber)));
        assertNull(shadowOf(signUp).getNextStartedActivity());

        logIn();
        AddressActivity address = open(AddressActivity.class);
        waitFor(() -> prefs().getfname().equals("Asha"));
        type(address, R.id.address, "12 MG Road");
        type(address, R.id.State, "Karnataka");
        address.findViewById(R.id.btncontinue).performClick();
        // Address and state are filled, so the empty district is the first empty field and the
        // only one flagged; the city, also empty, stays without an error.
        assertEquals("Please enter your district", String.valueOf(error(address, R.id.District)));
        assertNull(error(address, R.id.City));
        // The stored contact id stays empty because the form was not accepted.
        assertEquals("", prefs().getPKContactInfoId());
    }

    /** A taken e-mail and a wrong password are refused with the server's message. */
    @Test
    public void serverRefusalsShowItsMessage() throws Exception {
        // A Register request for the same address is posted before the screen tries it.
        post("Register", "FirstName=Meera&LastName=Iyer&EmailAddress=meera@example.com&Pwd=right&MobileNum=9000000001");
        // The e-mail differs from the one posted above only in letter case, and the test still
        // expects the refusal.
        SignUp signUp = signUp("Meera@example.com");
        signUp.findViewById(R.id.btn_register).performClick();
        alert("This e-mail address is already registered");
        // A refusal keeps the sign-up form open.
        assertFalse(signUp.isFinishing());

        LogIn logIn = open(LogIn.class);
        type(logIn, R.id.etemail, "meera@example.com");
        type(logIn, R.id.etpassword, "wrong");
        logIn.findViewById(R.id.btn_login).performClick();
        alert("Invalid e-mail or password");
        // A refused login stores no user id.
        assertEquals("", prefs().getUserId());
    }

    /** Sign up and log in tell of a server that doesn't answer or answers an error status, and stay open. */
    @Test
    public void signUpAndLogInTellOfServerFailures() throws Exception {
        // The two codes cover the two failures the test describes; a 500 reply reaches each
        // screen's onFailure because APIClient's interceptor turns error statuses into an
        // IOException.
        for (int code : new int[]{0, 500}) {
            // Each pass builds its e-mail from its code, so the two passes use different
            // addresses.
            SignUp signUp = signUp("down" + code + "@example.com");
            LogIn logIn = open(LogIn.class);
            type(logIn, R.id.etemail, "down" + code + "@example.com");
            type(logIn, R.id.etpassword, "pass123");
            whileShopFails(code, () -> {
                signUp.findViewById(R.id.btn_register).performClick();
                failureShown();
                logIn.findViewById(R.id.btn_login).performClick();
                failureShown();
            });
            // After a failure, neither screen may be finishing.
            assertFalse(signUp.isFinishing() || logIn.isFinishing());
        }
    }
}
