/*
 * Shows one ReaderEdition on top of the generic PSReader. It keeps the current edition, saves it
 * by GUID and fetches it again on restore, and picks the start page from content options, a
 * pending jump or a stored preference. Each onStart runs loadEdition, which observes a live
 * edition; an emission that differs replaces the shown edition and calls observePages. That method
 * builds ordered PageGroups and then watches every page so later updates patch the groups in
 * place. Edition actions are handled before the parent's, opening and closing events go through
 * the action manager, and the normal page type sets up PDFNet with a link intercept for JSON
 * overlay URIs.
 */
package com.sollario.reader_sdk.fragment;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.PageSelectedListener;
import com.sollario.reader_sdk.component.livedata.DistinctLiveData;
import com.sollario.reader_sdk.component.object.config.PSConfig;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReader;
import com.sollario.reader_sdk.component.object.config.PSConfigGenericReaderSettings;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.PageGroup;
import com.sollario.reader_sdk.component.object.content.PageGroups;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderSection;
import com.sollario.reader_sdk.component.preferences.ReaderPreferences;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.pagebrowser.PSPageBrowserFragment;
import com.sollario.reader_sdk.fragment.popups.PSPopups;
import com.sollario.reader_sdk.util.Consts;
import com.sollario.reader_sdk.util.PSUtils;
import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.PDFNet;
import com.pdftron.pdf.utils.ActionUtils;
import com.pdftron.sdf.Obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic in the page type, so the page groups and adapter inherited from PSReader carry T. The
 * edition and observed-pages fields have no modifier, so they are visible to the rest of the
 * package; the live and previous editions stay private.
 */
public class PSEditionReader<T extends BaseReaderPage> extends PSReader<T> implements IEditionReader<T> {

    private static final String TAG = "PS_" + PSEditionReader.class.getSimpleName();
    /**
     * Cleared by setEdition and onDestroy. loadEdition replaces it and re-attaches its single
     * observer on the UI thread.
     */
    private LiveData<ReaderEdition> mLiveEdition;
    /**
     * Edition currently shown. setEdition replaces it, and so does a live emission that differs
     * from the previous edition. Page lookups, share links and tracking events all read it.
     */
    ReaderEdition mEdition;
    /**
     * Edition that was shown before the last live replacement. shouldResetAdapter compares its id
     * with the current one to decide whether the adapter must be rebuilt.
     */
    private ReaderEdition mPreviousEdition;
    /**
     * Per-page LiveData sources registered in observePages, kept so their observers can be removed
     * before the next page list is observed. setupComponents creates it.
     */
    List<LiveData<? extends BaseReaderPage>> mObservedPages;
    /**
     * Overlay that, when visible, takes pager touches and treats a tap as back. The
     * BLOCK_READER_TOUCH action toggles it.
     */
    private View mPagerBlocker;
    /**
     * mRequirePDFTron gates PDFNet setup in setupComponents and is turned off in onDestroy.
     * mIsNewEdition is set by setEdition and read once by loadEdition for the broadsheet
     * fit-to-width switch.
     */
    private boolean mRequirePDFTron = true, mIsNewEdition;
    /**
     * When true, the next trackEditionOpened call sends nothing and resets the flag. Layout
     * changes set it, so running the load again is not counted as a new opening. It survives
     * instance-state loss.
     */
    private boolean alreadyTrackedOpening = false;

