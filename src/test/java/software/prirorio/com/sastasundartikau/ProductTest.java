/*
 * Covers the product detail screen, adding to cart, the wish list and their failure alerts.
 * detail() starts the screen for a product id and waits until its name, stock text and colours
 * have loaded, so later reads see a filled screen. logIn only stores the user in preferences, so
 * the screens act as logged in without going through the LogIn screen. Tests that skip logIn see
 * the logged-out path, because ShopTestCase clears preferences before each test.
 */
package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import software.prirorio.com.sastasundartikau.Activity.LogIn;
import software.prirorio.com.sastasundartikau.Activity.ProductDetailActivity;
import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;
import software.prirorio.com.sastasundartikau.Activity.WishListActivity;

public class ProductTest extends ShopTestCase {

    static Intent intent(String productId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("Productid", productId);
    }

    static ProductDetailActivity detail(String productId) throws Exception {
        ProductDetailActivity detail = start(ProductDetailActivity.class, intent(productId));
        // All three must be present, since any one of them may still be empty when the screen
        // first returns.
        waitFor(() -> !text(detail, R.id.instock).isEmpty() && !text(detail, R.id.txt_probygroup).isEmpty() && ((Spinner) detail.findViewById(R.id.availablecolor)).getCount() > 0);
        return detail;
    }

    /** J4: the detail shows the product, its sellers, colours, stock and the quantities in stock. */
    @Test
    public void detailShowsProductSellersColoursAndStock() throws Exception {
        ProductDetailActivity detail = detail("5");
        assertEquals("Eyelet door curtain", text(detail, R.id.txt_probygroup));
        // A selling price of 500 against an MRP of 700 saves 200; 200 / 700 is about 28.6%, and
        // the screen shows 28%.
        assertEquals("₨500", text(detail, R.id.txtprice));
        assertEquals("MRP 700", text(detail, R.id.txtcostprice));
        assertEquals("Save ₨ 200", text(detail, R.id.txtsavers));
        assertEquals("28%", text(detail, R.id.txt_prooff));
        assertEquals("Door", text(detail, R.id.txtsize));
        assertEquals("Seven feet, eyelet rings", text(detail, R.id.proddescription));
        Spinner sellers = detail.findViewById(R.id.spinnervender);
        // There are two seller entries, and the test reads the second one, at position 1.
        assertEquals(2, sellers.getCount());
        assertEquals("Panipat Home", sellers.getItemAtPosition(1));
        Spinner colours = detail.findViewById(R.id.availablecolor);
        assertEquals(3, colours.getCount());
        assertEquals("Green", colours.getItemAtPosition(2));
        assertEquals("In Stock", text(detail, R.id.instock));
        Spinner quantities = detail.findViewById(R.id.spinnerQTy);
        // The quantity spinner lists the first seller's stock as twelve entries.
        assertEquals(12, quantities.getCount());
        // the other seller's stock replaces the first one's
        sellers.setSelection(1);
        // The list is refilled from the server, so its new size has to be awaited.
        waitFor(() -> quantities.getCount() == 3);
    }

    /** J5: add to cart stores the new cart's id, the server holds the line, and the badge counts it. */
    @Test
    public void addToCartStoresCartAndShowsBadge() throws Exception {
        String user = logIn();
        ProductDetailActivity detail = detail("5");
        ((Spinner) detail.findViewById(R.id.spinnerQTy)).setSelection(1);
        // Position 1 of the quantity spinner is sent as quantity 2, as the server check below
        // shows: two at 500 make a total of 1000.
        detail.findViewById(R.id.textaddtocart_address).performClick();
        // The badge shows the number of lines in the cart, here one.
        waitForText(detail, R.id.tvCartItem, "1");
        assertEquals("1", prefs().getshowcartsize());
        // Reads the cart directly from the server to check what the screen sent.
        JSONObject cart = new JSONObject(post("CartItems", "userId=" + user + "&PKCartId=" + prefs().getcartId()));
        assertEquals("1000", cart.getString("TotalAmount"));
        assertEquals("2", cart.getJSONArray("Data").getJSONObject(0).getString("Quantity"));

        // a second product goes into the same cart
        detail = detail("8");
        detail.findViewById(R.id.textaddtocart_address).performClick();
        // A second line in the same stored cart raises the badge to 2.
        waitForText(detail, R.id.tvCartItem, "2");
    }

    /** Nobody logged in: adding asks to log in, and the prompt leads to LogIn. Out of stock: adding is refused. */
    @Test
    public void addToCartNeedsLogInAndStock() throws Exception {
        // Preferences were cleared before the test, so no user is logged in.
        ProductDetailActivity detail = detail("5");
        detail.findViewById(R.id.textaddtocart_address).performClick();
        assertEquals("Please log in first", alert("log in"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The prompt's positive button must start LogIn.
        next(detail, LogIn.class);

        logIn();
        detail = detail("2");
        // Product 2 has no stock in the catalogue, which the screen shows as "Out of stock".
        assertEquals("Out of stock", text(detail, R.id.instock));
        detail.findViewById(R.id.textaddtocart_address).performClick();
        alert("No stock");
        // The refused add must not leave a cart id behind.
        assertEquals("", prefs().getcartId());
    }

    /** J6 and J7: wish from the detail and from a product row's heart; the wish list shows both. */
    @Test
    public void wishListGetsProductsFromDetailAndRow() throws Exception {
        logIn();
        ProductDetailActivity detail = detail("7");
        // The wish made from the detail is listed first in the wish list below.
        detail.findViewById(R.id.txtaddwishlist).performClick();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("subcatid", "3").putExtra("suncatname", "Towels").putExtra("Catbyproduct", "Category");
        SubCategoryActivity products = start(SubCategoryActivity.class, intent);
        RecyclerView grid = products.findViewById(R.id.bedsheet_recycler);
        count(grid, 3);
        // Row 1 is the second towel; its heart adds a wish straight from the grid and reports
        // "Success" as a toast.
        row(grid, 1).findViewById(R.id.wishlist).performClick();
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));

        WishListActivity wishes = start(WishListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class));
        RecyclerView list = wishes.findViewById(R.id.recyclerviewwishlist);
        // The user is new, so only the two wishes added here are listed.
        assertEquals(2, count(list, 2));
        assertEquals("Blackout window curtain", rowText(list, 0, R.id.wishproductname));
        assertEquals("Window", rowText(list, 0, R.id.txtsize));
        assertEquals("Striped bath towel", rowText(list, 1, R.id.wishproductname));
        assertEquals("₹ 220", rowText(list, 1, R.id.price));
    }

    /** Detail, add to cart, wish and the wish list tell of a server that doesn't answer or answers an error status. */
    @Test
    public void detailAndWishListTellOfServerFailures() throws Exception {
        logIn();
        ProductDetailActivity detail = detail("5");
        // With nothing listening, add to cart and wish must each end in a failure alert, which is
        // closed before the next click.
        whileShopFails(0, () -> {
            detail.findViewById(R.id.textaddtocart_address).performClick();
            failureShown();
            detail.findViewById(R.id.txtaddwishlist).performClick();
            failureShown();
        });
        // A failed add must leave no cart id stored.
        assertEquals("", prefs().getcartId());
        // With a 500 answer, the detail screen and the wish list fail while loading at start.
        whileShopFails(500, () -> {
            start(ProductDetailActivity.class, intent("5"));
            failureShown();
            start(WishListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class));
            failureShown();
        });
    }
}
