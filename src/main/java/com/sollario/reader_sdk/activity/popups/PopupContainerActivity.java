/*
 * Base activity for showing popup content inside the reader container, extended by
 * PSPopupContainerActivity. At setup it records which popup to show, taken from the launching
 * intent or else from the initial content options. When content loads with no options, it supplies
 * defaults that select the popups fragment. It handles two actions itself, opening the
 * saved-popups screen and closing the view, and passes every other action to the parent.
 */
package com.sollario.reader_sdk.activity.popups;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sollario.reader_sdk.activity.reader.ReaderContainerActivity;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.fragment.popups.PSPopups;

import java.util.HashMap;

public abstract class PopupContainerActivity extends ReaderContainerActivity implements IActionListener {

    private static final String TAG = "PS_" + PopupContainerActivity.class.getSimpleName();
    /**
     * Popup page id; stays null when neither the intent extra nor the initial options provide one.
     */
    private String mPopupId;

    @Override
    public void setupArguments() {
        super.setupArguments();

        try {

            Intent intent = getIntent();
            if (intent != null){
                Bundle bundle = intent.getExtras();
                if (bundle != null){
                    mPopupId = bundle.getString("arg_pageId");
                }
            }

            // The options id is only a fallback, so an arg_pageId extra in the intent always takes
            // precedence.
            if (mPopupId == null && mInitialContentOptions != null){
                mPopupId = mInitialContentOptions.pageId;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setupComponents() {
        super.setupComponents();
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    public boolean handleAction(Action action) {
        if (action != null){

            final Action.ActionName actionName = action.getName();
            final HashMap<Action.ActionParam, Object> params = action.getParams();
            PSConfigItemState.ITEM_STATE state = PSConfigItemState.ITEM_STATE.DEFAULT;

            if (params != null){
                state = (PSConfigItemState.ITEM_STATE) params.get(Action.ActionParam.STATE);
            }

            switch (action.getName()){
                case OPEN_SAVED_POPUPS:
                    openSavedPopups();
                    Log.d(TAG, "Action: " + actionName);
                    return true;
                case CLOSE_VIEW:
                    onBackPressed();
                    Log.d(TAG, "Action: " + actionName);
                    return true;
            }
        }

        // Reached for a null action and for any action name not handled above.
        return super.handleAction(action);
    }

    @Override
    public void loadContent() {

        // Defaults are filled in before the parent loads, so it always has options; new ones get
        // page type popup and the PSPopups fragment class, while options already set are kept
        // unchanged.
        if (mInitialContentOptions == null){
            mInitialContentOptions = new ContentOptions();
            mInitialContentOptions.pageType = "popup";
            mInitialContentOptions.fragmentClass = PSPopups.class;
        }

        super.loadContent();
    }

    protected void openSavedPopups(){

        try {
            // The target activity class comes from the class manager. Any exception while building
            // or starting the intent is printed and ignored, which leaves the current screen as it
            // is.
            Intent intent = new Intent(this, mReaderManager.getClassManager().getSavedPopupsClass());
            intent.putExtra("arg_edition", mCurrentEdition);
            intent.putExtra("arg_page_type", "popup");
            this.startActivityForResult(intent, 10009);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected PSConfigFloatingMenu getConfigFloatingMenu() {
        return mReaderManager.getConfigManager().getArticlesFloatingMenu();
    }
}