    /**
     * Restores the opening flag. If an edition GUID was saved, it fetches that edition again and
     * applies it with the current content options, or fresh ones, so the reader comes back on the
     * same edition.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            alreadyTrackedOpening = savedInstanceState.getBoolean("trackedopening");

            String guid = savedInstanceState.getString("editionguid");
            if(!TextUtils.isEmpty(guid)) {
                mReaderManager.getContentManager().getEdition(guid, new IContentManager.IContentListener<ReaderEdition>() {
                    @Override
                    public void deliverContent(ReaderEdition content) {
                        // When mContentOptions exists, the same object is reused and changed here,
                        // so a pending jump also overwrites mContentOptions.pageNum.
                        ContentOptions options = mContentOptions;
                        if(options == null){
                            options = new ContentOptions();
                        }

                        // A positive pending jump wins over the page stored in the options; for
                        // example, a pending 12 makes the restored edition open at page 12.
                        if(mPostLoadPageJumpNum > 0){
                            options.pageNum = mPostLoadPageJumpNum;
                        }

                        updateEdition(content, options);
                    }

                    @Override
                    public void failed(ContentException e) {
                        if (mLoadListener != null) {
                            mLoadListener.failed(e);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the GUID is stored, not the edition, so restoring goes back through the content
        // manager.
        super.onSaveInstanceState(outState);

        outState.putBoolean("trackedopening", alreadyTrackedOpening);

        // Read once into a local so the null check and the use see the same value.
        ReaderEdition edition = mEdition;
        if(edition != null) {
            outState.putString("editionguid", edition.getEditionGuid());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start runs loadEdition again, which subscribes to the live edition again. A
        // restored or newly set edition begins loading here, not in setEdition.
        loadEdition();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The layout may lack the blocker view, in which case the BLOCK_READER_TOUCH action
            // has no effect.
            mPagerBlocker = view.findViewById(R.id.readerPager_touchBlocker);
            if (mPagerBlocker != null) {
                mPagerBlocker.setOnClickListener(v -> getActivity().onBackPressed());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any later setupComponents call from setting up PDFNet for this fragment.
        mRequirePDFTron = false;

        // Must run before mEdition is cleared below, because trackEditionClosed sends nothing
        // without an edition.
        trackEditionClosed();

        // The intercept callback that setupComponents registered holds this fragment.
        if ("normal".equals(mPageType)) {
            ActionUtils.getInstance().setActionInterceptCallback(null);
        }

        super.onDestroy();
        mEdition = null;
        mPreviousEdition = null;
        mObservedPages = null;
        mLiveEdition = null;
    }

    @Override
    public ReaderEdition getEdition() {
        return mEdition;
    }

    /**
     * Sends a closing event for the outgoing edition and drops all page, group and adapter state
     * derived from it. It also marks the edition as new so the next loadEdition applies the
     * broadsheet switch. It does not start loading by itself; that happens in loadEdition.
     */
    @Override
    public void setEdition(ReaderEdition edition) {
        try {
            Log.d(TAG, "setEdition: ");

            // Runs before the field is reassigned, so the event carries the outgoing edition's
            // identifiers.
            trackEditionClosed();

            mCurrentPage = null;
            mCurrentPageId = null;
            mCurrentPageGroup = null;
            // -1 means no current page, so no page update in observePages matches it until paging
            // sets an index.
            mCurrentPageIndex = -1;
            mPageGroups = null;
            mPagesAdapter = null;
            mLiveEdition = null;
            mIsNewEdition = true;

            mEdition = edition;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateEdition(ReaderEdition edition) {
        try {
            // Reuses the current options so the page target they hold survives the edition swap.
            ContentOptions options = (mContentOptions != null) ? mContentOptions : new ContentOptions();
            updateEdition(edition, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateEdition(ReaderEdition edition, ContentOptions options) {
        try {
            // Options are stored before setEdition so the following loadEdition reads the page
            // target from them.
            mContentOptions = options;
            mPagesAdapter = null;
            setEdition(edition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the start page, sends the opening event and subscribes to the live edition. Page
     * choice goes in this order: options.pageNum if positive, else the page matching
     * options.pageId, else getPostLoadPageJumpNum (pending jump, then stored preference), else
     * page 1 when that lookup gives -1. For example, with no options and nothing stored, the
     * lookup returns -1 and the reader opens at page 1.
     */
    public void loadEdition() {
        Map<Action.ActionParam, Object> args = new HashMap<>();
        int firstPageNum = 1;
        PSConfig config = mReaderManager.getConfigManager().getConfig();
        if (config != null) {
            PSConfigGenericReader reader = config.getReader();
            if (reader != null) {
                PSConfigGenericReaderSettings settings = reader.getSettings();
                // Broadsheet editions switch to fit-to-width on their first load after setEdition.
                // The previous mode is kept in wasFitToWidth, which is true on the very first
                // load, and the adapter is dropped so it is rebuilt in the new mode.
                if (settings != null && settings.broadsheet && mIsNewEdition) {
                    if (!isFitToWidth) {
                        alreadyTrackedOpening = true;
                        if(isFirstLoad()) {
                            wasFitToWidth = true;
                        } else {
                            wasFitToWidth = isFitToWidth;
                        }
                        isFitToWidth = true;

                        mPagesAdapter = null;
                        // Keeps the reader on the page it was showing by queuing that page as the
                        // post-load jump.
                        if(mCurrentPage instanceof BaseReaderPage) {
                            BaseReaderPage page = (BaseReaderPage) mCurrentPage;
                            setPostLoadPageJumpNum(page.getPageNum());
                        }
                    }
                }
            }
        }

        if (mEdition != null) {
            onOrientationChanged(mCurrentOrientation, false);

            if (mPreviousOrientation != mCurrentOrientation) {
                args.put(Action.ActionParam.ORIENTATION, mCurrentOrientation);
            }

            int pageNum = 0;
            if (mContentOptions != null) {
                if (mContentOptions.pageNum > 0) {
                    pageNum = mContentOptions.pageNum;
                } else if (!TextUtils.isEmpty(mContentOptions.pageId)) {
                    BaseReaderPage page = mPageGroups.getPageById(mContentOptions.pageId);
                    if(page != null) {
                        pageNum = page.getPageNum();
                    }
                }
            }

            if(pageNum == 0){
                pageNum = getPostLoadPageJumpNum();
            }

            // -1 is what getPostLoadPageJumpNum returns when nothing is pending and nothing is
            // stored.
            if (pageNum == -1) {
                pageNum = firstPageNum;
            }

            // Writing it back also stores pages above 1 in the preference, through the override
            // below.
            setPostLoadPageJumpNum(pageNum);

            args.put(Action.ActionParam.PAGE_NUM, mPostLoadPageJumpNum);

            String editionId = mEdition.getId();

            // Skipped when a layout change suppressed it. In either case the suppression flag is
            // reset.
            trackEditionOpened();

            // Fresh options are used for the live edition, so the page target in mContentOptions
            // only affects the page-list request in observePages.
            mLiveEdition = mReaderManager.getContentManager().getDistinctLiveEdition(editionId, new ContentOptions());
            // Registration runs on the UI thread, because LiveData's observe and removeObservers
            // must be called on the main thread.
            PSThreadManager.getInstance().submitOnUiThread(() -> {
                try {
                    if (mLiveEdition != null) {
                        // Removing first keeps a single observer when onStart runs again.
                        mLiveEdition.removeObservers(this);
                        // The lambda parameter shadows the field: mEdition here is the emitted
                        // edition, and this.mEdition is the one currently shown.
                        mLiveEdition.observe(this, mEdition -> {
                            try {
                                // Copies the shown edition's articles, and the page list built by
                                // observePages, onto the emitted edition. This way, swapping it in
                                // does not lose articles set through SET_EDITION_POPUPS.
                                if (this.mEdition != null) {
                                    mEdition.setArticles(this.mEdition.getArticles());
                                }

                                if (mPageGroups != null) {
                                    mEdition.setPages(mPageGroups.getPageList());
                                }

                                // Only an emission that differs from the previous edition replaces
                                // the shown one and reloads the page list. The edition shown until
                                // now becomes the previous one.
                                if (!mEdition.equals(mPreviousEdition)) {
                                    mPreviousEdition = this.mEdition;
                                    this.mEdition = mEdition;

                                    observePages();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } else if (PSUtils.isDebug()) {
                        Log.w(TAG, "mLiveEdition was null, is content still observed?");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // Cleared after every pass, so the broadsheet switch above applies only to the first load
        // after setEdition.
        mIsNewEdition = false;
    }

    @Override
    public boolean hasContent() {
        return super.hasContent() && mEdition != null;
    }

    /**
     * Adds one reason to the parent's: the live edition replaced an edition with a different id.
     * With no previous edition, or the same id, the edition alone does not force a reset.
     */
    @Override
    public boolean shouldResetAdapter() {
        try {
            if (super.shouldResetAdapter()) {
                return true;
            }

            if (hasContent()) {
                if (mPreviousEdition == null) {
                    return false;
                } else if (!mEdition.getId().equals(mPreviousEdition.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the edition's page count. When the edition reports 0, the count is filled from the
     * page groups; for example, groups holding 2, 2 and 1 pages give 5, which is stored on the
     * edition. Returns 0 without content or on error.
     */
    @Override
    public int getPageCount() {
        try {
            if (hasContent()) {
                if (mEdition.getPageCount() == 0) {
                    if (mPageGroups != null && mPageGroups.size() > 0) {
                        int count = 0;
                        for (PageGroup group : mPageGroups) {
                            count += group.getPageCount();
                        }
                        mEdition.setPageCount(count);
                    }
                }

                return mEdition.getPageCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Builds a share link for the given page of the current edition and passes it to the sharing
     * manager with two empty text arguments. A null page shares an empty string.
     */
    public void doSharePage(BaseReaderPage page) {
        try {
            mEdition.getDisplayName();
            String sharingTag = "";
            if (page != null) {
                page.getDisplayName();
                Uri uri = mReaderManager.getEndpointManager().getShareLink(mEdition.getId(), page.getPageNum());
                sharingTag = uri.toString();
            }

            // Sharing happens only when usable() reports true; otherwise the link is built but not
            // used.
            if (usable()) {
                mReaderManager.getSharingManager().share(getActivity(), "", "", sharingTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles edition-specific actions and returns true for each of them, even when nothing could
     * be done. Any other action, a null action, or an exception while handling one falls through
     * to the parent.
     */
    @Override
    public boolean handleAction(Action action) {
        if (action != null) {
            try {
                Action.ActionName actionName = action.getName();
                Map<Action.ActionParam, Object> params = action.getParams();

                boolean hasParams = (params != null);
                switch (actionName) {
                    case SHARE_PAGE: {
                        // For a dual-page spread the user picks which side to share. A single page
                        // is shared directly.
                        if (mCurrentPageGroup.isDualPage()) {
                            PageSelectedListener listener = new PageSelectedListener() {
                                @Override
                                public void leftPageSelected() {
                                    if (mCurrentPageGroup != null) {
                                        doSharePage(mCurrentPageGroup.getLeft());
                                    }
                                }

                                @Override
                                public void rightPageSelected() {
                                    if (mCurrentPageGroup != null) {
                                        doSharePage(mCurrentPageGroup.getRight());
                                    }
                                }
                            };

                            // The selection dialog is placed in the fragment's root view, and each
                            // choice reads the current group again when tapped.
                            PSUtils.showSelectPageDialog(getActivity(), getString(R.string.reader_dialog_selectPage_message_share),
                                    getString(R.string.left), getString(R.string.right), listener,
                                    (ViewGroup)getView());
                        } else if(mCurrentPage instanceof BaseReaderPage){
                            doSharePage((BaseReaderPage)mCurrentPage);
                        }

                        Log.d(TAG, "Action: " + actionName);

                        return true;
                    }
                    case SHARE_EDITION: {
                        if (usable()) {
                            // An edition is always shared as a link to its page 1.
                            Uri uri = mReaderManager.getEndpointManager().getShareLink(getEdition().getId(), 1);
                            mReaderManager.getSharingManager().share(getActivity(), "", "", uri.toString());
                        }

                        Log.d(TAG, "Action: " + actionName);

                        return true;
                    }
                    case OPEN_POPUP: {
                        // Finds the article whose id matches POPUP_ID, ignoring case, and opens
                        // the popup reader on it. An empty id, no articles or no match reports
                        // INVALID_ARTICLES to the load listener. A missing or non-string id is
                        // ignored.
                        if (hasParams) {
                            Object obj = params.get(Action.ActionParam.POPUP_ID);
                            if (obj instanceof String) {
                                String popupId = (String) obj;

                                List<? extends BaseReaderPage> articles = getEdition().getArticles();
                                if (TextUtils.isEmpty(popupId) || articles == null || articles.size() <= 0) {
                                    if (mLoadListener != null) {
                                        mLoadListener.failed(new ContentException(ContentException.Reason.INVALID_ARTICLES, TAG));
                                    }

                                    return true;
                                }

                                BaseReaderPage toOpen = null;
                                for (BaseReaderPage p : articles) {
                                    if (popupId.equalsIgnoreCase(p.getId())) {
                                        toOpen = p;
                                        break;
                                    }
                                }

                                if (toOpen != null) {
                                    openPopupsList(toOpen);
                                } else if (mLoadListener != null) {
                                    mLoadListener.failed(new ContentException(ContentException.Reason.INVALID_ARTICLES,
                                            TAG));
                                }

                                return true;
                            }
                        }

                        return true;
                    }
                    case BLOCK_READER_TOUCH: {
                        // FLAG true shows the touch blocker and false hides it. A missing or
                        // non-Boolean flag does nothing.
                        if (hasParams) {
                            Object obj = params.get(Action.ActionParam.FLAG);
                            if (obj instanceof Boolean) {
                                boolean blockTouch = (Boolean) obj;
                                if (blockTouch) {
                                    showPageBlocker();
                                } else {
                                    hidePageBlocker();
                                }
                            }
                        }

                        return true;
                    }
                    case SET_EDITION_POPUPS:
                        // The edition's article list is replaced only when the action carries this
                        // edition's GUID; lists for other editions are ignored. The raw List cast
                        // does not check element types.
                        if (hasParams) {
                            Object objList = params.get(Action.ActionParam.POPUPS);
                            Object objGuid = params.get(Action.ActionParam.EDITION_GUID);
                            if (objList instanceof List && mEdition != null && mEdition.getEditionGuid().equals(objGuid)) {
                                mEdition.setArticles((List) objList);
                            }
                        }

                        return true;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.handleAction(action);
    }

    @Override
    public ReaderEdition getReaderEdition() {
        return mEdition;
    }

    /**
     * Opens a second reader in popup mode on the given article, using the configured popup
     * activity class. When no class is configured, the current activity is passed to loadReader
     * instead of null. The layout id is inherited only when this reader was itself launched with
     * an activity class. Exceptions go to onContentException.
     */
    public void openPopupsList(BaseReaderPage currentPage) {
        try {
            if (usable()) {
                ContentOptions options = new ContentOptions();
                options.pageId = currentPage.getId();
                options.pageNum = currentPage.getPageNum();

                options.pageType = "popup";
                options.activityClass = mReaderManager.getClassManager().getPopupClass();
                options.fragmentClass = PSPopups.class;
                options.wasLoadedFromReader = true;

                AppCompatActivity activity = null;
                if (options.activityClass == null) {
                    activity = (AppCompatActivity) getActivity();
                }

                if (mContentOptions != null && mContentOptions.activityClass != null) {
                    options.layoutId = mContentOptions.layoutId;
                }

                mReaderManager.loadReader(getActivity(), activity, mEdition, options, mLoadListener);
            }
        } catch (Exception e) {
            onContentException(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    public void showPageBlocker() {
        try {
            if (mPagerBlocker != null) {
                // VISIBLE puts the blocker over the pager. hidePageBlocker uses GONE, so the
                // hidden blocker also takes no layout space.
                mPagerBlocker.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hidePageBlocker() {
        try {
            if (mPagerBlocker != null) {
                mPagerBlocker.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without an edition nothing loads, and INVALID_EDITION is reported instead of calling the
     * parent.
     */
    @Override
    public void loadContent(boolean force) {
        try {
            if (hasContent()) {
                super.loadContent(force);
            } else if (mLoadListener != null) {
                mLoadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the observed-pages list. For the normal page type only, it initializes PDFNet once
     * per process and installs a global link intercept. The intercept lives in the ActionUtils
     * singleton, which is why onDestroy clears it for the same page type.
     */
    @Override
    public void setupComponents() {
        super.setupComponents();

        try {
            mObservedPages = new ArrayList<>();
            if (mRequirePDFTron && "normal".equals(mPageType)) {
                if (!PDFNet.hasBeenInitialized()) {
                    try {
                        PDFNet.initialize(mReaderManager.getApplicationContext(), R.raw.pdfnet, "YOUR_PDFNET_LICENSE_KEY");
                    } catch (PDFNetException e) {
                        e.printStackTrace();
                    }
                }

                // Overlay links are stored as JSON in PDF URI actions
                ActionUtils.ActionInterceptCallback interceptCallback = (pdfTronActionParameter, viewCtrl) -> {
                    // mActionInProgress debounces links: while it is set, further link actions are
                    // taken but ignored until mResetActionInProgressRunnable runs after
                    // Consts.ACTION_DELAY.
                    if (!mActionInProgress) {
                        mActionInProgress = true;

                        try {
                            com.pdftron.pdf.Action pdfTronAction = pdfTronActionParameter.getAction();
                            if (pdfTronAction.getType() == com.pdftron.pdf.Action.e_URI) {
                                Obj obj = pdfTronAction.getSDFObj().findObj("URI");
                                if (obj != null) {
                                    String uri = obj.getAsPDFText();
                                    if (!TextUtils.isEmpty(uri)) {
                                        if (uri.startsWith("http://{")) {
                                            uri = uri.replaceFirst("http://", "");
                                        }

                                        if (uri.startsWith("{")) {
                                            MediaObject object = MediaObject.fromString(uri);
                                            if (object != null) {
                                                handleOverlayClicked(object);
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Posted for every intercepted action, ignored ones included. Earlier posts
                    // are not cancelled, so the flag resets at the first pending delay.
                    mHandler.postDelayed(mResetActionInProgressRunnable, Consts.ACTION_DELAY);

                    // Returns true for every action, non-URI ones included, which reports each one
                    // as handled to PDFNet.
                    return true;
                };

                ActionUtils.getInstance().setActionInterceptCallback(interceptCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the edition's page list, rebuilds the page groups from it, and then observes each
     * page so later per-page updates patch the groups in place. Does nothing until onCreateView
     * has run, because the page observers need the view lifecycle owner.
     */
    public void observePages() {
        if(mOnCreateViewCalled){
            IContentManager.IContentListListener<List<? extends BaseReaderPage>> listListener =
                    new IContentManager.IContentListListener<List<? extends BaseReaderPage>>() {
                        @Override
                        public void deliverContent(List<? extends BaseReaderPage> pages) {
                            try {
                                boolean dualPaged = false;
                                // Popup readers and an empty page type are never dual-paged.
                                // Otherwise a forced spread wins, and a normal spread applies only
                                // when not fitting to width.
                                if(!TextUtils.isEmpty(mPageType) && !mPageType.equals("popup")){
                                    if (forceDualPageSpread) {
                                        dualPaged = forceDualPageSpread;
                                    } else if (isDualPageSpread && !isFitToWidth) {
                                        dualPaged = true;
                                    }
                                }

                                // Order pages by page number, reversed for right-to-left
                                SparseArray<BaseReaderPage> mergedPages = new SparseArray<>();
                                // Keyed by page number, so for a duplicate number the last page
                                // wins. SparseArray keeps its keys sorted ascending; for example,
                                // pages 3, 1, 2 come out as 1, 2, 3, or as 3, 2, 1 right-to-left.
                                int size = pages.size();
                                for (int i = 0; i < size; i++) {
                                    BaseReaderPage page = pages.get(i);
                                    mergedPages.put(page.getPageNum(), page);
                                }

                                List<BaseReaderPage> orderedPages = new ArrayList<>();

                                int sparseSize = mergedPages.size();
                                if (!mReaderManager.getConfigManager().isRightToLeft()) {
                                    for (int i = 0; i < sparseSize; i++) {
                                        orderedPages.add(mergedPages.get(mergedPages.keyAt(i)));
                                    }
                                } else {
                                    for (int i = sparseSize -1; i >= 0; i--) {
                                        orderedPages.add(mergedPages.get(mergedPages.keyAt(i)));
                                    }
                                }

                                // Unchecked raw cast: the ordered pages are treated as T for the
                                // group container.
                                mPageGroups = new PageGroups<>((List<T>) (List) orderedPages, dualPaged);

                                // Taken before the UI-thread hop so every page observer binds to
                                // the same view lifecycle.
                                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

                                PSThreadManager.getInstance().submitOnUiThread(() -> {
                                    // Detaches observers from the earlier page list before new
                                    // ones are added. The list itself is not cleared here.
                                    for(LiveData<? extends BaseReaderPage> data : mObservedPages){
                                        data.removeObservers(lifecycleOwner);
                                    }

                                    for (BaseReaderPage page : pages) {
                                        ContentOptions options = new ContentOptions();
                                        options.pageId = page.getId();

                                        // Wraps the content manager's live page in a
                                        // DistinctLiveData whose comparison returns false whenever
                                        // no cached page exists yet.
                                        LiveData<ReaderPage> data = new DistinctLiveData<ReaderPage>() {
                                            @Override
                                            protected boolean equals(ReaderPage cacheData, ReaderPage newData) {
                                                if (cacheData != null) {
                                                    return cacheData.equals(newData);
                                                }

                                                return false;
                                            }

                                            @Override
                                            protected LiveData<ReaderPage> load() {
                                                // mEdition is read when load() runs, not when the
                                                // wrapper is built.
                                                return mReaderManager.getContentManager().getLivePage(mEdition.getId(), options);
                                            }
                                        }.asLiveData();

                                        mObservedPages.add(data);
                                        // Each update replaces the matching page through setPage,
                                        // which returns its group index, and then rewrites the
                                        // edition's page list. Only an update that lands in the
                                        // currently shown group refreshes the current page and
                                        // runs onPageChanged again.
                                        data.observe(lifecycleOwner, readerPage -> {
                                            if (readerPage != null && mPageGroups != null && mPageGroups.size() > 0) {
                                                int index = mPageGroups.setPage((T) readerPage);
                                                mEdition.setPages(mPageGroups.getPageList());

                                                if (mCurrentPageIndex == index) {
                                                    PageGroup currentPageGroup = mPageGroups.get(index);
                                                    updateCurrentPage(readerPage, index, currentPageGroup);

                                                    onPageChanged(index, false);
                                                }
                                            }
                                        });

                                        // Called once per page, inside the loop, with force set to
                                        // false.
                                        loadContent(false);
                                    }
                                });
                            } catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(ContentException exception) {
                            if (mLoadListener != null) {
                                mLoadListener.failed(exception);
                            }
                        }
                    };

            // This request carries mContentOptions, unlike the live-edition subscription in
            // loadEdition.
            mReaderManager.getContentManager().getPageList(mEdition.getId(), mContentOptions, listListener);
        }
    }

    @Override
    public void updateAdapter() {
        // The parent builds or keeps the adapter first; the edition is then passed to whichever
        // adapter results.
        super.updateAdapter();
        try {
            if (mPagesAdapter != null) {
                mPagesAdapter.setEdition(mEdition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Suppresses the next opening event, lets the parent update its spread mode, and then regroups
     * the pages from the edition: articles for a popup reader, pages otherwise.
     */
    @Override
    public void updateDoublePaged() {
        try {
            Log.d(TAG, "updateDoublePaged: ");

            alreadyTrackedOpening = true;

            super.updateDoublePaged();
            if (mEdition != null) {
                if ("popup".equals(mPageType)) {
                    loadPages((List<T>) (List) mEdition.getArticles());
                } else {
                    loadPages((List<T>) (List) mEdition.getPages());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the four edition and publication identifiers used by the opened and closed events. With
     * no edition the action gets none.
     */
    @Override
    public void addDefaultParams(Action action) {
        try {
            if (mEdition != null) {
                action.addParam(Action.ActionParam.EDITION_GUID, mEdition.getEditionGuid());
                action.addParam(Action.ActionParam.EDITION_NAME, mEdition.getName());
                action.addParam(Action.ActionParam.PUBLICATION_GUID, mEdition.getPublicationId());
                action.addParam(Action.ActionParam.PUBLICATION_NAME, mEdition.getPublicationName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Suppresses the next opening event and, after the parent switches the mode, regroups the
     * edition's pages. Unlike updateDoublePaged, it uses the pages even for a popup reader.
     */
    @Override
    public void setFitToWidth(boolean fitToWidth) {
        try {
            Log.d(TAG, "setFitToWidth: ");

            alreadyTrackedOpening = true;

            super.setFitToWidth(fitToWidth);
            if (mEdition != null) {
                loadPages((List<T>) (List) mEdition.getPages());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the page browser in containerId on the back stack. It gives the browser every page id
     * in group order, the current group and a copy of the edition's sections, then announces the
     * browser as visible. Without page groups nothing happens.
     */
    @Override
    public void showPageBrowser(@IdRes int containerId) {
        try {
            PageGroups pageGroups = getPageGroups();
            if (pageGroups != null) {
                ArrayList<String> list = new ArrayList<>();
                for (BaseReaderPage page : (List<BaseReaderPage>) pageGroups.getPageList()) {
                    list.add(page.getId());
                }

                Bundle args = new Bundle();
                args.putBoolean("arg_manual_load", true);

                PSPageBrowserFragment pageBrowser = new PSPageBrowserFragment();
                pageBrowser.setArguments(args);
                pageBrowser.setCurrentPageGroup((PageGroup) pageGroups.get(getCurrentPageIndex()));
                pageBrowser.setPageStrings(list);
                List<ReaderSection> sections = getEdition().getSections();
                // An edition without sections gets a browser without section tabs.
                ArrayList<ReaderSection> sectionsCopy = sections != null ? new ArrayList<>(sections) : new ArrayList<>();
                pageBrowser.setSections(sectionsCopy);

                // Added to the back stack so back removes the browser, with the same fade on the
                // way out.
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                                android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(containerId, pageBrowser)
                        .addToBackStack(null)
                        .commit();

                Action action = new Action(Action.ActionName.PAGEBROWSER_VISBILITY_CHANGED, TAG);
                action.addParam(Action.ActionParam.VISIBILITY, View.VISIBLE);
                mReaderManager.getActionManager().notify(action);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends EDITION_CLOSED with the default edition params, or nothing when no edition is set.
     * setEdition and onDestroy call it before the edition is replaced or cleared.
     */
    protected void trackEditionClosed(){
        try {
            if(mEdition != null) {
                Action action = new Action(Action.ActionName.EDITION_CLOSED, TAG);
                addDefaultParams(action);
                mReaderManager.getActionManager().notify(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the parent has no pending jump (-1), falls back to the page stored under savedPageRef.
     * Returns -1 when neither exists.
     */
    @Override
    public int getPostLoadPageJumpNum() {
        int postLoadNum = super.getPostLoadPageJumpNum();
        if(postLoadNum == -1){
            SharedPreferences internalPrefs = ReaderPreferences.getInternalPrefs();
            return internalPrefs.getInt("savedPageRef", -1);
        }

        return postLoadNum;
    }

    @Override
    public void setPostLoadPageJumpNum(int postLoadPageJumpNum) {
        super.setPostLoadPageJumpNum(postLoadPageJumpNum);
        // Only pages above 1 are stored. Setting 1 or less leaves any earlier stored value in
        // place.
        if(postLoadPageJumpNum > 1) {
            ReaderPreferences.addInternalPref("savedPageRef", postLoadPageJumpNum);
        }
    }

    @Override
    public void clearPostLoadPageJumpNum() {
        // Clears both the pending jump and the stored page, so a later lookup returns -1 and
        // loadEdition falls back to page 1.
        super.clearPostLoadPageJumpNum();

        ReaderPreferences.removeInternalPref("savedPageRef");
    }

    /**
     * Sends EDITION_OPENED unless alreadyTrackedOpening is set, and always resets the flag, so one
     * suppression covers exactly one call.
     */
    protected void trackEditionOpened(){
        try {
            if(mEdition != null && !alreadyTrackedOpening){
                Action action = new Action(Action.ActionName.EDITION_OPENED, TAG);
                addDefaultParams(action);
                mReaderManager.getActionManager().notify(action);
            }

            alreadyTrackedOpening = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
