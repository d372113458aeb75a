/*
 * An abstract screen that shows one edition's bookmarks through a PSBookmarksAdapter, with the
 * tabs hidden and swiping turned off, and that reacts to actions sent through the reader manager's
 * action manager. setupArguments reads the page type and edition from the launching intent.
 * loadContent wraps the edition into two item sets for updateItems, which also reports the load to
 * the content callback. handleAction sends bookmark opens to loadReader and popup opens to the
 * popup activity, and a long press toggles a toolbar action mode whose menu sends removal actions
 * back through the same action manager. The activity registers as an observer in setupComponents,
 * enables it in onResume, disables it in onPause and removes it in onDestroy.
 */
package com.sollario.psreadersdk.activity.bookmarks;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.sollario.psreadersdk.R;
import com.sollario.psreadersdk.adapter.bookmarks.PSBookmarksAdapter;
import com.sollario.reader_sdk.activity.TabbedFragmentsActivity;
import com.sollario.reader_sdk.adapter.PSContentAdapter;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.Action.ActionName;
import com.sollario.reader_sdk.component.action.Action.ActionParam;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presents a tabbed view of bookmarks for an edition.
 * <p>
 * This Activity can also be extended if necessary if custom functionality is required
 */
@SuppressWarnings("unused")
public abstract class BookmarksContainerActivity extends TabbedFragmentsActivity implements IActionListener {
    /**
     * Uses this class's simple name even in subclasses, so the tag is always
     * "PS_BookmarksContainerActivity".
     */
    private static final String TAG = "PS_" + BookmarksContainerActivity.class.getSimpleName();
    /**
     * Set in setupArguments from the "arg_page_type" extra, falling back to "normal"; getAdapter
     * passes whatever value it holds when the adapter is built.
     */
    protected String mPageType;
    /**
     * The edition from the "arg_edition" extra, or null if it was absent. It is the single item in
     * loadContent, the default edition for OPEN_POPUP, and it picks which remove-all action is
     * sent.
     */
    protected ReaderEdition mEdition;
    /**
     * Non-null only while the bookmark edit action mode is shown: set in onCreateActionMode and
     * cleared in onDestroyActionMode, and toggleEditMode uses it to choose between starting and
     * finishing.
     */
    protected ActionMode mActionMode;

    @Override
    protected void onResume() {
        super.onResume();
        mReaderManager.getActionManager().enableObserver(this); //Enable action observer as we're returning to view
    }

