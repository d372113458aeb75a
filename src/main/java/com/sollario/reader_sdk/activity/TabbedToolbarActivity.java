/*
 * Adds a TabLayout to the configurable toolbar activity, routing tab selection and unselection to
 * abstract hooks and ignoring reselection. Its header setup always requests tab mode and waits for
 * layout, and it runs no toggle setup. The two-argument nav bar setup also tints the tab strip
 * with the nav bar's background color.
 */
package com.sollario.reader_sdk.activity;

import com.google.android.material.tabs.TabLayout;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.navigation.PSNavigationBarView;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;

public abstract class TabbedToolbarActivity extends CustomToolbarActivity {

    protected TabLayout mTabLayout;

    @Override
    public void setupViews() {
        // Tabs are wired before super.setupViews(), so the parent's view and theme setup follows;
        // a layout without tabLayout skips the listener.
        try {
            //Find Tab Layout
            mTabLayout = findViewById(R.id.tabLayout);

            if (mTabLayout != null) {
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        TabbedToolbarActivity.this.onTabSelected(tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TabbedToolbarActivity.this.onTabUnselected(tab);
                    }

                    // Reselecting the current tab is ignored.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setupViews();
    }

    public abstract void onTabSelected(TabLayout.Tab tab);
    public abstract void onTabUnselected(TabLayout.Tab tab);

    @Override
    protected void setupHeader() {
        try {
            if (mNavigationBar == null)
                mNavigationBar = findViewById(R.id.navigationBar);

            PSConfigNavigationBar navBarConfig = getConfigNavBar();

            if (navBarConfig != null) {
                // Requests no hiding while updating, tabs on, and waiting for layout, so the bar's
                // setup is posted once it has been measured.
                setupNavBar(navBarConfig, false, true, true);
            } else {
                // Without config the items are hidden, but unlike the parent, the bar's visibility
                // and alpha are left unchanged.
                mNavigationBar.setLoaded(true);
                hideNavBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridden as empty, so tabbed screens do no toggle setup after a nav bar config is applied.
     */
    @Override
    public void setupNavBarToggle(PSConfigNavigationBar navBar) {
    }

    @Override
    public void setupNavBar(PSConfigNavigationBar navBar, boolean waitForLayout) {
        // The parent setup runs first, with hideWhileUpdating true and tabs off. The tab strip
        // then takes the nav bar's background color, where a value of 0 is applied as is, unlike
        // in updateTheme.
        super.setupNavBar(navBar, waitForLayout);

        if (navBar != null) {
            try {
                if (mTabLayout != null && navBar.settings != null) {
                    mTabLayout.setBackgroundColor(navBar.settings.backgroundColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
