/*
 * Provides the shared screen skeleton for the reader's activities. onCreate sets the layout from
 * getLayout(), then runs setupComponents, setupArguments and setupViews in that order. It finally
 * calls the loadContent hook, unless the starting intent asked for a manual load. The
 * LoadingCallback built in setupComponents turns load results into the onContentLoaded,
 * onContentUpdated, onFirstLoad and onContentException hooks that subclasses override. Resume and
 * start flags, a main-thread Handler and a touch-swallowing progress overlay are kept for
 * subclasses.
 */
package com.sollario.reader_sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

public abstract class BaseActivity extends AppCompatActivity  {

    private static final String TAG = "PS_" + BaseActivity.class.getSimpleName();

    /**
     * Created in setupComponents only when still null, so a subclass may install its own callback
     * before calling super.setupComponents().
     */
    protected LoadingCallback mContentLoadCallback;

    protected ReaderManager mReaderManager;
    /**
     * Read from the "arg_manual_load" extra; when true, onCreate skips loadContent and the
     * subclass must start loading itself.
     */
    private boolean mManualLoad;
    /**
     * Cleared after the first successful load, so onFirstLoad fires once per activity instance.
     */
    protected boolean mFirstLoad = true;
    /**
     * Both flags are set after super in onResume/onStart and cleared before super in
     * onPause/onStop, so they are true only between those calls.
     */
    protected boolean mIsResumed;
    protected boolean mIsStarted;

    protected boolean mWasLoadedFromReader;

    protected Handler mHandler;

    protected View mContentView;

    public BaseActivity() {
        // The ReaderManager singleton is taken at construction, so it is already available to
        // every setup step in onCreate.
        mReaderManager = ReaderManager.getInstance();
    }

    //region Life Cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, whose findViewById lookups would otherwise
        // return null.
        setContentView(getLayout());

        mHandler = new Handler();

        setupComponents();
        setupArguments();
        setupViews();

        // This check depends on setupArguments having run first, since that is where mManualLoad
        // is read from the intent.
        if (!mManualLoad) {
            loadContent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        mIsResumed = false;
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsStarted = true;
    }

    @Override
    protected void onStop() {
        mIsStarted = false;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default handling, so back always closes this activity, even when
        // the default would only pop a fragment back-stack entry.
        finish();
    }

    //endregion

    public abstract int getLayout();

    /**
     * Empty by default; onCreate calls it automatically unless the manual-load extra is set.
     */
    public void loadContent() { }

    public void onFirstLoad() { }
    public void onContentLoaded() { }
    public void onContentUpdated() { }

    /**
     * Reports a load failure only in debug builds: it logs a warning, prints any wrapped
     * exception's stack trace and shows the same text as a toast. Any error while reporting is
     * printed and swallowed.
     */
    public void onContentException(ContentException exception) {
        Exception caught = exception.getInternalException();

        try {
            if (PSUtils.isDebug()) {
                String message = null;
                ContentException.Reason reason = exception.getReason();
                // The wrapped exception's message is used only for the EXCEPTION reason;
                // otherwise, or when that message is null, the reason's name is shown. For
                // example, reason EXCEPTION wrapping an exception with message "timeout" yields
                // "timeout".
                if (reason == ContentException.Reason.EXCEPTION && caught != null)
                    message = caught.getMessage();

                if (message == null)
                    message = reason.name();

                // The source goes on its own first line, e.g. "Source: X", then a line separator,
                // then the message.
                message = "Source: " + exception.getSource() + System.lineSeparator() + message;

                Log.w(TAG, message);

                if (caught != null)
                    caught.printStackTrace();

                PSUtils.displayToast(this, message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //region Setup

    public void setupArguments() {
        //Retrieve Extras
        Intent intent = getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                // Extras are optional; without them both flags keep their false defaults.
                mWasLoadedFromReader = extras.getBoolean("arg_loadedFromReader", false);
                mManualLoad = extras.getBoolean("arg_manual_load", false);
            }
        }
    }

    public void setupComponents() {
        if (mContentLoadCallback == null) {
            mContentLoadCallback = new LoadingCallback() {
                @Override
                public void loaded(boolean update) {

                    // Order on each load: onContentLoaded always, then onContentUpdated when
                    // update is true, then onFirstLoad only the first time.
                    onContentLoaded();
                    if (update) {
                        onContentUpdated();
                    }

                    if (mFirstLoad) {
                        onFirstLoad();
                        mFirstLoad = false;
                    }
                }

                @Override
                public void failed(ContentException ex) {
                    onContentException(ex);
                }
            };
        }
    }

    private ProgressBar mProgressBar;
    private View mProgressBarContainer;

    public void setupViews() {
        try {
            // Any of these views may be absent from a layout; each then stays null, and the
            // progress helpers below do nothing.
            mContentView = findViewById(R.id.contentView);
            mProgressBar = findViewById(R.id.progressBar);
            mProgressBarContainer = findViewById(R.id.progressBarContainer);

            if (mProgressBarContainer != null) {
                // Swallow touches while the progress overlay is present
                mProgressBarContainer.setOnTouchListener((v, event) -> true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressBar() {
        // Posting queues the visibility change on the view's UI thread, so these helpers can be
        // called off the main thread. They do nothing when the layout has no progressBarContainer.
        if (mProgressBarContainer != null)
            mProgressBarContainer.post(() -> mProgressBarContainer.setVisibility(View.GONE));
    }

    protected void showProgressBar() {
        if (mProgressBarContainer != null)
            mProgressBarContainer.post(() -> mProgressBarContainer.setVisibility(View.VISIBLE));
    }

    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The action bar's Up/home button behaves exactly like back, which also finishes
                // the activity.
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            // A failure while handling is printed, and the item is passed to the default handler
            // instead.
            e.printStackTrace();
            return super.onOptionsItemSelected(item);
        }
    }
}
