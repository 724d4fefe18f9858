/*
 * Covers checkout: the cart, the address form and the order summary, each started directly with a
 * plain intent after the test sets up server state over HTTP. The screens find the cart through
 * MyPreferences, so each test stores the cart id there before starting them. The address screen
 * needs a logged-in user and puts the first name into preferences when it loads. The failure test
 * relies on whileShopFails replacing the shop with an empty one, which is why it logs in again
 * afterwards.
 */
package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import software.prirorio.com.sastasundartikau.Activity.AddressActivity;
import software.prirorio.com.sastasundartikau.Activity.CartActivity;
import software.prirorio.com.sastasundartikau.Activity.OrderHistoryActivity;
import software.prirorio.com.sastasundartikau.Activity.OrderSummaryActivity;

public class OrderTest extends ShopTestCase {

    /**
     * No extras are added, because these screens read what they need from preferences.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** J8: the cart lists its lines; a quantity change updates the total; a removal reloads; proceed opens the address. */
    @Test
    public void cartChangesQuantityRemovesAndProceeds() throws Exception {
        String user = logIn();
        // "0" opens a cart, and the second add reuses its id so both lines share one cart.
        String cartId = addToCart(user, "0", "1", 1);
        addToCart(user, cartId, "5", 2);
        // The HTTP helper does not store the cart, so the id is put where the cart screen reads
        // it.
        prefs().setcartId(cartId);

        CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.recyclerviewcart);
        assertEquals(2, count(rows, 2));
        // The item count is in units, not lines: one of product 1 plus two of product 5 makes 3,
        // and 450 + 2 × 500 gives 1450.
        assertEquals("3(Items), ", text(cart, R.id.textitem));
        assertEquals(" RS:- 1450", text(cart, R.id.txttotalamount));
        assertEquals("Eyelet door curtain", rowText(rows, 1, R.id.cartproductname));
        assertEquals("₹ 1000", rowText(rows, 1, R.id.price));
        Spinner quantity = row(rows, 0).findViewById(R.id.spincart);
        assertEquals("1", quantity.getSelectedItem());
        settle(); // each row reports its first selection; let those answer first

        // Position 3 raises row 0's line from 450 to 1350, which is three units at 450, so the
        // total becomes 1350 + 1000 = 2350.
        quantity.setSelection(3);
        waitForText(cart, R.id.txttotalamount, " RS:- 2350");

        row(rows, 1).findViewById(R.id.delet).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Removing the 1000 line leaves the single line of three units, so the item count stays 3
        // and the total falls to 1350.
        assertEquals("3(Items), ", text(cart, R.id.textitem));
        assertEquals(" RS:- 1350", text(cart, R.id.txttotalamount));

