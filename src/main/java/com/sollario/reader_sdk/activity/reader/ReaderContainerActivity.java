package com.sollario.reader_sdk.activity.reader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.activity.CustomToolbarActivity;
import com.sollario.reader_sdk.activity.IReaderContainer;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.config.PSConfigFloatingMenu;
import com.sollario.reader_sdk.component.object.config.PSConfigMenu;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.fragment.IEditionReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that holds one edition reader. It reads the extras ReaderLoader puts on its intent, loads
 * the reader through ReaderManager (ReaderLoader then registers it with setReader) and reacts to
 * the reader actions meant for the screen.
 */
public abstract class ReaderContainerActivity extends CustomToolbarActivity implements IReaderContainer, IActionListener {

    private static final String TAG = "PS_" + ReaderContainerActivity.class.getSimpleName();

    protected IEditionReader mReaderFragment;
    protected ReaderEdition mCurrentEdition;
    protected ContentOptions mInitialContentOptions;
    protected ArrayList<String> mUsePages;

    //region Lifecycle

    @Override
    protected void onResume() {
        super.onResume();
        mReaderManager.getActionManager().enableObserver(this);
    }

    @Override
    protected void onPause() {
        mReaderManager.getActionManager().disableObserver(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mReaderManager.getActionManager().removeObserver(this);
        super.onDestroy();
    }

    /**
     * The reader sits on the back stack under anything opened above it, such as the page
     * browser. Back closes those first and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    //endregion

    //region Setup

    /**
     * Options stay null without "arg_content_options" (PopupContainerActivity fills in its own
     * defaults then), except for a page-id launch, which brings only the page list, the page
     * number and the fragment class.
     */
    @Override
    public void setupArguments() {
        super.setupArguments();

        try {
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;

            if (extras != null) {
                mCurrentEdition = extras.getParcelable("arg_edition");
                mInitialContentOptions = extras.getParcelable("arg_content_options");
                mUsePages = extras.getStringArrayList("arg_use_pages");

                if (mInitialContentOptions == null && mUsePages != null) {
                    mInitialContentOptions = new ContentOptions();
                    mInitialContentOptions.pageNum = extras.getInt("arg_pagenum", 0);

                    String fragmentType = extras.getString("arg_fragment_type");
                    if (!TextUtils.isEmpty(fragmentType)) {
                        mInitialContentOptions.fragmentClass = (Class<? extends IEditionReader>) Class.forName(fragmentType);
                    }
                }
            }
        } catch (Exception e) {
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setupComponents() {
        super.setupComponents();
        mReaderManager.getActionManager().addObserver(this);
    }

    /**
     * The reader goes into the layout's "readerContainer" unless the options name another view,
     * so views declared after it, such as the page browser container, stay on top of it.
     */
    @Override
    public void loadContent() {
        try {
            if (mInitialContentOptions == null) {
                mInitialContentOptions = new ContentOptions();
            }

            if (mInitialContentOptions.layoutId == -1 && findViewById(R.id.readerContainer) != null) {
                mInitialContentOptions.layoutId = R.id.readerContainer;
            }

            if (mCurrentEdition == null && mUsePages != null && !mUsePages.isEmpty()) {
                loadPageIds(mUsePages);
            } else {
                mReaderManager.loadReader(this, this, mCurrentEdition, mInitialContentOptions, mLoadListener);
            }
        } catch (Exception e) {
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Opens the edition of the first listed page at that page, unless a page number was given.
     */
    protected void loadPageIds(List<String> pageIds) {
        mReaderManager.getContentManager().getPageListFromDb(pageIds, new ContentOptions(), new IContentManager.IContentListListener<List<? extends BaseReaderPage>>() {
            @Override
            public void deliverContent(List<? extends BaseReaderPage> pages) {
                if (pages != null && !pages.isEmpty()) {
                    BaseReaderPage page = pages.get(0);
                    if (mInitialContentOptions.pageNum <= 0) {
                        mInitialContentOptions.pageNum = page.getPageNum();
                    }

                    mCurrentEdition = new ReaderEdition();
                    mCurrentEdition.setId(page.getEditionGuid());
                    mReaderManager.loadReader(ReaderContainerActivity.this, ReaderContainerActivity.this, mCurrentEdition, mInitialContentOptions, mLoadListener);
                } else {
                    failed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                }
            }

            @Override
            public void failed(ContentException exception) {
                if (mLoadListener != null) {
                    mLoadListener.failed(exception);
                }
            }
        });
    }

    //endregion

    //region Reader

    @Override
    public IEditionReader getReader() {
        return mReaderFragment;
    }

    @Override
    public void setReader(IEditionReader reader) {
        mReaderFragment = reader;
        if (reader != null && reader.getEdition() != null) {
            mCurrentEdition = reader.getEdition();
        }
    }

    //endregion

    //region Actions

    /**
     * Handles the screen-level actions: closing the reader and opening the bookmarks screen set in
     * the class manager. Everything else is left to the other observers.
     */
    @Override
    public boolean handleAction(Action action) {
        if (action != null) {
            try {
                switch (action.getName()) {
                    case CLOSE_READER:
                        Log.d(TAG, "Action: " + action.getName());
                        finish();
                        return true;
                    case OPEN_BOOKMARKS:
                        Log.d(TAG, "Action: " + action.getName());
                        Bundle extras = new Bundle();
                        extras.putParcelable("arg_edition", mCurrentEdition);
                        mReaderManager.loadActivity(this, mReaderManager.getClassManager().getBookmarksClass(), extras);
                        return true;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    //endregion

    //region Config

    protected PSConfigMenu getConfigMenu() {
        return mReaderManager.getConfigManager().getMenu();
    }

    protected PSConfigFloatingMenu getConfigFloatingMenu() {
        return mReaderManager.getConfigManager().getReaderFloatingMenu();
    }

    //endregion
}
