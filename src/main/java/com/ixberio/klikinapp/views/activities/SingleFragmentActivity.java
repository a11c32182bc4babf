/*
 * Gives subclasses a ready layout, Up navigation and fragment placement, so each one only
 * implements createFragment.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;

/**
 * Activity that hosts the single fragment built by createFragment in R.id.fragment_container. The
 * fragment is added only once; after a recreation the restored one is kept. The action bar shows
 * Up, which closes the screen.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    /**
     * Called only when the container is empty, so it runs on a fresh start but not after a
     * recreation; it must return a new fragment each time.
     */
    protected abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // The action bar is null when the theme has none, and then no Up button is shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button's id; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
