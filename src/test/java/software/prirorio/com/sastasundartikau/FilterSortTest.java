/*
 * Drives the product list of subcategory 1 through its filter screen and sort panel against the
 * local shop server. filter() is the shared path: it opens the filter from the list, picks a
 * colour, drags the price bar, applies, and then brings the list back through its lifecycle so it
 * reloads with the new filter. The filter screen passes its choice through static fields on
 * MyApplication, which ShopTestCase clears before each test.
 */
package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import software.prirorio.com.sastasundartikau.Activity.ActivityFilter;
import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;
import software.prirorio.com.sastasundartikau.constants.MyApplication;

public class FilterSortTest extends ShopTestCase {

    /**
     * Builds the list as a category entry would: the subcategory id, the title and "Category" mode
     * go in as extras, and the activity is run up to resumed.
     */
    static ActivityController<SubCategoryActivity> bedsheets() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("subcatid", "1").putExtra("suncatname", "Bedsheets").putExtra("Catbyproduct", "Category");
        return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup();
    }

    /** Picks a colour and drags the upper price thumb to the bar's middle, then applies. */
    static void filter(ActivityController<SubCategoryActivity> list, int colour) throws Exception {
        list.get().findViewById(R.id.llfilter).performClick();
        ActivityFilter filter = next(list.get(), ActivityFilter.class);
        // The list is paused and stopped while the filter is in front, so the restart at the end
        // goes through the same lifecycle calls as a real return.
        list.pause().stop();
        Spinner colours = filter.findViewById(R.id.spin_color);
        // The colour spinner fills from the server, so all five entries must be present before a
        // position is selected.
        waitFor(() -> colours.getCount() == 5);
        colours.setSelection(colour);
        // The selection reaches MyApplication asynchronously, and the test expects colorid to hold
        // the chosen position as text, e.g. "1" for position 1.
        waitFor(() -> MyApplication.colorid.equals(String.valueOf(colour)));
        View bar = filter.findViewById(R.id.rangeSeekBarTextColorWithCode);
        // Gives the bar a 400 by 60 size so the touch x positions land on it: the press at 400
        // takes the upper thumb at the right end, and the release at 200 leaves it at the middle.
        bar.layout(0, 0, 400, 60);
        drag(bar, MotionEvent.ACTION_DOWN, 400);
        drag(bar, MotionEvent.ACTION_MOVE, 200);
        drag(bar, MotionEvent.ACTION_UP, 200);
        filter.findViewById(R.id.llApplay).performClick();
        // Apply must close the filter before the list is brought back.
        assertTrue(filter.isFinishing());
        list.restart().start().resume();
    }

    static void drag(View bar, int action, float x) {
        // Down time and event time are the same, and y 30 is the vertical middle of the bar's 60
        // height.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 30, 0));
    }

    /** J14: the filter's colours and price range reload the grid with the matching products only; none may match. */
    @Test
    public void filterReloadsGridWithMatchingProducts() throws Exception {
        ActivityController<SubCategoryActivity> list = bedsheets();
        RecyclerView grid = list.get().findViewById(R.id.bedsheet_recycler);
        // count returns once at least four rows exist, so asserting four pins the unfiltered list
        // at exactly four.
        assertEquals(4, count(grid, 4));

        filter(list, 1);
        // After apply, the shared fields hold subcategory "1" and the upper price that the drag
        // produced.
        assertEquals("1", MyApplication.subcatId);
        assertEquals("1025", MyApplication.maxPrice);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Floral single bedsheet", rowText(grid, 0, R.id.productName));
        assertEquals("Sellingprice450", rowText(grid, 0, R.id.sellingprice));

        filter(list, 3);
        // Colour 3 with the same price range matches nothing, so the grid must empty rather than
        // keep the previous row.
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
    }

    /** J15: the sort bar shows and hides the panel; the two price orders clear each other. */
    @Test
    public void sortPanelTogglesAndPriceOrdersClearEachOther() throws Exception {
        SubCategoryActivity list = bedsheets().get();
        View panel = list.findViewById(R.id.llSortbyLayout);
        assertEquals(View.GONE, panel.getVisibility());
        // The same sort bar opens the panel here and closes it at the end.
        list.findViewById(R.id.llsort).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        RadioButton lowToHigh = list.findViewById(R.id.rbLowToHigh);
        RadioButton highToLow = list.findViewById(R.id.rbHighToLow);
        lowToHigh.performClick();
        assertTrue(lowToHigh.isChecked());
        highToLow.performClick();
        assertTrue(highToLow.isChecked());
        assertFalse(lowToHigh.isChecked());
        lowToHigh.performClick();
        assertFalse(highToLow.isChecked());
        list.findViewById(R.id.llsort).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The product grid and the filter's colours tell of a server that doesn't answer or answers an error status. */
    @Test
    public void listAndFilterTellOfServerFailures() throws Exception {
        // With code 0 nothing is listening, and with 500 a server answers with an error status.
        // Each pass ends with a fresh shop.
        for (int code : new int[]{0, 500}) {
            whileShopFails(code, () -> {
                SubCategoryActivity list = bedsheets().get();
                failureShown();
                list.findViewById(R.id.llfilter).performClick();
                next(list, ActivityFilter.class);
                failureShown();
            });
        }
    }
}
