package software.prirorio.com.sastasundartikau;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.relex.circleindicator.CircleIndicator;
import software.prirorio.com.sastasundartikau.Activity.ProductDetailActivity;
import software.prirorio.com.sastasundartikau.Activity.SubCategoryActivity;

public class HomeTest extends ShopTestCase {

    /** J1 and J2: the launcher shows the home sections; a category opens its products, a product its detail. */
    @Test
    public void launcherShowsHomeAndOpensCategoryProducts() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Activity home = start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);

        RecyclerView categories = home.findViewById(R.id.recyclerviewc);
        assertEquals(3, count(categories, 3));
        assertEquals("Curtains", rowText(categories, 1, R.id.category_text));
        RecyclerView latest = home.findViewById(R.id.sop_recycler);
        assertEquals(4, count(latest, 4));
        assertEquals("Towels", rowText(latest, 0, R.id.textSop));
        ViewPager pager = home.findViewById(R.id.pager);
        count(categories, 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((CircleIndicator) home.findViewById(R.id.indicator)).getChildCount());

        row(categories, 1).performClick();
        SubCategoryActivity products = next(home, SubCategoryActivity.class);
        assertEquals("Curtains", text(products, R.id.toolbartitle));
        RecyclerView grid = products.findViewById(R.id.bedsheet_recycler);
        assertEquals(3, count(grid, 3));
        assertEquals("Eyelet door curtain", rowText(grid, 0, R.id.productName));

        row(grid, 2).performClick();
        ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        waitForText(detail, R.id.txt_probygroup, "Blackout window curtain");
    }
}
