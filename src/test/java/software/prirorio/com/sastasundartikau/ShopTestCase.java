package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shop.ShopServer;
import software.prirorio.com.sastasundartikau.constants.APIClient;
import software.prirorio.com.sastasundartikau.constants.MyApplication;
import software.prirorio.com.sastasundartikau.constants.MyPreferences;

/**
 * Starts one shop server stand-in per Robolectric sandbox and points the app at it, before
 * WebServices is loaded; helpers drive the screens as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {
    static ShopServer shop;
    static int port;
    static int users;

    interface Steps {
        void run() throws Exception;
    }

    @Before
    public void startShop() throws Exception {
        if (shop == null) {
            shop = new ShopServer(0, new File("stubs/catalogue.json")).start();
            port = shop.port();
            System.setProperty("BaseUrl", "http://127.0.0.1:" + port + "/api/");
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "software.prirorio.com.sastasundartikau.com.squareup.picasso");
        prefs().getmPreferences().edit().clear().commit();
        MyApplication.ActivityFilter = "";
        MyApplication.subcatId = "";
        MyApplication.minPrice = "";
        MyApplication.maxPrice = "";
        MyApplication.colorid = "";
    }

    static MyPreferences prefs() {
        return MyPreferences.getActiveInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, while the requests answer on other threads. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until every request that the screens sent has answered, and its callback has run. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Dispatcher requests = ((OkHttpClient) APIClient.getRequest().callFactory()).dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started, built from the Intent it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + screen.getSimpleName() + " but got " + intent, intent != null
                && intent.getComponent().getClassName().equals(screen.getName()));
        return start(screen, intent);
    }

    static int count(RecyclerView list, int atLeast) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        return list.getAdapter().getItemCount();
    }

    /** The text of a view in a list's row, laying the list out first. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity screen, int id, String expected) throws Exception {
        waitFor(() -> text(screen, id).equals(expected));
    }

    /** The message of the alert that is showing, waiting for one whose message holds the text. */
    static String alert(String contains) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains(contains));
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /**
     * Runs the steps while the shop fails: with code 0 nothing answers, else every request gets
     * that HTTP status and no body. A new, empty shop answers afterwards.
     */
    static void whileShopFails(int code, Steps steps) throws Exception {
        shop.stop();
        HttpServer failing = null;
        if (code != 0) {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            failing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(code, -1);
                exchange.close();
            });
            failing.start();
        }
        try {
            steps.run();
        } finally {
            if (failing != null) failing.stop(0);
            shop = new ShopServer(port, new File("stubs/catalogue.json")).start();
        }
    }

    /** The screen told the user that the shop failed, and left no progress dialog up; the alert is closed. */
    static void failureShown() throws Exception {
        alert("could not answer");
        ShadowDialog.getLatestDialog().dismiss();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a progress dialog is left up", dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** Registers a new user on the shop and stores it as LogIn does. */
    static String logIn() throws Exception {
        String email = "user" + (++users) + "@example.com";
        post("Register", "FirstName=Asha&LastName=Rao&EmailAddress=" + email + "&Pwd=secret&MobileNum=9876543210");
        JSONObject data = new JSONObject(post("Login", "EmailId=" + email + "&Pwd=secret")).getJSONObject("Data");
        prefs().setUserId(data.getString("PKUserId"));
        prefs().setIsLoggedIn(true);
        return data.getString("PKUserId");
    }

    /** Adds a product from seller 1 to the user's cart ("0" opens one) and returns the cart's id. */
    static String addToCart(String user, String cartId, String productId, int quantity) throws Exception {
        return new JSONObject(post("CartAdd", "PKUserId=" + user + "&PKCartId=" + cartId + "&PKProductId=" + productId
                + "&PKVendorId=1&PKProdColorId=&Quantity=" + quantity + "&TotalAmount=")).getJSONObject("Data").getString("PKCartId");
    }

    static String post(String name, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("BaseUrl") + name).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
