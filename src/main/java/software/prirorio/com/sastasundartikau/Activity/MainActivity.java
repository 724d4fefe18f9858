/*
 * Shows HomeFragment in the container view and routes the options menu to five screens. Each
 * screen opens on top of this one with a plain Intent. Menu ids it doesn't match go to the
 * superclass.
 */
package software.prirorio.com.sastasundartikau.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import software.prirorio.com.sastasundartikau.Fragment.HomeFragment;
import software.prirorio.com.sastasundartikau.R;

/**
 * The launcher: hosts HomeFragment, and its menu opens the screens that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Only on a fresh start: after a recreation the FragmentManager restores the fragment
        // itself, and replacing it again would throw away that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_categories:
                startActivity(new Intent(this, CategoryActivity.class));
                // Returning true marks the item as handled, so the superclass is not asked.
                return true;
            case R.id.menu_wish_list:
                startActivity(new Intent(this, WishListActivity.class));
                return true;
            case R.id.menu_cart:
                startActivity(new Intent(this, CartActivity.class));
                return true;
            case R.id.menu_order_history:
                startActivity(new Intent(this, OrderHistoryActivity.class));
                return true;
            case R.id.menu_log_in:
                // A successful login clears back to this activity, so the login screen does not
                // stay on the stack.
                startActivity(new Intent(this, LogIn.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