        cart.findViewById(R.id.proceedtocheckout).performClick();
        next(cart, AddressActivity.class);
    }

    static void fill(AddressActivity address) {
        // Values and field ids are parallel arrays: entry i of one goes into entry i of the other,
        // so their orders must match.
        String[] values = {"12 MG Road", "Karnataka", "Bengaluru Urban", "Bengaluru", "Near the park", "560001"};
        int[] fields = {R.id.address, R.id.State, R.id.District, R.id.City, R.id.Landmark, R.id.PinCode};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) address.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** A cart row whose quantity the spinner doesn't list sends no change; failed cart and address requests are told of. */
    @Test
    public void cartAndAddressTellOfServerFailures() throws Exception {
        String user = logIn();
        // Twelve units of product 5 make 12 × 500 = 6000; the test's description says the spinner
        // has no entry for 12.
        prefs().setcartId(addToCart(user, "0", "5", 12));
        CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
        RecyclerView rows = cart.findViewById(R.id.recyclerviewcart);
        count(rows, 1);
        Spinner quantity = row(rows, 0).findViewById(R.id.spincart);
        settle();
        // Had the row sent a quantity change on its first selection, a dialog would be showing.
        assertFalse("no quantity change was asked for", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(" RS:- 6000", text(cart, R.id.txttotalamount));

        whileShopFails(0, () -> {
            // With nothing listening, a quantity change must end in the failure alert.
            quantity.setSelection(2);
            failureShown();
        });
        whileShopFails(500, () -> {
            start(CartActivity.class, intent(CartActivity.class));
            failureShown();
            start(AddressActivity.class, intent(AddressActivity.class));
            failureShown();
        });
        // The restarted shop is empty, so a new user is registered before the address screen is
        // used.
        logIn();
        AddressActivity address = start(AddressActivity.class, intent(AddressActivity.class));
        // The address screen is ready once it has stored the user's first name.
        waitFor(() -> prefs().getfname().equals("Asha"));
        fill(address);
        whileShopFails(0, () -> {
            address.findViewById(R.id.btncontinue).performClick();
            failureShown();
        });
    }

    /** J9: the saved address fills the form; saving opens the order summary. */
    @Test
    public void addressIsSavedAndLoadedAgain() throws Exception {
        logIn();
        AddressActivity address = start(AddressActivity.class, intent(AddressActivity.class));
        waitFor(() -> prefs().getfname().equals("Asha"));
        // A new user has no saved address, so the form starts empty.
        assertEquals("", text(address, R.id.address));
        fill(address);
        address.findViewById(R.id.btncontinue).performClick();
        // Saving stores the new contact id in preferences before the summary opens.
        waitFor(() -> !prefs().getPKContactInfoId().isEmpty());
        next(address, OrderSummaryActivity.class);

        AddressActivity again = start(AddressActivity.class, intent(AddressActivity.class));
        // The reopened form loads the saved address from the server, so its text has to be
        // awaited.
        waitForText(again, R.id.address, "12 MG Road");
        assertEquals("Near the park", text(again, R.id.Landmark));
        assertEquals("560001", text(again, R.id.PinCode));
        assertEquals("Bengaluru", prefs().getCity());
    }

    /** J10 and J11: the summary shows the lines, GST and totals; placing the order empties the cart and the history shows it. */
    @Test
    public void orderSummaryPlacesOrderIntoHistory() throws Exception {
        String user = logIn();
        String cartId = addToCart(user, "0", "8", 1);
        addToCart(user, cartId, "10", 2);
        prefs().setcartId(cartId);
        // A cart size is set so the test can see placing the order clear it.
        prefs().setshowcartsize("2");

        OrderSummaryActivity summary = start(OrderSummaryActivity.class, intent(OrderSummaryActivity.class));
        RecyclerView lines = summary.findViewById(R.id.recyclerviewordersummary);
        assertEquals(2, count(lines, 2));
        // Row 1 is two Kids bath towels at 180 each, 360, which leaves 250 of the 610 for the
        // other line; adding 50 shipping gives 660.
        assertEquals("Order Amount:- ₹ 610", text(summary, R.id.txtorderamount));
        assertEquals("Shipping:- ₹ 50", text(summary, R.id.txtshippingamount));
        assertEquals("Total Amount:- ₹ 660", text(summary, R.id.txttotalamount));
        assertEquals("Kids bath towel", rowText(lines, 1, R.id.productName));
        assertEquals("360", rowText(lines, 1, R.id.sellingprice));
        assertEquals("180", rowText(lines, 1, R.id.costprice));
        assertEquals("2", rowText(lines, 1, R.id.txtqty));
        assertEquals("17", rowText(lines, 1, R.id.txtgstvalue));

        summary.findViewById(R.id.txtplaceorder).performClick();
        // Placing the order clears the stored cart id and cart size before the history opens.
        waitFor(() -> prefs().getcartId().isEmpty());
        assertEquals("", prefs().getshowcartsize());
        OrderHistoryActivity history = next(summary, OrderHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.recyclervieworderhistory);
        assertEquals(1, count(orders, 1));
        // The row shows the user's full name from registration, and quantity 3 sums the two lines'
        // 1 and 2.
        assertEquals("Asha Rao", rowText(orders, 0, R.id.product_name));
        assertEquals("Order Amount:- ₹ 610", rowText(orders, 0, R.id.orderprice));
        assertEquals("Total Amount:- ₹ 660", rowText(orders, 0, R.id.totalprice));
        assertEquals("Quantity:- 3", rowText(orders, 0, R.id.orderquenty));
        assertEquals("Placed", rowText(orders, 0, R.id.ivArrowDown));
    }
}
