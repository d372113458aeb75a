/*
 * Builds the reader's configurable header and footer navigation bars on top of the toolbar
 * activity. setupToolbar sets up the header and then the footer from the ReaderManager config, and
 * also runs the inherited toolbar setup when there is no overall config. For each bar, a config
 * with at least one left, middle or right item seeds the shared EditionState. When asked to wait
 * for layout, it then runs the bar's own setup on mHandler once the bar is measured, and fades the
 * bar in when loaded; a config without items hides the bar instead. Lifecycle calls are forwarded
 * to both bars, and setupViews also applies the configured background color.
 */
package com.sollario.reader_sdk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.config.EditionState;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.navigation.PSNavigationBarView;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericViewSettings;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.content.ContentException;

public abstract class CustomToolbarActivity extends BaseToolbarActivity {

    private static final String TAG = "PS_" + CustomToolbarActivity.class.getSimpleName();

    /**
     * Taken from ReaderManager.sReaderLoadListener in setupComponents. Nav bar setup failures are
     * forwarded to it, and onDestroy clears it so later failures are dropped.
     */
    public ReaderLoadListener mLoadListener;

    protected Handler mFooterHandler;
    public PSNavigationBarView mNavigationBar;
    protected PSNavigationBarView mFooterNavBar;

    /**
     * Fade duration in milliseconds for showing and hiding the bars, read from the platform's
     * config_longAnimTime.
     */
    protected int mDuration;

    //region Lifecycle

    @Override
    protected void onDestroy() {
        // Each bar is told about destruction before the load listener is cleared and the activity
        // itself is destroyed.
        if (mNavigationBar != null)
            mNavigationBar.onDestroy();

        if(mFooterNavBar != null)
            mFooterNavBar.onDestroy();

        mLoadListener = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Bars are paused before super.onPause(); onResume likewise resumes them before
        // super.onResume().
        if (mNavigationBar != null)
            mNavigationBar.onPause();

        if(mFooterNavBar != null)
            mFooterNavBar.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mNavigationBar != null)
            mNavigationBar.onResume();

        if(mFooterNavBar != null)
            mFooterNavBar.onResume();

