/*
 * Walks from the launcher into categories, products and product detail, and reads order history,
 * all against the local shop server. launch() starts whichever activity the manifest marks as the
 * launcher. Each later screen is then built by next() from the intent the previous screen started,
 * so the tests follow the app's own navigation. The history test places its orders over HTTP
 * first, so the screen has data to list.
 */
package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.relex.circleindicator.CircleIndicator;
import software.prirorio.com.sastasundartikau.Activity.CategoryActivity;
import software.prirorio.com.sastasundartikau.Activity.OrderHistoryActivity;
import software.prirorio.com.sastasundartikau.Activity.ProductDetailActivity;
import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;

public class HomeTest extends ShopTestCase {

    /** The launcher, started through the manifest's MAIN/LAUNCHER intent. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // Resolving through the package manager makes the test follow the manifest instead of
        // naming the launcher class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component name is a string, so the class is loaded by name; the unchecked cast holds
        // because a launcher is an Activity.
        return start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
    }

    /** J1 and J2: the launcher shows the home sections; a category opens its products, a product its detail. */
    @Test
    public void launcherShowsHomeAndOpensCategoryProducts() throws Exception {
        Activity home = launch();

        RecyclerView categories = home.findViewById(R.id.recyclerviewc);
        // Three categories, with Curtains second, come from the shop's catalogue file.
        assertEquals(3, count(categories, 3));
        assertEquals("Curtains", rowText(categories, 1, R.id.category_text));
        RecyclerView latest = home.findViewById(R.id.sop_recycler);
        assertEquals(4, count(latest, 4));
        assertEquals("Towels", rowText(latest, 0, R.id.textSop));
        ViewPager pager = home.findViewById(R.id.pager);
        // Waits again for the categories before the pager's count is read; the test expects three
        // pages and three indicator dots.
        count(categories, 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((CircleIndicator) home.findViewById(R.id.indicator)).getChildCount());

        // Tapping the Curtains row must open the product list titled with that category.
        row(categories, 1).performClick();
        SubCategoryActivity products = next(home, SubCategoryActivity.class);
        assertEquals("Curtains", text(products, R.id.toolbartitle));
        RecyclerView grid = products.findViewById(R.id.bedsheet_recycler);
        assertEquals(3, count(grid, 3));
        assertEquals("Eyelet door curtain", rowText(grid, 0, R.id.productName));

        // Row 2 is the third product, and the detail loads its name after the screen starts, hence
        // the wait.
        row(grid, 2).performClick();
        ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        waitForText(detail, R.id.txt_probygroup, "Blackout window curtain");
    }

    /** J3: the menu's categories screen lists every category; a tap opens that category's products. */
    @Test
    public void categoriesScreenOpensCategoryProducts() throws Exception {
        Activity home = launch();
        // Robolectric's shadow fires the menu item as if it were chosen from the options menu.
        shadowOf(home).clickMenuItem(R.id.menu_categories);
        CategoryActivity categories = next(home, CategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.recyclerviewcategory);
        assertEquals(3, count(list, 3));
        assertEquals("Bedsheets", rowText(list, 0, R.id.categoryproductName));

        row(list, 2).performClick();
        SubCategoryActivity products = next(categories, SubCategoryActivity.class);
        assertEquals("Towels", text(products, R.id.toolbartitle));
        RecyclerView grid = products.findViewById(R.id.bedsheet_recycler);
        assertEquals(3, count(grid, 3));
        assertEquals("Kids bath towel", rowText(grid, 2, R.id.productName));
    }

    /** J11: the menu's order history lists the user's orders, newest first. */
    @Test
    public void orderHistoryListsTheUsersOrders() throws Exception {
        // logIn registers a new user on each call, so this history holds only the two orders
        // placed here.
        String user = logIn();
        for (String product : new String[]{"1", "3"}) {
            // Cart "0" opens a new cart for each product, so each product becomes its own order.
            String cart = addToCart(user, "0", product, 1);
            // The summary's amounts are passed back to OrderSave unchanged, as the app would send
            // them.
            JSONObject summary = new JSONObject(post("OrderSummary", "PKUserId=" + user + "&PKCartId=" + cart));
            post("OrderSave", "PKCartId=" + cart + "&OrderAmount=" + summary.getString("OrderAmount")
                    + "&ShippingAmount=" + summary.getString("ShippingAmount") + "&TotalAmount=" + summary.getString("TotalAmount"));
        }
        Activity home = launch();
        shadowOf(home).clickMenuItem(R.id.menu_order_history);
        OrderHistoryActivity history = next(home, OrderHistoryActivity.class);
        RecyclerView orders = history.findViewById(R.id.recyclervieworderhistory);
        assertEquals(2, count(orders, 2));
        // Rows come newest first: row 0 is the order for product 3, and row 1 is the earlier order
        // for product 1, which totals 500 with quantity 1.
        assertEquals("Total Amount:- ₹ 1200", rowText(orders, 0, R.id.totalprice));
        assertEquals("Total Amount:- ₹ 500", rowText(orders, 1, R.id.totalprice));
        assertEquals("Quantity:- 1", rowText(orders, 1, R.id.orderquenty));
    }
}
