/*
 * Reader container that adds page-browser handling to the shared reader container. Changes in
 * page-browser visibility become touch-blocking actions sent through the action manager. On
 * request, the page browser opens in its container view. When the activity is destroyed, the
 * intercept callback on the PDFTron ActionUtils singleton is cleared.
 */
package com.sollario.reader_sdk.activity.reader;

import android.util.Log;
import android.view.View;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.action.Action;
import com.pdftron.pdf.utils.ActionUtils;

import java.util.HashMap;

public class PSReaderContainerActivity extends ReaderContainerActivity {

    private static final String TAG = PSReaderContainerActivity.class.getSimpleName();

    @Override
    public int getLayout() {
        return R.layout.psreader_container_activity;
    }

    @Override
    protected void onDestroy() {
        // ActionUtils is reached through getInstance, so a callback set on it would outlive this
        // activity unless it is cleared before teardown.
        ActionUtils.getInstance().setActionInterceptCallback(null);
        super.onDestroy();
    }

    @Override
    public boolean handleAction(Action action) {
        try {
            Log.d(TAG, "Action: " + action.getName());
            switch (action.getName()){
                case PAGEBROWSER_VISBILITY_CHANGED:

                    final HashMap<Action.ActionParam, Object> params = action.getParams();
                    if (params != null){
                        // A missing or non-Integer visibility sends nothing, but the action is
                        // still consumed below.
                        Object paramObj = params.get(Action.ActionParam.VISIBILITY);
                        if (paramObj != null){
                            if (paramObj instanceof Integer){
                                int visibility = (int)paramObj;

                                // Block reader touches while the page browser is visible
                                Action blockTouch = new Action(Action.ActionName.BLOCK_READER_TOUCH, TAG);
                                if (visibility == View.VISIBLE){
                                    blockTouch.addParam(Action.ActionParam.FLAG, true);
                                } else {
                                    blockTouch.addParam(Action.ActionParam.FLAG, false);
                                }

                                mReaderManager.getActionManager().notify(blockTouch);

                            }
                        }
                    }

                    return true;
                case OPEN_PAGEBROWSER:
                    showPageBrowser();
                    return true;
                case OPEN_PAGEBROWSER2:
                    // Consumed without doing anything, so the parent never receives it.
                    return true;
            }
        } catch (Exception e){
            // A null action fails at the log call and lands here, then goes on to the parent.
            e.printStackTrace();
        }

        return super.handleAction(action);
    }

    public void showPageBrowser(){
        try {
            if (mReaderFragment != null){
                mReaderFragment.showPageBrowser(R.id.pageBrowser_container);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