        super.onResume();
    }

    //endregion

    //region Setup

    public PSConfig getConfig() {
        // May return null; setupToolbar treats null as no config and also runs the inherited
        // toolbar setup.
        return mReaderManager.getConfigManager().getConfig();
    }

    @Override
    public void setupComponents() {
        mFooterHandler = new Handler();
        // Runs the parent setup, which builds the content load callback, then picks up the shared
        // load listener and the animation duration.
        super.setupComponents();

        //Setup Listener
        mLoadListener = ReaderManager.sReaderLoadListener;

        //Setup Animation Duration
        mDuration =  getResources().getInteger(android.R.integer.config_longAnimTime);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The theme is applied after the parent has found mContentView, since updateTheme paints
        // that view.
        updateTheme();
    }

    @Override
    public void setupToolbar() {
        try {
            //Setup Nav Bars
            setupHeader();
            // Header and footer are set up even when there is no overall config; each bar handles
            // a missing config of its own.
            setupFooter();

            //Fall back to the default toolbar without a config
            PSConfig config = getConfig();

            if (config == null) {
                // Without an overall config, the inherited toolbar setup runs as well.
                super.setupToolbar();
            }
        } catch (Exception e) {
            // Failures are wrapped as an EXCEPTION-reason ContentException with this class's tag
            // as source, so debug builds log and toast them.
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    //region NavBar

    protected void setupHeader() {
        try {
            // The view is looked up once and reused; a layout without navigationBar leaves the
            // header untouched.
            if (mNavigationBar == null)
                mNavigationBar = findViewById(R.id.navigationBar);

            if (mNavigationBar != null) {
                PSConfigNavigationBar navBarConfig = getConfigNavBar();

                if (navBarConfig != null) {
                    // Passes hideWhileUpdating false and waitForLayout false, so on this path only
                    // the edition states and the toggle hook are set up. The bar's own setup and
                    // fade-in run only when waitForLayout is true.
                    setupNavBar(navBarConfig, false, false);
                } else {
                    // Without a header config, the bar is marked loaded and its item row is
                    // hidden. The bar itself is then forced visible at full opacity, so it stays
                    // shown without its items.
                    mNavigationBar.setLoaded(true);
                    hideNavBar();
                    //Set Visible Manually
                    mNavigationBar.setVisibility(View.VISIBLE);
                    mNavigationBar.setAlpha(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupFooter() {
        try {
            if (mFooterNavBar == null)
                mFooterNavBar = findViewById(R.id.footerNavigationBar);

            if (mFooterNavBar != null) {
                PSConfigNavigationBar navBarConfig = getConfigFooterNavBar();

                if (navBarConfig != null) {
                    setupFooterNavBar(navBarConfig, false);
                } else {
                    // Unlike the header, a footer without config is faded out and made invisible.
                    mFooterNavBar.setLoaded(true);
                    hideFooterNavBar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // #### NAV BAR #### /

    public void setupNavBar(final PSConfigNavigationBar navBar, boolean waitForLayout) {
        // The shorter overloads default hideWhileUpdating to true and usesTabs to false.
        setupNavBar(navBar, true, waitForLayout);
    }

    public void setupNavBar(final PSConfigNavigationBar navBar, boolean hideWhileUpdating, boolean waitForLayout) {
        setupNavBar(navBar, hideWhileUpdating, false, waitForLayout);
    }

    public void setupNavBar(final PSConfigNavigationBar navBar, final boolean hideWhileUpdating, boolean usesTabs, boolean waitForLayout) {
        try {
            if (mNavigationBar == null)
                mNavigationBar = findViewById(R.id.navigationBar);

            Log.w(TAG, "SetupNavBar: " + mNavigationBar);

            if (mNavigationBar != null) {
                // A config counts only when at least one of the left, middle or right item lists
                // is non-empty. For example, empty left and middle with one right entry qualifies,
                // while all three null or empty hides the bar.
                if (navBar != null
                        && navBar.items != null
                        && ((navBar.items.left != null && navBar.items.left.size() > 0)
                        || (navBar.items.middle != null && navBar.items.middle.size() > 0)
                        || (navBar.items.right != null && navBar.items.right.size() > 0))) {

                    //Setup Initial States
                    EditionState editionState = mReaderManager.getConfigManager().getEditionState();
                    // Initial item states go into the shared EditionState before any bar setup is
                    // scheduled.
                    editionState.setupNavBarStates(navBar);

                    if (waitForLayout) {
                        mNavigationBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Layout can fire several times, so setup starts only once the bar
                                // has a positive measured height and has been laid out. The
                                // listener then removes itself, so this runs just once.
                                if (mNavigationBar.getMeasuredHeight() > 0
                                        && mNavigationBar.isLaidOut()) {
                                    mNavigationBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    final CustomToolbarActivity activity = CustomToolbarActivity.this;
                                    final Runnable runnable = () -> {
                                        try {
                                            mNavigationBar.setup(activity, navBar, "navBarAssets", hideWhileUpdating, usesTabs, new LoadingCallback() {
                                                @Override
                                                public void loaded(boolean update) {
                                                    // On load the subclass hook runs first and then the
                                                    // bar fades in; a failure goes to the load listener
                                                    // only if it is still set.
                                                    onNavBarLoaded(update);
                                                    showNavBar();
                                                }

                                                @Override
                                                public void failed(ContentException ex) {
                                                    if (mLoadListener != null)
                                                        mLoadListener.failed(ex);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    };

                                    mHandler.removeCallbacks(runnable);
                                    // The setup is posted to mHandler, so it runs after the
                                    // current layout pass rather than inside it.
                                    mHandler.post(runnable);
                                }
                            }
                        });
                    }

                    // The toggle hook runs for every qualifying config, whether or not layout is
                    // awaited, and before any posted setup has run.
                    setupNavBarToggle(navBar);
                } else {
                    hideNavBar();
                }
            } else {
                // A layout without navigationBar falls back to the inherited toolbar.
                super.setupToolbar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from both the header and footer load callbacks, before the bar is shown; update is
     * passed through from the bar's LoadingCallback.
     */
    public void onNavBarLoaded(boolean update) {

    }

    /**
     * Hook called after a qualifying config has been applied; it is empty here.
     */
    public void setupNavBarToggle(PSConfigNavigationBar navBar) {
    }

    protected void showNavBar() {
        try {
            // Skipped when the bar is already VISIBLE, so a bar forced visible in setupHeader is
            // not animated again.
            if (mNavigationBar != null && mNavigationBar.getVisibility() != View.VISIBLE) {
                mNavigationBar.animate()
                        .alpha(1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                try {
                                    // The lifecycle state and visibility are set when the fade
                                    // starts, so the bar becomes visible and then fades up to full
                                    // alpha.
                                    mNavigationBar.setLifeCycleState(PSNavigationBarView.NavBar_LifeCycle.VISIBLE);
                                    mNavigationBar.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setDuration(mDuration).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideNavBar() {
        try {
            if (mNavigationBar != null) {
                // Only the inner items container is hidden; the bar view keeps its own visibility
                // and alpha. If the container is missing, neither it nor the lifecycle state
                // changes.
                View navBarRoot = mNavigationBar.findViewById(R.id.toolbar_itemsContainer);

                if (navBarRoot != null) {
                    navBarRoot.setVisibility(View.GONE);
                    mNavigationBar.setLifeCycleState(PSNavigationBarView.NavBar_LifeCycle.HIDDEN);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected PSConfigNavigationBar getConfigNavBar() {
        // The header reads the reader nav bar config, while getConfigFooterNavBar reads the reader
        // footer config.
        return mReaderManager.getConfigManager().getReaderNavBarConfig();
    }

    // #### FOOTER NAV BAR #### /

    public void setupFooterNavBar(final PSConfigNavigationBar configFooter, boolean waitForLayout) {
        // Same overload defaults as the header: hideWhileUpdating true, usesTabs false.
        setupFooterNavBar(configFooter, true, waitForLayout);
    }

    public void setupFooterNavBar(final PSConfigNavigationBar configFooter, boolean hideWhileUpdating, boolean waitForLayout) {
        setupFooterNavBar(configFooter, hideWhileUpdating, false, waitForLayout);
    }

    public void setupFooterNavBar(final PSConfigNavigationBar configFooter, final boolean hideWhileUpdating, boolean usesTabs, boolean waitForLayout) {
        try {
            if (mFooterNavBar == null)
                mFooterNavBar = findViewById(R.id.footerNavigationBar);

            Log.w(TAG, "SetupFooterNavBar: " + mFooterNavBar);

            if (mFooterNavBar != null) {
                if (configFooter != null
                        && configFooter.items != null
                        && ((configFooter.items.left != null && configFooter.items.left.size() > 0)
                        || (configFooter.items.middle != null && configFooter.items.middle.size() > 0)
                        || (configFooter.items.right != null && configFooter.items.right.size() > 0))) {

                    //Setup Initial States
                    EditionState editionState = mReaderManager.getConfigManager().getEditionState();
                    // The footer uses the false variant of the EditionState calls, both here and
                    // when the states are pushed into the bar below.
                    editionState.setupNavBarStates(configFooter, false);

                    if (waitForLayout) {
                        mFooterNavBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (mFooterNavBar.getMeasuredHeight() > 0
                                        && mFooterNavBar.isLaidOut()) {
                                    mFooterNavBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    final CustomToolbarActivity activity = CustomToolbarActivity.this;
                                    final Runnable runnable = () -> {
                                        try {
                                            EditionState editionState = mReaderManager.getConfigManager().getEditionState();

                                            // Middle, left and right states are pushed into the
                                            // footer before its setup call, which the header path
                                            // does not do.
                                            mFooterNavBar.updateMiddleStates(editionState.getMiddleStates(false));
                                            mFooterNavBar.updateLeftStates(editionState.getLeftStates(false));
                                            mFooterNavBar.updateRightStates(editionState.getRightStates(false));

                                            mFooterNavBar.setup(activity, configFooter, "navBarAssets", hideWhileUpdating, usesTabs, new LoadingCallback() {
                                                @Override
                                                public void loaded(boolean update) {
                                                    onNavBarLoaded(update);
                                                    showFooterNavBar();
                                                }

                                                @Override
                                                public void failed(ContentException ex) {
                                                    if (mLoadListener != null)
                                                        mLoadListener.failed(ex);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    };

                                    mHandler.removeCallbacks(runnable);
                                    mHandler.post(runnable);
                                }
                            }
                        });
                    }

                    setupNavBarToggle(configFooter);
                } else {
                    hideFooterNavBar();
                }
            } else {
                // Without a footerNavigationBar view, the inherited toolbar setup runs, as for the
                // header.
                super.setupToolbar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showFooterNavBar() {
        try {
            // Mirrors showNavBar for the footer: it does nothing when the footer is already
            // VISIBLE, otherwise it fades in over mDuration.
            if (mFooterNavBar != null
                    && mFooterNavBar.getVisibility() != View.VISIBLE) {
                mFooterNavBar.animate()
                        .alpha(1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                try {
                                    mFooterNavBar.setLifeCycleState(PSNavigationBarView.NavBar_LifeCycle.VISIBLE);
                                    mFooterNavBar.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setDuration(mDuration).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideFooterNavBar() {
        try {
            // Runs only while the footer is VISIBLE. At the end of the fade it becomes INVISIBLE,
            // so it keeps its layout space, and is marked HIDDEN.
            if (mFooterNavBar != null && mFooterNavBar.getVisibility() == View.VISIBLE) {
                mFooterNavBar.animate()
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                try {
                                    mFooterNavBar.setVisibility(View.INVISIBLE);
                                    mFooterNavBar.setLifeCycleState(PSNavigationBarView.NavBar_LifeCycle.HIDDEN);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setDuration(mDuration).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected PSConfigNavigationBar getConfigFooterNavBar() {
        return mReaderManager.getConfigManager().getReaderFooter();
    }

    //endregion

    //endregion

    //region Theme

    protected PSConfigGenericViewSettings getConfigSettings() {
        return mReaderManager.getConfigManager().getReaderSettings();
    }

    protected void updateTheme() {
        try {
            // Settings may be null, in which case the content view is left as it is.
            PSConfigGenericViewSettings generalSettings = getConfigSettings();

            if (generalSettings != null) {
                // A backgroundColor of 0 is treated as unset, so the content view keeps its own
                // background. For example, 0xFF000000 paints black, while 0 changes nothing.
                if (mContentView != null
                        && generalSettings.backgroundColor != 0) {
                    mContentView.setBackgroundColor(generalSettings.backgroundColor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion
}