    @Override
    protected void onPause() {
        // Disabled before super.onPause, the reverse of onResume, which enables it after
        // super.onResume.
        mReaderManager.getActionManager().disableObserver(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the observer added in setupComponents; onPause only disables it.
        mReaderManager.getActionManager().removeObserver(this);
        super.onDestroy();
    }

    /**
     * Returns an instance of {@link PSContentAdapter}
     * Override here to implement a custom adapter
     *
     * @return PSContentAdapter
     */
    @Override
    public PSContentAdapter getAdapter() {
        // Builds a new adapter on every call, passing null as the second argument and the current
        // mPageType.
        return new PSBookmarksAdapter(getSupportFragmentManager(), null, mPageType);
    }

    /**
     * Any {@link Action} fired by underlying views will be handled here.
     *
     * @param action an Action object to be handled
     * @return true if Action was consumed, be careful when overriding this method to return true, as actions <br>
     * will not fall through to underlying base classes.
     */
    @Override
    public boolean handleAction(Action action) {
        // A null action, a name with no matching case, or any exception thrown inside the switch
        // all end in return false; each handled case returns true.
        if (action != null) {
            try {
                ActionName actionName = action.getName();
                HashMap<ActionParam, Object> params = action.getParams();
                Object paramValue;
                switch (actionName) {
                    case OPEN_BOOKMARK:
                        if (params != null) {
                            paramValue = params.get(ActionParam.BOOKMARK);
                            Object paramPageType = params.get(ActionParam.PAGE_TYPE);
                            Object paramPageNum = params.get(ActionParam.PAGE_NUM);
                            Object paramEditionGuid = params.get(ActionParam.EDITION_GUID);

                            // Both the edition GUID and the page type must be Strings, though the
                            // page type is only checked and never passed on. If either check
                            // fails, or params is null, nothing loads but the action still counts
                            // as handled.
                            if (paramEditionGuid instanceof String && (paramPageType instanceof String)) {
                                ContentOptions options = new ContentOptions();
                                // A PAGE_NUM that is not an Integer, or a BOOKMARK that is not a
                                // String, throws ClassCastException here, and the outer catch
                                // turns that into false.
                                options.pageNum = (Integer) paramPageNum;
                                options.pageId = (String) paramValue;

                                // Both callbacks hide the progress bar; a failure is also passed
                                // to onContentException, and any exception inside a callback is
                                // only printed.
                                mReaderManager.loadReader(BookmarksContainerActivity.this, (String) paramEditionGuid, options, new ReaderLoadListener() {
                                    @Override
                                    public void loaded() {
                                        try {
                                            hideProgressBar();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void failed(ContentException ex) {
                                        try {
                                            hideProgressBar();
                                            onContentException(ex);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                        // Returns true whether or not a load was started.
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case CLOSE_VIEW:
                        onBackPressed();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case LONG_PRESS_BOOKMARK:
                        // The first long press starts the edit action mode; a second one while it
                        // is shown finishes it.
                        toggleEditMode();
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case OPEN_POPUP:
                        if (params.containsKey(ActionParam.POPUP_ID)) {
                            paramValue = params.get(ActionParam.POPUP_ID);
                            if (paramValue instanceof String) {
                                String popupId = (String) paramValue;

                                Object paramEdition = params.get(ActionParam.EDITION);
                                // Uses mEdition when no EDITION parameter is given; a value that
                                // is not a ReaderEdition throws, and the method returns false.
                                ReaderEdition actionEdition = paramEdition == null ? mEdition : (ReaderEdition) paramEdition;

                                List<? extends BaseReaderPage> baseReaderPages = actionEdition.getArticles();
                                // The popup opens only if popupId matches, ignoring case, the id
                                // of one of the edition's articles; for example "abc" matches an
                                // article id "ABC". The break stops at the first match, so the
                                // popup opens at most once.
                                if (!TextUtils.isEmpty(popupId) && baseReaderPages != null && baseReaderPages.size() > 0) {
                                    for (BaseReaderPage page : baseReaderPages) {
                                        if (popupId.equalsIgnoreCase(page.getId())) {
                                            openPopupsList((String) paramValue, actionEdition);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "Action: " + actionName);
                        return true;
                    case NOT_SUPPORTED:
                        // Passed to the action manager's handler, and unlike the other cases
                        // nothing is logged.
                        mReaderManager.getActionManager().handleNotSupported(BookmarksContainerActivity.this, action);
                        return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Loads the popup activity with the edition and pageId provided
     *
     * @param edition Selected Edition
     * @param pageId  Page ID to navigate to
     */
    public void openPopupsList(String pageId, ReaderEdition edition) {
        try {
            Bundle bundle = new Bundle();
            // The popup activity class comes from the class manager, so which screen opens is
            // configurable; it gets the edition, the page id and a flag saying it was opened from
            // the reader.
            bundle.putParcelable("arg_edition", edition);
            bundle.putString("arg_pageId", pageId);
            bundle.putBoolean("arg_loadedFromReader", true);
            mReaderManager.loadActivity(BookmarksContainerActivity.this, mReaderManager.getClassManager().getPopupClass(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edition to the adapter. Override to implement custom loading of content.
     */
    @Override
    public void loadContent() {
        try {
            //Build our edition to be sent to our adapter
            List<List<IContent>> items = new ArrayList<>();
            // The first item set holds only mEdition and the second is empty. If mEdition is null,
            // the first set still holds one null entry.
            List<IContent> baseArticles = new ArrayList<>(1);
            baseArticles.add(mEdition);
            items.add(baseArticles);
            items.add(new ArrayList<>(0));  //Add an empty second set
            // The override of updateItems below also reports the load to mContentLoadCallback.
            updateItems(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstLoad() {
        try {
            if (mTabLayout != null) {
                TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
                if (firstTab != null) {
                    firstTab.select();
                    // Called directly as well as through select(); in this class onTabSelected is
                    // empty, so the call only matters to subclasses that override it.
                    onTabSelected(firstTab);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupArguments() {
        super.setupArguments();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A missing or empty extra gives "normal" for mPageType, but the edition below
                // receives the raw extra, which may be null or empty.
                String paramPageType = intent.getStringExtra("arg_page_type");
                if (!TextUtils.isEmpty(paramPageType)) {
                    mPageType = paramPageType;
                } else {
                    mPageType = "normal";
                }

                ReaderEdition edition = intent.getParcelableExtra("arg_edition");
                // Without the extra, mEdition keeps its earlier value, which is null on a new
                // instance.
                if (edition != null) {
                    edition.setPageType(paramPageType);
                    mEdition = edition;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupComponents() {
        super.setupComponents();
        //Bind our ActionObserver
        try {
            // Registered once here; the lifecycle methods above enable, disable and finally remove
            // this observer.
            mReaderManager.getActionManager().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        try {
            modifyTabLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding the tabs and turning swipe off leaves the user on the page the code selects, but the
     * tab layout is still used: the removal methods read its selected position.
     */
    protected void modifyTabLayout() {
        try {
            //Hide the tabs and disable the slider
            if (mTabLayout != null && mViewPager != null) {
                mTabLayout.setVisibility(View.GONE);
                mViewPager.enablePageSwipe(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateItems(List<List<IContent>> items) {
        super.updateItems(items);
        try {
            // Runs after the base class has taken the items, and passes true; if no callback is
            // set, nothing is reported.
            if (mContentLoadCallback != null) {
                mContentLoadCallback.loaded(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onContentLoaded() {
        //Unused here
    }

    @Override
    public void onContentUpdated() {
        //Unused here
    }

    /**
     * Sends CANCEL_ACTION_MODE to the other observers; onDestroyActionMode calls this each time
     * the edit mode ends.
     */
    protected void cancelActionMode() {
        try {
            Action cancelAction = new Action();
            cancelAction.setName(ActionName.CANCEL_ACTION_MODE);
            mReaderManager.getActionManager().notify(cancelAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first: yes runs removeAllSaved and then closes the dialog, and cancel
     * only closes it.
     */
    protected void promptRemoveAllSaved() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.delete_all_title)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        removeAllSaved();
                        dialog.cancel();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void removeAllSaved() {
        try {
            Action removeAction = new Action();
            // With no edition it sends REMOVE_ALL_BOOKMARKS, otherwise
            // REMOVE_ALL_BOOKMARKS_FOR_EDITION; both carry the selected tab index as TAB_NUM, for
            // example 0 for the first page.
            if (mEdition == null) {
                removeAction.setName(ActionName.REMOVE_ALL_BOOKMARKS);
            } else {
                removeAction.setName(ActionName.REMOVE_ALL_BOOKMARKS_FOR_EDITION);
            }
            int tabNum = mTabLayout.getSelectedTabPosition();
            removeAction.addParam(ActionParam.TAB_NUM, tabNum);
            mReaderManager.getActionManager().notify(removeAction);

            // Finishing the mode runs onDestroyActionMode, which clears mActionMode and sends
            // CANCEL_ACTION_MODE.
            mActionMode.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ACT_ON_SELECTION with the selected tab index, and unlike removeAllSaved it leaves the
     * action mode open so more items can be removed.
     */
    protected void removeSelected() {
        try {
            Action removeAction = new Action();
            removeAction.setName(ActionName.ACT_ON_SELECTION);
            int tabNum = mTabLayout.getSelectedTabPosition();
            removeAction.addParam(ActionParam.TAB_NUM, tabNum);
            mReaderManager.getActionManager().notify(removeAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void toggleEditMode() {
        try {
            if (mActionMode == null) {
                // mActionMode is set inside onCreateActionMode, not from the return value here, so
                // the field is set only once the mode has actually been created.
                mToolbar.startActionMode(new ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        mActionMode = mode;
                        mode.getMenuInflater().inflate(R.menu.actionmode_bookmarks, menu);
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        // Delete removes the current selection and delete-all asks first; any
                        // other item is left unhandled by returning false.
                        if (item.getItemId() == R.id.delete) {
                            removeSelected();
                            return true;
                        } else if (item.getItemId() == R.id.deleteAll) {
                            promptRemoveAllSaved();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // Returning false tells the framework the menu was not changed.
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                        mActionMode = null;
                        cancelActionMode();
                    }
                });
            } else {
                mActionMode.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
