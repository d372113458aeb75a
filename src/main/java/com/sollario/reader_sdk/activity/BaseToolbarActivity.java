package com.sollario.reader_sdk.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.sollario.reader_sdk.R;

/**
 * Adds the plain toolbar to BaseActivity. setupViews finds the "toolbar" view and then runs
 * setupToolbar, which subclasses may replace with their own bars.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    protected Toolbar mToolbar;

    @Override
    public void setupViews() {
        super.setupViews();
        // The toolbar is looked up even when a subclass builds its own bars, so mToolbar is set
        // for every screen whose layout has one.
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar();
    }

    /**
     * Makes the toolbar the action bar with the home/up button, which BaseActivity maps to back.
     * Layouts without a toolbar are left as they are.
     */
    public void setupToolbar() {
        try {
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);

                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
