/*
 * Builds one bookmarks tab per inner list of content and shows in it the bookmarks whose page type
 * matches the adapter's. makeFragment packs the tab number, page type and content into arguments,
 * which BookmarksFragment reads back in setupArguments. The fragment observes live bookmarks for
 * the edition it found and refilters the list on each update, so removals made through the
 * bookmark manager show without a manual refresh. Taps and long presses become actions sent to the
 * reader's action manager, and the fragment, as one of that manager's observers, handles the
 * selection and removal actions addressed to its tab number.
 */
package com.sollario.psreadersdk.adapter.bookmarks;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollario.psreadersdk.R;
import com.sollario.reader_sdk.adapter.BaseRecyclerViewAdapter;
import com.sollario.reader_sdk.adapter.PSContentAdapter;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.Action.ActionName;
import com.sollario.reader_sdk.component.action.Action.ActionParam;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.viewholders.BaseRecyclerViewVH;
import com.sollario.reader_sdk.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bookmarks tabs. Each tab lists the bookmarked pages of the page type given to the adapter for
 * the edition in its content list; a null edition lists the bookmarks of every edition, and an
 * empty list shows none.
 */
public class PSBookmarksAdapter extends PSContentAdapter {

    public PSBookmarksAdapter(FragmentManager fm, List<String> tabTitles, String pageType) {
        super(fm, tabTitles, pageType);
    }

