/*
 * Base fragment that runs subclass setup in a fixed order. Arguments are parsed in onCreate
 * through setupArguments, the layout from getLayout is inflated and passed to setupViews in
 * onCreateView, and setupComponents runs in onViewCreated once the view exists. It also keeps a
 * Handler, the shared ReaderManager instance and a first-load flag saved across recreation. Its
 * toast and error helpers do nothing unless usable() reports the fragment attached, not removing
 * and not state-saved.
 */
package com.sollario.reader_sdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.util.PSUtils;

public abstract class BaseFragment extends Fragment {

    /****************************************************************************************
     * Attributes
     */
    private static final String TAG = "PS_" + BaseFragment.class.getSimpleName();

    /**
     * mRootView is the inflated layout and is cleared in onDestroy; mParentContainer is the
     * container passed to onCreateView and may be null.
     */
    protected ViewGroup mParentContainer, mRootView;
    protected Handler mHandler;
    protected ReaderManager mReaderManager= ReaderManager.getInstance();
    /**
     * mIsFirstLoad is set back to true in every onStop and saved as "firstload";
     * mOnCreateViewCalled is true only between onCreateView and onDestroyView.
     */
    protected boolean mIsFirstLoad = true, mOnCreateViewCalled = false;

    /***************************************************************************************
     * Fragment Methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setupArguments and the view callbacks run, so subclasses can post work
        // from any of them; the no-argument Handler binds to the looper of the calling thread.
        mHandler = new Handler();
        //Parse Arguments
        Bundle args = getArguments();
        if(args != null) setupArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentContainer = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the cast requires the layout root to be a ViewGroup.
        mRootView = (ViewGroup) inflater.inflate(getLayout(), container, false);
        setupViews(mRootView);
        mOnCreateViewCalled = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Setup Components
        setupComponents();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState!= null) mIsFirstLoad = savedInstanceState.getBoolean("firstload");
    }

    @Override
    public void onStop() {
        mIsFirstLoad = true;
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("firstload", mIsFirstLoad);
    }

    @Override
    public void onDestroy() {
        // After this, getHandler() returns null, so callers posting late work receive null.
        mHandler = null;
        mRootView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOnCreateViewCalled = false;
    }

    /***************************************************************************************
     * Abstract Methods
     *
     */
    
    public abstract int getLayout();

    public abstract void setupViews(View view);

    public abstract void setupComponents();

    public abstract void setupArguments(Bundle args);

    /***************************************************************************************
     * Public Methods
     */

    public void displayToast(String message, int length) {
        if(usable() && !TextUtils.isEmpty(message)) PSUtils.displayToast(getActivity(), message, length);
    }

    public void displayToast(String message) {
        displayToast(message, Toast.LENGTH_SHORT);
    }

    public void displayUnknownErrorToast(){
        displayToast(getString(R.string.error_unknown));
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean usable() {
        // isStateSaved turns this false once onSaveInstanceState has run, so toasts are skipped
        // from then until the state is restored.
        return isAdded() && getActivity() != null && !isRemoving() && !isStateSaved();
    }
    public boolean usableAndResumed() {
        return  usable() && isResumed();
    }

    public void onContentException(ContentException exception) {
        String message;
        Exception e = exception.getInternalException();
        if(e != null) e.printStackTrace(); //Print error trace
        try {
            // Outside debug builds the method only prints the inner stack trace, and nothing is
            // shown to the user.
            if(PSUtils.isDebug()) {
                //Add additional debug msg
                ContentException.Reason reason = exception.getReason();
                if(reason == ContentException.Reason.EXCEPTION && e != null){
                    message = e.getMessage();
                } else {
                    message = null;
                }
                // Example: reason EXCEPTION with an inner message "timeout" gives "Source: " plus
                // the source, a line break and "timeout". Any other reason, or a null message,
                // falls back to the enum name.
                if(message == null){
                    message = reason.name();
                }
                message = "Source: " + exception.getSource() + System.lineSeparator() + message;
                Log.w(TAG, message);
                if(e != null) e.printStackTrace();
                if(usable()) PSUtils.displayToast(getActivity(), message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
