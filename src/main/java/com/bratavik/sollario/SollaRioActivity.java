/*
 * Shows one edition from the reader SDK in a fragment hosted by this screen. onCreate shows the
 * spinner, initialises the shared ReaderManager, registers this activity as an action observer and
 * asks the content manager for the edition. The answer arrives in a listener that builds the
 * reader fragment, places it in fragment_container and hides the spinner again. handleAction keeps
 * the page number from page-change actions in mCurrentPage, and a delivered edition copies that
 * value into its options. onDestroy removes the observer that onCreate added, so the two calls are
 * paired across the lifecycle.
 */
package com.bratavik.sollario;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.IEditionReader;
import com.sollario.reader_sdk.util.PSUtils;
import com.bratavik.R;

/**
 * Shows one SollaRio edition in a reader fragment. The edition comes from the "guid" extra, or
 * from the todayEid string resource when that extra is absent.
 */
public class SollaRioActivity extends AppCompatActivity implements IActionListener {

    /**
     * Set only inside the edition listeners, so it stays null until an edition is delivered;
     * onConfigurationChanged copes with that through its instanceof check.
     */
    private IEditionReader readerFrag;
    private TextView mTextView;
    private ReaderEdition mEdition;
    /**
     * Last page reported by a PAGE_CHANGED action, 0 until one arrives; it reaches the reader only
     * as the pageNum of options built in a later delivery.
     */
    private int mCurrentPage;
    private ProgressBar mProgressBar;
    private ReaderManager mReaderManager;
    private ContentOptions mOptions;
    private Toolbar mToolbar;

    /**
     * setIntent is not called, so getIntent keeps returning the creation intent and a new "guid"
     * extra does not change the edition on screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_suite);
        mProgressBar = findViewById(R.id.progress_bar);
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The close text is looked up inside the toolbar, so it is wired up only when the
            // layout has a toolbar; tapping it finishes the activity.
            mTextView = mToolbar.findViewById(R.id.exit_text);

            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // The spinner is shown before the lookup, and both listener paths hide it again on success
        // and on failure.
        showSpinner(true);
        // Create the reader manager
        ReaderManager.init(getApplication());
        // The same instance is used in onDestroy to remove the observer, so this field must be set
        // before the activity can be destroyed.
        mReaderManager = ReaderManager.getInstance();

        // Setup observers to listen for events
        mReaderManager.getActionManager().addObserver(this);


        // Setup the reader configuration and pass it to the loader with the edition you want to use
        final String editionGuid = getIntent().getStringExtra("guid");
        // Both branches run the same listener logic and differ only in the guid passed and in the
        // order of showPageBrowser and setContentOptions.
        if(editionGuid!= null) {
            mReaderManager.getContentManager().getEdition(editionGuid, new IContentManager.IContentListener<ReaderEdition>() {
                @Override
                public void deliverContent(ReaderEdition item) {

                    mEdition = item;
                    mOptions = new ContentOptions();
                    // Fresh options are built for each delivery, so settings from an earlier
                    // edition are not carried over.
                    readerFrag = ReaderManager.getReaderLoader().getReaderFragment(mEdition, mOptions, null);

                    if(mOptions != null) {
                        // pageNum takes the last page seen through handleAction, or 0 if no page
                        // change has arrived yet.
                        mOptions.pageNum = mCurrentPage;
                    }

                    // Only a fragment that has no edition yet is configured here; a fragment the
                    // loader returns already bound is added as it is.
                    if (readerFrag != null && readerFrag.getEdition() == null) {
                        if (mEdition != null) {
                            readerFrag.showPageBrowser(0);
                            readerFrag.setContentOptions(mOptions);
                            readerFrag.setPageType(mOptions.pageType);
                            readerFrag.setEdition(mEdition);
                        }
                    }

                    // A null readerFrag casts to a null Fragment, which sends control to the toast
                    // branch instead of a fragment transaction.
                    Fragment fragment = (Fragment) readerFrag;
                    if (fragment != null) {
                        // Add the reader fragment to your container, also when the lookup ends
                        // after the screen has saved its state
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, fragment, "arg_reader_fragment").commitAllowingStateLoss();
                    } else {
                        // Shown when the loader returned no fragment; the spinner is still hidden
                        // below, leaving the container empty.
                        PSUtils.displayToast(SollaRioActivity.this, "Downloading edition...");
                    }

                    showSpinner(false);
                }

                @Override
                public void failed(ContentException exception) {
                    showSpinner(false);
                    // On a failed lookup the screen stays open with an empty container and a
                    // generic error toast.
                    PSUtils.displayUnknownErrorToast(SollaRioActivity.this);
                }
            });

        }else{
            // The todayEid string resource is used as the edition guid whenever the intent has no
            // "guid" extra.
            String todayEid = getApplicationContext().getString(R.string.todayEid);
            mReaderManager.getContentManager().getEdition(todayEid, new IContentManager.IContentListener<ReaderEdition>() {
                @Override
                public void deliverContent(ReaderEdition item) {

                    mEdition = item;
                    mOptions = new ContentOptions();
                    readerFrag = ReaderManager.getReaderLoader().getReaderFragment(mEdition, mOptions, null);

                    if(mOptions != null) {
                        mOptions.pageNum = mCurrentPage;
                    }

                    if (readerFrag != null && readerFrag.getEdition() == null) {
                        if (mEdition != null) {
                            readerFrag.setContentOptions(mOptions);

                            readerFrag.showPageBrowser(0);
                            readerFrag.setPageType(mOptions.pageType);
                            readerFrag.setEdition(mEdition);
                        }
                    }

                    Fragment fragment = (Fragment) readerFrag;
                    if (fragment != null) {
                        // Add the reader fragment to your container, also when the lookup ends
                        // after the screen has saved its state
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, fragment, "arg_reader_fragment").commitAllowingStateLoss();
                    } else {
                        PSUtils.displayToast(SollaRioActivity.this, "Downloading edition...");
                    }

                    showSpinner(false);
                }

                @Override
                public void failed(ContentException exception) {
                    showSpinner(false);
                    PSUtils.displayUnknownErrorToast(SollaRioActivity.this);
                }
            });
        }
    }

    @Override
    public boolean handleAction(Action action) {

        // A null action and any action other than PAGE_CHANGED fall through and return false.
        if(action != null) {
            Action.ActionName actionName = action.getName();

            switch (actionName) {

                case PAGE_CHANGED:
                    Object currentPage = action.getParam(Action.ActionParam.PAGE_NUM);

                    // A page parameter that is not an Integer leaves mCurrentPage unchanged, but
                    // the action is still reported as handled.
                    if (currentPage instanceof Integer) {
                        mCurrentPage = (Integer) currentPage;
                    }

                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Posts the change to the UI thread through the SDK's thread manager, so it may be called from
     * listener code on any thread. Visibility changes only when it differs from what is asked, and
     * hiding uses GONE so the bar takes no layout space. A failure to submit is printed and
     * otherwise ignored.
     */
    public void showSpinner(final boolean show) {
        try {
            PSThreadManager.getInstance().submitOnUiThread(() -> {
                if (mProgressBar != null) {
                    if (show && mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    } else if (!show && mProgressBar.getVisibility() != View.GONE) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the reader fragment; the instanceof test is also
        // false while readerFrag is still null.
        if(readerFrag instanceof Fragment) {
            ((Fragment)readerFrag).onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the observer added in onCreate before the activity is torn down.
        mReaderManager.getActionManager().removeObserver(this);
        super.onDestroy();
    }

}