    /**
     * The position indexes mItems, so it must be below the count of inner lists given to
     * updateItems.
     */
    @Override
    public Fragment makeFragment(int position) {
        // Content that is not Parcelable travels as null, the same as "every edition".
        ArrayList<Parcelable> items = new ArrayList<>();
        // Every item is kept, as null if need be, so item 0 of the list is still the tab's first
        // content.
        for (IContent item : mItems.get(position)) {
            items.add(item instanceof Parcelable ? (Parcelable) item : null);
        }

        Bundle args = new Bundle();
        args.putInt("arg_tab_num", position);
        args.putString("arg_page_type", mPageType);
        args.putParcelableArrayList("arg_items", items);

        BookmarksFragment fragment = new BookmarksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One tab's list. A tap opens the bookmark (OPEN_BOOKMARK, or OPEN_POPUP for articles) and a
     * long press asks for the selection mode (LONG_PRESS_BOOKMARK). In that mode taps select, and
     * the selection or the whole list is removed when an action names this tab (TAB_NUM).
     */
    public static class BookmarksFragment extends BaseFragment implements IActionListener {

        /**
         * Sent as the source of every action this fragment raises.
         */
        private static final String TAG = "PS_" + BookmarksFragment.class.getSimpleName();

        private int mTabNum;
        private String mPageType;
        /**
         * Stays null when the first item is null or not a ReaderEdition, and is then passed as
         * null to the bookmark manager.
         */
        private ReaderEdition mEdition;
        /**
         * False for a missing or empty list; then no bookmarks are observed and the tab stays
         * empty.
         */
        private boolean mHasItems;
        /**
         * Set only by a long press and cleared only by CANCEL_ACTION_MODE.
         */
        private boolean mSelecting;
        /**
         * Page ids, so two pages with the same id are selected together.
         */
        private final Set<String> mSelected = new HashSet<>();
        private RecyclerView mRecyclerView;
        private BookmarksListAdapter mAdapter;

        @Override
        public int getLayout() {
            return R.layout.ps_bookmarks_fragment;
        }

        @Override
        public void setupArguments(Bundle args) {
            mTabNum = args.getInt("arg_tab_num");
            // Falls back to "normal" when the argument is missing or null.
            mPageType = args.getString("arg_page_type", "normal");

            ArrayList<Parcelable> items = args.getParcelableArrayList("arg_items");
            mHasItems = items != null && !items.isEmpty();
            // Only the first item is looked at; for example, items [null] give mHasItems true and
            // mEdition null.
            if (mHasItems && items.get(0) instanceof ReaderEdition) {
                mEdition = (ReaderEdition) items.get(0);
            }
        }

        @Override
        public void setupViews(View view) {
            mRecyclerView = view.findViewById(R.id.bookmarksList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Both listeners go through getPage, which needs mRecyclerView set on the line above.
            mAdapter = new BookmarksListAdapter(this::onBookmarkClicked, this::onBookmarkLongClicked);
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        public void setupComponents() {
            try {
                // Registered once here; onResume and onPause only switch it on and off, and
                // onDestroy removes it.
                mReaderManager.getActionManager().addObserver(this);

                if (mHasItems) {
                    LiveData<List<ReaderPage>> bookmarks = mReaderManager.getBookmarkManager().getLiveBookmarksForEdition(mEdition);
                    if (bookmarks != null) {
                        // Tied to the view's lifecycle owner, so updates stop once the view is
                        // destroyed; each update rebuilds the shown list.
                        bookmarks.observe(getViewLifecycleOwner(), this::showBookmarks);
                    }
                }
            } catch (Exception e) {
                // A failure leaves the tab empty and without action handling if it happened before
                // the observer was added.
                e.printStackTrace();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            mReaderManager.getActionManager().enableObserver(this);
        }

        @Override
        public void onPause() {
            mReaderManager.getActionManager().disableObserver(this);
            super.onPause();
        }

        @Override
        public void onDestroy() {
            mReaderManager.getActionManager().removeObserver(this);
            super.onDestroy();
        }

        /**
         * A null list shows as empty; pages whose type differs from mPageType are dropped, so a
         * tab for "popup" hides "normal" pages.
         */
        private void showBookmarks(List<ReaderPage> pages) {
            List<ReaderPage> shown = new ArrayList<>();
            if (pages != null) {
                for (ReaderPage page : pages) {
                    if (TextUtils.equals(mPageType, page.getPageType())) {
                        shown.add(page);
                    }
                }
            }
            mAdapter.setList(shown);
        }

        /**
         * NO_POSITION comes back for a view that is not bound to an item, and callers then ignore
         * the event.
         */
        private ReaderPage getPage(View itemView) {
            int position = mRecyclerView.getChildAdapterPosition(itemView);
            return position != RecyclerView.NO_POSITION ? mAdapter.getList().get(position) : null;
        }

        private void onBookmarkClicked(View itemView) {
            ReaderPage page = getPage(itemView);
            if (page == null) {
                return;
            }

            // In selection mode a tap only toggles the page and opens nothing.
            if (mSelecting) {
                toggleSelected(page);
                return;
            }

            Action action;
            // Popup pages are opened by id, with the edition only when one is known; other pages
            // carry type, number and edition guid.
            if ("popup".equals(page.getPageType())) {
                action = new Action(ActionName.OPEN_POPUP, TAG, ActionParam.POPUP_ID, page.getId());
                if (mEdition != null) {
                    action.addParam(ActionParam.EDITION, mEdition);
                }
            } else {
                action = new Action(ActionName.OPEN_BOOKMARK, TAG, ActionParam.BOOKMARK, page.getId());
                action.addParam(ActionParam.PAGE_TYPE, page.getPageType());
                action.addParam(ActionParam.PAGE_NUM, page.getPageNum());
                action.addParam(ActionParam.EDITION_GUID, page.getEditionGuid());
            }
            mReaderManager.getActionManager().notify(action);
        }

        /**
         * Only the first long press enters selection mode and selects its page; later ones select
         * nothing, but LONG_PRESS_BOOKMARK is still sent each time, even when no page was found.
         */
        private boolean onBookmarkLongClicked(View itemView) {
            ReaderPage page = getPage(itemView);
            if (page != null && !mSelecting) {
                mSelecting = true;
                toggleSelected(page);
            }
            mReaderManager.getActionManager().notify(new Action(ActionName.LONG_PRESS_BOOKMARK, TAG));
            // Returning true consumes the long press, so the view does not also deliver a click.
            return true;
        }

        private void toggleSelected(ReaderPage page) {
            // remove returns false when the id was absent, so the id is added instead.
            if (!mSelected.remove(page.getId())) {
                mSelected.add(page.getId());
            }
            // Rebinds every row so the activated state follows the selection.
            mAdapter.notifyDataSetChanged();
        }

        /**
         * Removes the given bookmarks; the list follows through the live bookmarks.
         */
        private void removeBookmarks(boolean selectedOnly) {
            List<ReaderPage> toRemove = new ArrayList<>();
            if (mAdapter.getList() != null) {
                for (ReaderPage page : mAdapter.getList()) {
                    // Only pages currently shown can be removed; selected ids no longer in the
                    // list are dropped with the clear below.
                    if (!selectedOnly || mSelected.contains(page.getId())) {
                        toRemove.add(page);
                    }
                }
            }
            // Selection mode itself stays on until CANCEL_ACTION_MODE arrives.
            mSelected.clear();
            mReaderManager.getBookmarkManager().removeBookmarks(toRemove, mEdition, true);
        }

        @Override
        public boolean handleAction(Action action) {
            if (action == null) {
                return false;
            }

            HashMap<ActionParam, Object> params = action.getParams();
            Object tabNum = params != null ? params.get(ActionParam.TAB_NUM) : null;
            // A missing or non-Integer TAB_NUM means no tab; for example, TAB_NUM 1 leaves tab 0
            // untouched and returns false.
            boolean forThisTab = tabNum instanceof Integer && (int) tabNum == mTabNum;

            switch (action.getName()) {
                // Applies to every tab whatever its TAB_NUM, and still returns false so the action
                // counts as unhandled.
                case CANCEL_ACTION_MODE:
                    mSelecting = false;
                    mSelected.clear();
                    mAdapter.notifyDataSetChanged();
                    return false;
                case ACT_ON_SELECTION:
                    if (forThisTab) {
                        removeBookmarks(true);
                        return true;
                    }
                    return false;
                case REMOVE_ALL_BOOKMARKS:
                // Both names remove the whole shown list of this tab, filtered by page type, not
                // every bookmark of the edition.
                case REMOVE_ALL_BOOKMARKS_FOR_EDITION:
                    if (forThisTab) {
                        removeBookmarks(false);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        /**
         * Inner class so binding can read the fragment's mSelected.
         */
        private class BookmarksListAdapter extends BaseRecyclerViewAdapter<ReaderPage, BookmarkViewHolder> {

            private final View.OnLongClickListener mLongClickListener;

            BookmarksListAdapter(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
                super(clickListener);
                mLongClickListener = longClickListener;
            }

            @Override
            protected BookmarkViewHolder getViewHolder(View inflatedView, int viewType) {
                // The long-click listener is set on the row view itself; the click listener goes
                // through the base holder.
                inflatedView.setOnLongClickListener(mLongClickListener);
                return new BookmarkViewHolder(inflatedView, mItemClickListener);
            }

            @Override
            public int getLayout(int viewType) {
                return R.layout.item_bookmark;
            }

            @Override
            public void onBindViewHolder(BookmarkViewHolder holder, int position) {
                ReaderPage page = mList.get(position);
                String name = page.getDisplayName();
                // A null or empty display name falls back to the page number, for example "12".
                holder.title.setText(!TextUtils.isEmpty(name) ? name : String.valueOf(page.getPageNum()));
                // Activated rows mark the current selection.
                holder.itemView.setActivated(mSelected.contains(page.getId()));
            }
        }

        private static class BookmarkViewHolder extends BaseRecyclerViewVH {

            final TextView title;

            BookmarkViewHolder(View itemView, View.OnClickListener clickListener) {
                super(itemView, clickListener);
                title = itemView.findViewById(R.id.bookmarkTitle);
            }
        }
    }
}
