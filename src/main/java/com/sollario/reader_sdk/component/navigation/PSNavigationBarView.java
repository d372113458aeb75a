/*
 * Builds and drives a toolbar-style bar that holds optional tabs and three item groups (left,
 * middle, right), filled from a navigation-bar config and reported to a LoadingCallback. setup
 * styles the tabs and background, then setupAllItems sets mWaitingCount to the number of items and
 * runs setupItem for each one, which reuses, rebuilds or drops its view. Each item counts the
 * waiting counter down, image items only after their image is laid out or fails, and finishSetup
 * acts once it reaches zero. If any shown item changed, prioritiseItems first drops overlapping
 * items priority level by priority level; onNavigationBarViewLoaded then reveals the items and
 * clears the mIsUpdating flag that makes setup ignore calls while a build runs. As an action
 * observer the view also updates the page label, animates the bar in and out, and turns search
 * submissions into DO_SEARCH actions.
 */
package com.sollario.reader_sdk.component.navigation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.Action.ActionName;
import com.sollario.reader_sdk.component.action.Action.ActionParam;
import com.sollario.reader_sdk.component.action.IActionManager;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.images.ImageOptions;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.config.PSConfigItem;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState.ITEM_STATE;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBar;
import com.sollario.reader_sdk.component.object.config.PSConfigNavigationBarItems;
import com.sollario.reader_sdk.component.object.config.PSConfigTabBarSettings;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.styling.IStylingManager;
import com.sollario.reader_sdk.util.PSUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PSNavigationBarView extends RelativeLayout implements INavigationBarView {
    /**
     * Used as the log tag, as the source of DO_SEARCH actions and as the message of the failure
     * exception.
     */
    private static final String TAG = "PS_" + PSNavigationBarView.class.getSimpleName();
    private PSConfigNavigationBar mNavBarConfig;
    /**
     * Last item lists given to setupAllItems or setItemsList.
     */
    private PSConfigNavigationBarItems mAllItems;
    /**
     * Items pruned by prioritiseItems, replaced with a fresh collection on each pruning run and
     * filled by checkRemovedView.
     */
    private PSConfigNavigationBarItems mRemovedRepository;
    /**
     * setup sets HIDDEN and onNavigationBarViewLoaded sets VISIBLE; SETUP holds only until the
     * first of these or setLifeCycleState.
     */
    private NavBar_LifeCycle mLifeCycleState = NavBar_LifeCycle.SETUP;

    public enum NavBar_LifeCycle {
        SETUP,
        VISIBLE,
        HIDDEN
    }

    public enum NavBar_Area {
        MIDDLE,
        LEFT,
        RIGHT
    }

    private ReaderManager mReaderManager;
    /**
     * Items still to be finished in the current build; finishSetup acts only when this is zero, so
     * every path through setupItem and the item builders must decrement it exactly once per item.
     */
    private volatile int mWaitingCount;
    /**
     * True from the start of setup until onNavigationBarViewLoaded, while further setup calls
     * return at once.
     */
    private volatile boolean mIsUpdating;

    private AppBarLayout mAppBarLayout;
    private RelativeLayout mItemsContainer;
    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ViewGroup mItemsLeft;
    private ViewGroup mItemsMiddle;
    private ViewGroup mItemsRight;

    private boolean mLoaded;

    private TextView mSearchTitle;

    private IActionManager mActionManager;
    private View mRootView;
    private String mUniqueId;
    private View mKeyline;
    /**
     * Page label received while no page-number view existed; setupItem applies it when that view
     * is built.
     */
    private String mPendingPageLabel;
    /**
     * Whether the bar is shown; picks which animation toggleNavBar plays next.
     */
    private boolean mShowingToolbar;
    /**
     * Raised when a shown item was added or changed during a build; makes finishSetup prune
     * overlaps and is passed to the callback before being reset.
     */
    private volatile boolean mNavBarChanged;
    private LoadingCallback mLoadingCallback;

    /**
     * Posted after a page label change to rerun setup when the label's width changed.
     */
    private Runnable mNavBarUpdaterRunnable;

    private TextView mPageNumberLabel;
    /**
     * Width of the page label measured just before its text was last replaced, compared against
     * the new width by the updater runnable.
     */
    private int mCurrentPageNumberLabelWidth;

    /**
     * Per-area item states keyed by item index within the area; missing entries fall back to
     * DEFAULT in setupItem.
     */
    private SparseArray<ITEM_STATE> mStatesLeft;
    private SparseArray<ITEM_STATE> mStatesMiddle;
    private SparseArray<ITEM_STATE> mStatesRight;
    /**
     * Button moved and rotated together with the bar by the toggle animations.
     */
    private ImageView mToggleNavBarBtn;

    /**
     * Every constructor delegates to init, which inflates the layout and registers this view as an
     * action observer.
     */
    public PSNavigationBarView(Context context) {
        super(context);
        init(context);
    }

    public PSNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PSNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PSNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public PSConfigNavigationBarItems getItemsList() {
        return mAllItems;
    }

    @Override
    public void setItemsList(PSConfigNavigationBarItems allItems) {
        mAllItems = allItems;
    }

    public PSConfigNavigationBar getNavBarConfig() {
        return mNavBarConfig;
    }

    public void setNavBarConfig(PSConfigNavigationBar navBarConfig) {
        mNavBarConfig = navBarConfig;
    }

    @Override
    public OnClickListener getNavBarItemClickListener(Action action) {
        return mActionManager.getOnActionClickedListener(action);
    }

    public PSConfigNavigationBarItems getRemovedRepository() {
        return mRemovedRepository;
    }

    public TextView getSearchTitle() {
        return mSearchTitle;
    }

    public ImageView getToggleNavBarBtn() {
        return mToggleNavBarBtn;
    }

    public void setToggleNavBarBtn(ImageView mToggleNavBarBtn) {
        this.mToggleNavBarBtn = mToggleNavBarBtn;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean handleAction(Action action) {
        if (action != null) {
            ActionName name = action.getName();
            HashMap<ActionParam, Object> params = action.getParams();

            switch (name) {
                case PAGE_CHANGED:
                case EDITION_LOADED:
                    if (params != null) {
                        Object obj = params.get(ActionParam.PAGE_NUM_LABEL);
                        if (obj instanceof String) {
                            String newMessage = (String) obj;
                            updatePageLabel(newMessage, name == ActionName.EDITION_LOADED);
                            Log.d(TAG, "Action: " + name + " to " + newMessage);
                        }
                    }
                    return true;
                case NOT_SUPPORTED:
                    mReaderManager.getActionManager().handleNotSupported(getContext(), action);
                    return true;
                case NAVBAR_TOGGLE:
                    toggleNavBar();
                    Log.d(TAG, "Action: " + name);
                    return true;
            }
        }
        return false;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
    }

    public boolean isUpdating() {
        return mIsUpdating;
    }

    public void setUpdating(boolean isUpdating) {
        this.mIsUpdating = isUpdating;
    }

    public void onResume() {
        // init registered this observer; resume and pause switch it on and off, and destroy
        // removes it for good.
        mActionManager.enableObserver(this);
    }

    public void onPause() {
        mActionManager.disableObserver(this);
    }

    public void onDestroy() {
        mActionManager.removeObserver(this);
    }

    @Override
    public void onNavigationBarViewLoaded() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (mItemsContainer != null) {
                    toggleItemsVisibility(true);

                    mLifeCycleState = NavBar_LifeCycle.VISIBLE;
                    mItemsContainer.setVisibility(VISIBLE);
                    mIsUpdating = false;
                    mLoaded = true;

                    if (mLoadingCallback != null) {
                        mLoadingCallback.loaded(mNavBarChanged);
                        mNavBarChanged = false;
                    }
                }
            } else {
                post(this::onNavigationBarViewLoaded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes items that are over lapping other items
     */
    public void prioritiseItems() {
        try {
            if (mWaitingCount == 0) {
                mRemovedRepository = new PSConfigNavigationBarItems();

                boolean strategyFound = false;
                int priority = 0;
                while (!strategyFound) {
                    ViewGroup leftViewGroup = mItemsLeft;
                    ViewGroup rightViewGroup = mItemsRight;

                    // In right-to-left mode the side groups swap roles, so mItemsRight is tested
                    // as the starting group and its removals are recorded under area 0.
                    boolean rightToLeft = mReaderManager.getConfigManager().isRightToLeft();
                    if (rightToLeft) {
                        leftViewGroup = mItemsRight;
                        rightViewGroup = mItemsLeft;
                    }

                    int leftPosition = leftViewGroup.getLeft();
                    int leftWidth = PSUtils.calculateViewGroupWidth(leftViewGroup);
                    int leftEndPosition = leftPosition + leftWidth;

                    int rightPosition = rightViewGroup.getLeft();

                    // With an empty middle group the middle start falls back to the right group's
                    // start, so the middle checks compare against the right group instead.
                    int middlePosition = rightPosition;
                    if (mItemsMiddle.getChildCount() > 0) {
                        middlePosition = mItemsMiddle.getLeft();
                    }

                    int middleWidth = PSUtils.calculateViewGroupWidth(mItemsMiddle);
                    int middleEndPosition = middlePosition + middleWidth;

                    boolean isLeftOverFlowing;
                    // The left and middle test and the right and middle test run independently in
                    // one pass; the middle stack is read again for the second test because the
                    // first may already have removed some middle items.
                    if (leftEndPosition > middlePosition) {
                        //Item in left is overlapping item in middle, remove all at this strategy level.
                        Stack<View> childStackLeft = getChildrenWithPriority(leftViewGroup, priority);
                        Stack<View> childStackMiddle = getChildrenWithPriority(mItemsMiddle, priority);

                        while (!childStackLeft.empty()) {
                            View view = childStackLeft.pop();
                            checkRemovedView(view, 0);
                            leftViewGroup.removeView(view);
                        }

                        while (!childStackMiddle.empty()) {
                            View view = childStackMiddle.pop();
                            checkRemovedView(view, 2);
                            mItemsMiddle.removeView(view);
                        }

                        isLeftOverFlowing = true;
                    } else {
                        isLeftOverFlowing = false;
                    }

                    boolean isRightOverflowing;
                    if (rightPosition < middleEndPosition) {
                        //Item in right is overlapping item in middle, remove all at this strategy level.
                        Stack<View> childStackRight = getChildrenWithPriority(rightViewGroup, priority);
                        Stack<View> childStackMiddle = getChildrenWithPriority(mItemsMiddle, priority);

                        while (!childStackRight.empty()) {
                            View view = childStackRight.pop();
                            checkRemovedView(view, 1);
                            rightViewGroup.removeView(view);
                        }

                        while (!childStackMiddle.empty()) {
                            View view = childStackMiddle.pop();
                            checkRemovedView(view, 2);
                            mItemsMiddle.removeView(view);
                        }

                        isRightOverflowing = true;
                    } else {
                        isRightOverflowing = false;
                    }

                    boolean isOverLapping;
                    // The direct left-to-right test runs only when neither side overlapped the
                    // middle, since a middle overlap already removed items this pass.
                    if (!isLeftOverFlowing && !isRightOverflowing) {
                        if (leftEndPosition > rightPosition) {
                            //Item in left is overlapping item in right, remove all at this strategy level.
                            Stack<View> childStackLeft = getChildrenWithPriority(leftViewGroup, priority);
                            Stack<View> childStackRight = getChildrenWithPriority(rightViewGroup, priority);

                            while (!childStackLeft.empty()) {
                                View view = childStackLeft.pop();
                                checkRemovedView(view, 0);
                                leftViewGroup.removeView(view);
                            }

                            while (!childStackRight.empty()) {
                                View view = childStackRight.pop();
                                checkRemovedView(view, 1);
                                rightViewGroup.removeView(view);
                            }

                            isOverLapping = true;
                        } else {
                            isOverLapping = false;
                        }
                    } else {
                        isOverLapping = false;
                    }

                    // Only a pass without any removal ends the loop; priority still increments
                    // after that pass, which has no effect.
                    if (!isLeftOverFlowing && !isRightOverflowing && !isOverLapping) {
                        onNavigationBarViewLoaded();
                        strategyFound = true;
                    }

                    priority++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove all items from all layouts
     */
    @Override
    public void removeAllItems() {
        if (mItemsLeft != null) {
            mItemsLeft.removeAllViews();
        }

        if (mItemsMiddle != null) {
            mItemsMiddle.removeAllViews();
        }

        if (mItemsRight != null) {
            mItemsRight.removeAllViews();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    /**
     * The callback is stored before the busy check, so a call made during a running build replaces
     * the callback that build will report to, while its other arguments are dropped.
     */
    public void setup(final Context context, @NonNull final PSConfigNavigationBar navBarConfig, @Nullable String unqId, boolean hideItems, boolean showTabs, @Nullable final LoadingCallback loadingCallback) {
        try {
            this.mLoadingCallback = loadingCallback;
            if (mIsUpdating) {
                return;
            }
            this.mLoaded = false;
            this.mLifeCycleState = NavBar_LifeCycle.HIDDEN;
            this.mIsUpdating = true;
            // When hideItems is set, the container and items stay invisible until
            // onNavigationBarViewLoaded reveals them.
            if (mItemsContainer != null && hideItems) {
                mItemsContainer.setVisibility(INVISIBLE);
                toggleItemsVisibility(false);
            }
            this.mUniqueId = unqId;
            if (navBarConfig != null) {
                this.mNavBarConfig = navBarConfig;

                if (navBarConfig.settings != null) {
                    if (mTabLayout != null) {
                        if (showTabs) {
                            //Just use whatever's set by navbar
                            mTabLayout.setBackgroundColor(navBarConfig.settings.backgroundColor);
                            PSConfigTabBarSettings tabBarSettings = navBarConfig.settings.tabBarSettings;
                            if (tabBarSettings != null) {
                                if (tabBarSettings.mHairlineColor != 0) {
                                    mTabLayout.setSelectedTabIndicatorColor(navBarConfig.settings.tabBarSettings.mHairlineColor);
                                }

                                // ColorStateList picks the first entry whose states match, so
                                // selected comes first and the empty set last as the catch-all.
                                // The current tab colours are read as defaults, and a zero colour
                                // in the settings keeps that default.
                                final int[][] states = new int[][]{
                                        new int[]{android.R.attr.state_selected},
                                        new int[]{android.R.attr.state_enabled},
                                        new int[]{}
                                };

                                ColorStateList state = mTabLayout.getTabTextColors();
                                final int[] colors = new int[]{
                                        state.getColorForState(states[0], 0),
                                        state.getColorForState(states[1], 0),
                                        state.getColorForState(states[2], 0)
                                };

                                if (tabBarSettings.mSelectedTabTextColor != 0) {
                                    colors[0] = tabBarSettings.mSelectedTabTextColor;
                                }

                                if (tabBarSettings.mTabTextColor != 0) {
                                    colors[1] = tabBarSettings.mTabTextColor;
                                    colors[2] = tabBarSettings.mTabTextColor;
                                }

                                mTabLayout.setTabTextColors(new ColorStateList(states, colors));
                            }

                            mTabLayout.setVisibility(VISIBLE);
                        } else {
                            mTabLayout.setVisibility(GONE);
                        }
                    }

                    // Background colour and corner radius, the radius given in dp and converted
                    // below.
                    int bgColour = navBarConfig.settings.backgroundColor;
                    int cornerRadius = navBarConfig.settings.bkgCornerRadius;

                    if (mToolbar != null) {
                        // With a shadow, a mutable copy of a layered drawable is recoloured and
                        // inset; without one, the plain colour is applied to this view and the
                        // toolbar.
                        if (navBarConfig.settings.requiresShadow) {

                            IStylingManager.isColorDark(bgColour);

                            int darkenColour = IStylingManager.colorHexStringToColorIntOrInvalid("#DFDFDF");

                            IStylingManager.colorHexStringToColorIntOrInvalid("#88333333");

                            // Example: an 8 dp radius at density 2 gives 16 px; shadowDepth at
                            // density 2 is 3.25 times 2, which is 6.5 and truncates to 6 px.
                            float cornerRadiusPx =
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            cornerRadius,
                                            getResources().getDisplayMetrics());
                            int cornerRadiusPxInt = (int) cornerRadiusPx;

                            double shadowDepth =
                                    3.25
                                            * getResources()
                                            .getDisplayMetrics()
                                            .density;
                            int shadowDepthInt = (int) shadowDepth;

                            float shadowCornerDip = 4f;

                            float shadowCornerPx =
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                            shadowCornerDip,
                                            getResources().getDisplayMetrics());
                            int shadowCornerPxInt = (int) shadowCornerPx;

                            Drawable layers =
                                    getResources().getDrawable(R.drawable.background_curved_shadow);
                            LayerDrawable layerDrawable = (LayerDrawable) layers;
                            // mutate gives this copy its own state, so recolouring it does not
                            // change other drawables loaded from the same resource.
                            LayerDrawable ld = (LayerDrawable) layerDrawable.mutate();

                            GradientDrawable shape =
                                    (GradientDrawable) ld.findDrawableByLayerId(R.id.navi_layer_foundation);
                            if (shape != null) {
                                shape.setColor(Color.WHITE);
                            }

                            GradientDrawable shapeShadowFade =
                                    (GradientDrawable) ld.findDrawableByLayerId(R.id.navi_layer_shadow);

                            if (shapeShadowFade != null) {
                                // A header fades its shadow from top to bottom, a footer from
                                // bottom to top.
                                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                                if (navBarConfig.settings.isHeader) {
                                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                                }
                                shapeShadowFade.setOrientation(orientation);

                                shapeShadowFade.setCornerRadius(cornerRadiusPxInt);
                            }

                            GradientDrawable shapeShadowFadeOverlay =
                                    (GradientDrawable) ld.findDrawableByLayerId(R.id.navi_layer_darken);
                            if (shapeShadowFadeOverlay != null) {
                                shapeShadowFadeOverlay.setColor(darkenColour);
                                shapeShadowFadeOverlay.setCornerRadius(cornerRadiusPxInt);
                            }

                            GradientDrawable shapeBackground =
                                    (GradientDrawable) ld.findDrawableByLayerId(R.id.navi_layer_background);
                            if (shapeBackground != null) {
                                shapeBackground.setColor(bgColour);

                                // Radii go top-left, top-right, bottom-right, bottom-left, as x
                                // and y pairs; a header rounds its bottom corners, otherwise the
                                // top corners are rounded.
                                int topRadius = cornerRadiusPxInt;
                                int bottomRadius = 0;

                                if (navBarConfig.settings.isHeader) {
                                    topRadius = 0;
                                    bottomRadius = cornerRadiusPxInt;
                                }

                                shapeBackground.setCornerRadii(new float[]{
                                        topRadius, topRadius,
                                        topRadius, topRadius,
                                        bottomRadius, bottomRadius,
                                        bottomRadius, bottomRadius});
                            }

                            // Layers 2 and 3 are inset on the bottom for a header and on the top
                            // otherwise, by the shadow depth and the shadow corner size.
                            if (navBarConfig.settings.isHeader) {
                                //layer, left, top, right, bottom
                                ld.setLayerInset(2, 0, 0, 0, shadowDepthInt);
                                ld.setLayerInset(3,
                                        0, 0,
                                        0, shadowCornerPxInt);
                            } else {
                                ld.setLayerInset(2, 0, shadowDepthInt, 0, 0);
                                ld.setLayerInset(3,
                                        0, shadowCornerPxInt,
                                        0, 0);
                            }

                            this.mToolbar.setBackground(ld);
                        } else {
                            setBackgroundColor(bgColour);
                        }
                    }
                }

                //Setup items
                setupAllItems(context, navBarConfig.items);
            } else {
                // A null config is reported as a failure through the callback.
                failedToLoad();
            }
        } catch (Exception e) {
            e.printStackTrace();
            failedToLoad();
        }
    }

    /**
     * Overloads fill in defaults: without unqId it is null, without showTabs the tabs are hidden,
     * and the shortest form also hides items until they are loaded.
     */
    public void setup(final Context context, @NonNull final PSConfigNavigationBar navBarConfig, @Nullable String unqId, boolean hideItems, @Nullable final LoadingCallback loadingCallback) {
        this.setup(context, navBarConfig, unqId, hideItems, false, loadingCallback);
    }

    @Override
    public void setup(final Context context, @NonNull final PSConfigNavigationBar navBarConfig, @Nullable final LoadingCallback loadingCallback) {
        this.setup(context, navBarConfig, true, loadingCallback);
    }

    @Override
    public void setup(final Context context, @NonNull final PSConfigNavigationBar navBarConfig, boolean hideItems, @Nullable final LoadingCallback loadingCallback) {
        this.setup(context, navBarConfig, null, hideItems, loadingCallback);
    }

    @Override
    public void setupAllItems(Context context, @NonNull PSConfigNavigationBarItems allItems) {
        try {
            if (allItems != null) {
                this.mAllItems = allItems;
                // The counter is set to the full count before any item is built, so it cannot
                // reach zero until all three groups have been processed.
                this.mWaitingCount = allItems.getItemCount();

                List<PSConfigItem> middleItems = allItems.middle;
                // Right-to-left reverses a copy of the middle list and leaves the config's own
                // list unchanged.
                if (mReaderManager.getConfigManager().isRightToLeft()) {
                    List<PSConfigItem> newList = new ArrayList<>(middleItems);
                    Collections.reverse(newList);
                    middleItems = newList;
                }

                // Middle items are built before the side groups, so a text2 title in the middle
                // exists before any search item in the sides looks it up.
                setupItems(context, mItemsMiddle, mStatesMiddle, middleItems);

                setupItems(context, mItemsLeft, mStatesLeft, allItems.left);

                setupItems(context, mItemsRight, mStatesRight, allItems.right);
            } else {
                // With no callback there is nobody to notify, and failedToLoad would do nothing
                // anyway.
                if (mLoadingCallback != null) {
                    failedToLoad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            failedToLoad();
        }
    }

    @Override
    public void setupItems(final Context context, ViewGroup layout, SparseArray<ITEM_STATE> states, @NonNull List<PSConfigItem> items) {
        if (context != null && layout != null && items != null) {
            try {
                int offset = 0;
                for (int i = 0, len = items.size(); i < len; i++) {
                    PSConfigItem item = items.get(i);
                    offset = setupItem(context, layout, item, states, i, offset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int setupItem(final Context context,
                         final ViewGroup layout,
                         final PSConfigItem item,
                         SparseArray<ITEM_STATE> states,
                         int index,
                         int offset) {
        if (context != null && layout != null && item != null) {
            try {
                // The state comes from the area's state map for this index; the item's DEFAULT
                // state is used when the requested one is missing.
                ITEM_STATE itemState = states.get(index);
                if (itemState == null) {
                    itemState = ITEM_STATE.DEFAULT;
                }

                PSConfigItemState state = item.getState(itemState);
                if (state == null) {
                    state = item.getState(ITEM_STATE.DEFAULT);
                    Log.e(TAG, "State: " + itemState.name() + " requested for type:" + item.type +
                            ", action: " + state.action.name +
                            " and url: " + state.url +
                            " was not found, using " + ITEM_STATE.DEFAULT.name());
                } else {
                    Log.i(TAG, "Item: " + state.label + " & state: " + itemState.name());
                }

                boolean isDiff = false;
                boolean found = false;

                //Look for an existing view for this item
                int childCount = layout.getChildCount();
                for (int n = 0; n < childCount; n++) {
                    View child = layout.getChildAt(n);
                    Object tagGuid = child.getTag(R.id.tag_itemGuid);
                    Object tagItemState = child.getTag(R.id.tag_itemState);

                    if (tagGuid instanceof String &&
                            tagItemState instanceof PSConfigItemState) {
                        String currentGuid = (String) tagGuid;
                        PSConfigItemState currentState = (PSConfigItemState) tagItemState;

                        if (currentGuid.equalsIgnoreCase(item.mGuid)) {
                            found = true;
                            if (!currentState.equals(state)) {
                                isDiff = true;
                            }
                            break;
                        }
                    }
                }

                // Redraw when the item has no view yet or its state changed.
                boolean shouldRedraw = isDiff || !found;

                // Unchanged or already present items always count as shown; a new item counts only
                // if its state is enabled. Only shown items can raise mNavBarChanged, and once
                // raised it stays set until the callback is told.
                boolean shouldBeShown = !shouldRedraw || found || state.isEnabled(context);

                if (!mNavBarChanged && shouldBeShown) {
                    mNavBarChanged = shouldRedraw;
                }

                if (shouldRedraw) {
                    if (state != null &&
                            state.isEnabled(mReaderManager.getApplicationContext())) {
                        final PSNavigationBarItemView itemView;

                        // Unknown types get a blank text view and count themselves down here,
                        // because no builder did it for them.
                        if ("image".equals(item.type)) {
                            itemView = setupImageNaviItem(context, item, state);
                        } else if ("text".equals(item.type) || "pageNumberSpinner".equals(item.type) || "text2".equals(item.type)) {
                            itemView = setupTextNaviItem(context, item, state);
                        } else if ("search".equals(item.type)) {
                            itemView = setupSearchNaviItem(context, item, state);
                        } else {
                            itemView = new PSNavigationBarItemTextView(context);
                            mWaitingCount--;
                        }
                        itemView.setAction(state.action);

                        if (itemView.getOnClickListener() == null) {
                            itemView.setOnClickListener(getNavBarItemClickListener(itemView.getAction()));
                        }

                        // A non-clickable state clears the listener, including any the item view
                        // set up itself.
                        if (!state.clickable) {
                            itemView.setOnClickListener(null);
                        }

                        itemView.setParentView(layout);

                        setupNaviItemLayoutParams(itemView, item, state);

                        setupNaviItemContentViewLayoutParams(itemView, item, state);

                        itemView.setTag(R.id.tag_itemConfig, item);
                        itemView.setTag(R.id.tag_itemGuid, item.mGuid);
                        itemView.setTag(R.id.tag_itemState, state);

                        // Hidden states carry an INVISIBLE tag that toggleItemsVisibility applies
                        // in place of the default visibility; a null tag means default.
                        Integer tagVisibility = state.hidden ? INVISIBLE : null;
                        itemView.setTag(R.id.tag_itemVisibility, tagVisibility);

                        // Kept invisible until onNavigationBarViewLoaded shows the items.
                        itemView.setVisibility(INVISIBLE);

                        // A found view is replaced at the same position the new view takes.
                        if (found) {
                            layout.removeViewAt(index - offset);
                        }

                        layout.addView(itemView, index - offset);

                        // The group wraps its content so its width reflects the items for the
                        // overlap checks.
                        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layout.setLayoutParams(layoutParams);

                        // A label that arrived before this view existed was kept in
                        // mPendingPageLabel. It is applied now and cleared so it is not applied
                        // again.
                        if ("pageNumberSpinner".equals(item.type) && !TextUtils.isEmpty(mPendingPageLabel)) {
                            updatePageLabel(mPendingPageLabel, false);
                            mPendingPageLabel = null;
                        }

                        // Items other than images counted themselves done when built; now that
                        // the view is in place, the last of them finishes the setup.
                        if (!"image".equals(item.type)) {
                            finishSetup();
                        }
                    } else {
                        // A disabled item loses any existing view, and offset grows so the
                        // following items close the gap.
                        if (found) {
                            layout.removeViewAt(index - offset);
                        }

                        offset++;
                        mWaitingCount--;

                        finishSetup();
                    }
                } else {
                    mWaitingCount--;

                    finishSetup();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return offset;
    }

    /**
     * The image item counts down only once the image is delivered and its content view has a
     * measured width and has been laid out, or when loading fails, so pruning sees the real width.
     * The layout listener removes itself on that first valid pass.
     */
    protected PSNavigationBarItemView setupImageNaviItem(Context context, PSConfigItem item, PSConfigItemState state) {
        try {
            PSNavigationBarItemView itemView = new PSNavigationBarItemImageView(context);
            itemView.setUrl(state.url);

            IContentManager.IContentListener contentListener = new IContentManager.IContentListener<ByteContent>() {
                @Override
                public void deliverContent(ByteContent content) {
                    itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (itemView.getContentView().getMeasuredWidth() > 0 &&
                                    itemView.getContentView().isLaidOut()) {
                                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mWaitingCount--;
                                finishSetup();
                            }
                        }
                    });

                    mReaderManager.getStylingManager().setViewTint(itemView.getContentView(), state.tintColor);
                }

                @Override
                public void failed(ContentException e) {
                    mReaderManager.getStylingManager().setViewTint(itemView.getContentView(), state.tintColor);
                    mWaitingCount--;

                    finishSetup();
                }
            };

            ImageOptions imageOptions = new ImageOptions();
            // With a unique id, images are requested under that id's temp directory.
            if (!TextUtils.isEmpty(mUniqueId)) {
                imageOptions.requestedPath = ReaderManager.getInstance().getPathManager().getTempDirFor(mUniqueId);
            }

            ImageView imageView = (ImageView) itemView.getContentView();
            // The url tag is set on the image view before loading starts.
            imageView.setTag(R.id.tag_imageUrl, itemView.getUrl());

            mReaderManager.getImageManager().loadImage(imageView,
                    itemView.getUrl(),
                    imageOptions,
                    contentListener);

            return itemView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A pageNumberSpinner view is kept as mPageNumberLabel and gets its text from updatePageLabel
     * rather than from the state label; a text2 view becomes mSearchTitle for the search item. A
     * tint of 0 means black, and a font style or minimum width of -1 means unset.
     */
    protected PSNavigationBarItemView setupTextNaviItem(Context context, PSConfigItem item, PSConfigItemState state) {
        try {
            PSNavigationBarItemTextView itemView = new PSNavigationBarItemTextView(context);
            View view = itemView.getContentView();

            if (view instanceof TextView) {
                TextView textContent = (TextView) view;
                if ("pageNumberSpinner".equals(item.type)) {
                    mPageNumberLabel = textContent;
                } else if (!TextUtils.isEmpty(state.label)) {
                    textContent.setText(state.label);
                }

                textContent.setTextColor(state.tintColor == 0 ? Color.BLACK : state.tintColor);

                if (state.fontSize > 0) {
                    textContent.setTextSize(state.fontSize);
                }

                if (state.fontStyle != -1) {
                    textContent.setTypeface(textContent.getTypeface(), state.fontStyle);
                }

                if (state.minWidth != -1) {
                    // Example: a minimum width of 40 dp at density 2 gives 80 px.
                    float minWidthDip =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    state.minWidth,
                                    getResources().getDisplayMetrics());
                    textContent.setMinWidth((int) minWidthDip);
                }

                if ("text2".equals(item.type)) {
                    mSearchTitle = textContent;
                }
                // Counted down only when the content is a TextView; other content views leave the
                // item pending.
                mWaitingCount--;
            }

            return itemView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opening the search view hides the title and copies its text, without quotes, into the query
     * box; closing it shows the title again. Submitting goes through submitSearchQuery.
     */
    protected PSNavigationBarItemView setupSearchNaviItem(Context context, PSConfigItem item, PSConfigItemState state) {
        try {
            final PSNavigationBarItemSearchView itemView = new PSNavigationBarItemSearchView(context);
            final SearchView searchView = (SearchView) itemView.getContentView();

            searchView.setBackgroundColor(mNavBarConfig.settings.backgroundColor);

            searchView.setIconifiedByDefault(true);

            searchView.setOnSearchClickListener((View view) -> {
                if (mSearchTitle != null) {
                    mSearchTitle.setVisibility(GONE);

                    String storedQuery = mSearchTitle.getText().toString();
                    String trimmedQuery = !TextUtils.isEmpty(storedQuery) ? storedQuery.replace("\"", "") : storedQuery;
                    searchView.setQuery(trimmedQuery, false);
                }
            });

            if (mReaderManager.getConfigManager().isRightToLeft()) {
                itemView.setLayoutDirection(LAYOUT_DIRECTION_RTL);
                itemView.updateLayoutDirection(itemView);
            }

            searchView.setOnCloseListener(() -> {
                if (mSearchTitle != null) {
                    mSearchTitle.setVisibility(VISIBLE);
                }
                return false;
            });

            PSConfigItemState stateConfig = item.getCurrentConfigItemState();

            if (stateConfig != null) {
                itemView.updateTintColour(stateConfig);
            }

            // Stops the keyboard from taking over the screen with a full-screen editor, for
            // example in landscape.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            SearchManager searchManager = (SearchManager) mReaderManager.getApplicationContext().getSystemService(Context.SEARCH_SERVICE);

            // Suggestions are wired only when the context is an AppCompatActivity and the config
            // enables them.
            if (context instanceof AppCompatActivity && mReaderManager.getConfigManager().shouldShowSearchSuggestions()) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(((AppCompatActivity) context).getComponentName()));
            }

            searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                @Override
                public boolean onSuggestionSelect(int position) {
                    return false;
                }

                @Override
                public boolean onSuggestionClick(int position) {
                    // A chosen suggestion is submitted directly, using the cursor's column at
                    // index 2 as the query.
                    Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                    cursor.moveToPosition(position);

                    String query = cursor.getString(2);

                    searchView.setQuery(query, true);

                    return true;
                }
            });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    submitSearchQuery(searchView, query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });

            // Collapse the search view (set to defaults)
            searchView.setIconified(true);

            // Tapping the title opens the search view with the title text, without quotes, as the
            // query; this only works when a text2 title was built before this item.
            if (mSearchTitle != null) {
                mSearchTitle.setOnClickListener((View v) -> {
                            searchView.setIconified(false);
                            searchView.setQuery(mSearchTitle.getText().toString().replace("\"", ""), false);
                        }
                );
            }
            mWaitingCount--;

            return itemView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Items get wrap-content width, full height and vertical centring inside the group.
     */
    protected void setupNaviItemLayoutParams(PSNavigationBarItemView itemView, PSConfigItem item, PSConfigItemState state) {
        try {
            LinearLayout.LayoutParams layoutParams = null;
            if (!item.type.equals("")) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
            itemView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Content height can be a percentage of the toolbar's measured height. Example: a 112 px
     * toolbar with 50 gives 56 px; before the toolbar is measured the height is 0.
     */
    protected void setupNaviItemContentViewLayoutParams(PSNavigationBarItemView itemView, PSConfigItem item, PSConfigItemState state) {
        try {
            if (!item.type.equals("")) {
                FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) itemView.getContentView().getLayoutParams();
                contentLayoutParams.gravity = Gravity.CENTER;

                if (state.heightPercentage > 0) {
                    int height = mToolbar.getMeasuredHeight();
                    float percentage = state.heightPercentage / 100f;
                    contentLayoutParams.height = Math.round((percentage * height));
                    itemView.getContentView().setLayoutParams(contentLayoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the visibility of the NavBar items based on if a tag is set.
     *
     * @param shouldShow whether the items should be made visible
     */
    @Override
    public void toggleItemsVisibility(boolean shouldShow) {
        synchronized (mItemsContainer) {
            if (mItemsContainer != null) {
                int defVisibility = shouldShow ? VISIBLE : INVISIBLE;

                if (mItemsLeft != null) {
                    int childCount = mItemsLeft.getChildCount();
                    for (int n = 0; n < childCount; n++) {
                        View child = mItemsLeft.getChildAt(n);
                        if (child.getTag(R.id.tag_itemVisibility) instanceof Integer) {
                            child.setVisibility((int) child.getTag(R.id.tag_itemVisibility));
                        } else {
                            child.setVisibility(defVisibility);
                        }
                    }
                }

                if (mItemsMiddle != null) {
                    int childCount = mItemsMiddle.getChildCount();
                    for (int n = 0; n < childCount; n++) {
                        View child = mItemsMiddle.getChildAt(n);
                        if (child.getTag(R.id.tag_itemVisibility) instanceof Integer) {
                            child.setVisibility((int) child.getTag(R.id.tag_itemVisibility));
                        } else {
                            child.setVisibility(defVisibility);
                        }
                    }
                }

                if (mItemsRight != null) {
                    int childCount = mItemsRight.getChildCount();
                    for (int n = 0; n < childCount; n++) {
                        View child = mItemsRight.getChildAt(n);
                        if (child.getTag(R.id.tag_itemVisibility) instanceof Integer) {
                            child.setVisibility((int) child.getTag(R.id.tag_itemVisibility));
                        } else {
                            child.setVisibility(defVisibility);
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is flipped before the animation starts, so a second call during an animation plays
     * the reverse.
     */
    public void toggleNavBar() {
        try {
            AnimatorSet animSetXY;
            if (mShowingToolbar) {
                mShowingToolbar = false;
                animSetXY = hideToolbarAnim();
            } else {
                mShowingToolbar = true;
                animSetXY = showToolbarAnim();
            }
            animSetXY.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePageLabel(String msg, boolean pending) {
        if (mPageNumberLabel != null && msg != null) {
            mCurrentPageNumberLabelWidth = mPageNumberLabel.getMeasuredWidth();
            mPageNumberLabel.setText(msg);

            mPageNumberLabel.removeCallbacks(mNavBarUpdaterRunnable);
            mPageNumberLabel.postDelayed(mNavBarUpdaterRunnable, 100);
        } else if (pending) {
            mPendingPageLabel = msg;
        }
    }

    /**
     * areaIndex 0 records into left, 1 into right and 2 into middle; each list is created on first
     * use and other indexes are ignored.
     */
    protected void checkRemovedView(View view, int areaIndex) {
        try {
            if (view != null && view.getTag(R.id.tag_itemConfig) instanceof PSConfigItem) {
                PSConfigItem item = (PSConfigItem) view.getTag(R.id.tag_itemConfig);

                switch (areaIndex) {
                    case 0:
                        if (mRemovedRepository.left == null) {
                            mRemovedRepository.left = new ArrayList<>();
                        }
                        mRemovedRepository.left.add(item);
                        break;
                    case 1:
                        if (mRemovedRepository.right == null) {
                            mRemovedRepository.right = new ArrayList<>();
                        }
                        mRemovedRepository.right.add(item);
                        break;
                    case 2:
                        if (mRemovedRepository.middle == null) {
                            mRemovedRepository.middle = new ArrayList<>();
                        }
                        mRemovedRepository.middle.add(item);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each item finishes; does nothing until the last pending item is done, then
     * prunes if anything changed or reveals the bar directly.
     */
    protected void finishSetup() {
        if (mWaitingCount == 0) {
            if (mNavBarChanged) {
                prioritiseItems();
            } else {
                onNavigationBarViewLoaded();
            }
        }
    }

    /**
     * Extracts all child NavBar items of a given priority level.
     *
     * @param layout   the target ViewGroup to get the children from
     * @param priority the priority level to match
     * @return a Stack containing all child Views that have a matching priority level
     */
    protected Stack<View> getChildrenWithPriority(ViewGroup layout, int priority) {
        Stack<View> children = new Stack<>();

        try {
            int childCount = layout.getChildCount();
            for (int n = 0; n < childCount; n++) {
                View child = layout.getChildAt(n);
                Object tag = child.getTag(R.id.tag_itemConfig);
                if (tag instanceof PSConfigItem) {
                    PSConfigItem navBarItem = (PSConfigItem) tag;
                    PSConfigItemState state = navBarItem.getState(ITEM_STATE.DEFAULT);
                    if (state != null && state.priority == priority) {
                        children.add(child);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return children;
    }

    /**
     * Reports CONFIG_INCOMPLETE to the current callback, if there is one.
     */
    private void failedToLoad() {
        if (mLoadingCallback != null) {
            mLoadingCallback.failed(new ContentException(ContentException.Reason.CONFIG_INCOMPLETE, TAG));
        }
    }

    /**
     * Moves the bar and button up by this view's bottom edge, which takes the bar fully off the
     * top, and turns the button 180 degrees.
     */
    private AnimatorSet hideToolbarAnim() {
        AnimatorSet animSetXY = new AnimatorSet();

        ObjectAnimator moveBar = ObjectAnimator.ofFloat(this, TRANSLATION_Y, -getBottom());
        moveBar.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator moveButton = ObjectAnimator.ofFloat(mToggleNavBarBtn, TRANSLATION_Y, -getBottom());
        moveButton.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator rotate = ObjectAnimator.ofFloat(mToggleNavBarBtn, ROTATION, 180);
        rotate.setInterpolator(new AccelerateInterpolator());

        animSetXY.playTogether(moveBar, moveButton, rotate);
        return animSetXY;
    }

    /**
     * Inflates into this view and returns this view as the root, or null on failure.
     */
    private View inflateRootView(Context context) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.navigation_bar_with_tabs, this, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Set up the NavBar View
     *
     * @param context Application or Activity context
     */
    private void init(Context context) {
        try {
            if (!isInEditMode()) {
                mReaderManager = ReaderManager.getInstance();
                mActionManager = mReaderManager.getActionManager();

                mActionManager.addObserver(this);

                mStatesLeft = new SparseArray<>();
                mStatesMiddle = new SparseArray<>();
                mStatesRight = new SparseArray<>();

                View rootView = inflateRootView(context);
                if (rootView != null) {
                    mShowingToolbar = true;
                    mRootView = rootView;

                    mTabLayout = rootView.findViewById(R.id.tabLayout);

                    mAppBarLayout = rootView.findViewById(R.id.appBarLayout);

                    mToolbar = rootView.findViewById(R.id.toolbar);
                    if (mToolbar != null) {
                        mToolbar.setTitle("");

                        mItemsContainer = mToolbar.findViewById(R.id.toolbar_itemsContainer);
                        if (mItemsContainer != null) {
                            mItemsLeft = mItemsContainer.findViewById(R.id.toolbar_itemsLeft);
                            mItemsMiddle = mItemsContainer.findViewById(R.id.toolbar_itemsMiddle);
                            mItemsRight = mItemsContainer.findViewById(R.id.toolbar_itemsRight);
                        }

                        mKeyline = mToolbar.findViewById(R.id.toolbar_keyline);

                        // Posted only on mPageNumberLabel, so that label exists when this runs. A
                        // changed width reruns setup without hiding items so overlaps are checked
                        // again.
                        mNavBarUpdaterRunnable = () -> {
                            int newWidth = mPageNumberLabel.getMeasuredWidth();
                            if (mCurrentPageNumberLabelWidth != newWidth) {
                                setup(getContext(), mNavBarConfig, false, mLoadingCallback);
                            }
                        };
                    }
                }

                mPendingPageLabel = null;
                mLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the bar and button to their resting place and turns the button back to 0 degrees.
     */
    private AnimatorSet showToolbarAnim() {
        final AnimatorSet animSetXY = new AnimatorSet();

        ObjectAnimator moveBar = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0);
        moveBar.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator moveButton = ObjectAnimator.ofFloat(mToggleNavBarBtn, TRANSLATION_Y, 0);
        moveButton.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator rotate = ObjectAnimator.ofFloat(mToggleNavBarBtn, ROTATION, 0);
        rotate.setInterpolator(new AccelerateInterpolator());

        animSetXY.playTogether(moveBar, moveButton, rotate);
        return animSetXY;
    }

    /**
     * Collapses the search view and shows the query in quotes as the title, then reruns setup so
     * overlaps are checked against the title's new width. Because that setup passes a null
     * callback, later builds report to no callback. The query is saved to recent suggestions and
     * sent to the action manager as DO_SEARCH.
     */
    private void submitSearchQuery(final SearchView searchView, String query) {
        searchView.clearFocus();
        searchView.setIconified(true);
        searchView.onActionViewCollapsed();
        if (mSearchTitle != null) {
            mSearchTitle.setText("\"" + query + "\"");
            mSearchTitle.setVisibility(VISIBLE);
            setup(getContext(), mNavBarConfig, true, null);
        }

        // save query to search suggestions.
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(searchView.getContext(),
                "com.sollario.reader_sdk.EditionSearchProvider",
                android.content.SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
        suggestions.saveRecentQuery(query, null);

        //Notify Library
        Action doSearch = new Action(ActionName.DO_SEARCH,
                TAG,
                ActionParam.QUERY,
                query);
        mReaderManager.getActionManager().notify(doSearch);
    }

    /**
     * New state maps replace the old ones and take effect on the next setup.
     */
    public void updateLeftStates(SparseArray<ITEM_STATE> newStates) {
        this.mStatesLeft = newStates;
    }

    public void updateRightStates(SparseArray<ITEM_STATE> newStates) {
        this.mStatesRight = newStates;
    }

    public void updateMiddleStates(SparseArray<ITEM_STATE> newStates) {
        this.mStatesMiddle = newStates;
    }

    /**
     * Lets callers read or override the value that setup and onNavigationBarViewLoaded maintain.
     */
    public NavBar_LifeCycle getLifeCycleState() {
        return mLifeCycleState;
    }

    public void setLifeCycleState(NavBar_LifeCycle state) {
        this.mLifeCycleState = state;
    }
}
