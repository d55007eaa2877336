package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A list that lays its items out in one row from left to right and scrolls them sideways. Views
 * are reused through a RecycleBin; taps, long presses, choice modes and the selector work as in a
 * vertical list.
 */
public class AUHorizontalListView extends AdapterView<ListAdapter> implements AUViewInterface {

    /** The kinds of checked state a list keeps for its items. */
    public enum ChoiceMode {
        NONE,
        SINGLE,
        MULTIPLE
    }

    /**
     * Touch modes: -1 at rest, 0 finger down, 1 tap recognised, 2 waiting for long press done,
     * 3 dragging, 4 flinging.
     */
    private static final int TOUCH_MODE_REST = -1;
    private static final int TOUCH_MODE_DOWN = 0;
    private static final int TOUCH_MODE_TAP = 1;
    private static final int TOUCH_MODE_DONE_WAITING = 2;
    private static final int TOUCH_MODE_DRAGGING = 3;
    private static final int TOUCH_MODE_FLINGING = 4;

    private static final float MAX_SCROLL_FACTOR = 0.33f;

    ListAdapter mAdapter;
    int mTouchMode = TOUCH_MODE_REST;
    int mMotionPosition = INVALID_POSITION;
    int mFirstPosition;
    int mLayoutMode;
    int mItemCount;
    int mOldItemCount;
    int mSelectedPosition = INVALID_POSITION;
    long mSelectedRowId = INVALID_ROW_ID;
    int mNextSelectedPosition = INVALID_POSITION;
    long mNextSelectedRowId = INVALID_ROW_ID;
    boolean mDataChanged;
    boolean mHasStableIds;
    boolean mNeedSync;
    Drawable mSelector;
    Runnable mTouchModeReset;

    private int mSyncPosition;
    private long mSyncRowId;
    private int mSyncOffset;

    private final RecycleBin mRecycler;
    private HorizontalListDataObserver mDataSetObserver;
    private final com.alipay.mobile.antui.basic.AccessibilityDelegate mAccessibilityDelegate;
    private OnScrollListener mOnScrollListener;
    private int mLastScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private ChoiceMode mChoiceMode = ChoiceMode.NONE;
    private SparseBooleanArray mCheckStates;
    private LongSparseArray<Integer> mCheckedIdStates;
    private int mCheckedItemCount;

    private int mItemMargin;
    private boolean mItemsCanFocus;
    private boolean mDrawSelectorOnTop;
    private final Rect mSelectorRect = new Rect();
    private int mSelectorPosition = INVALID_POSITION;
    private int mOldSelectedPosition = INVALID_POSITION;
    private long mOldSelectedRowId = INVALID_ROW_ID;

    private TouchModeRunnable mPendingCheckForTap;
    private DelayedTapRunnable mPendingCheckForLongPress;
    private LongPressChecker mPendingCheckForKeyLongPress;
    private ItemClickRunnable mPerformClick;
    private SelectionNotifier mSelectionNotifier;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private float mMotionDownX;
    private float mLastTouchX;
    private int mLastFlingX;
    private boolean mInLayout;
    private final boolean[] mIsScrap = new boolean[1];

    public AUHorizontalListView(Context context) {
        this(context, null);
    }

    public AUHorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUHorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinimumVelocity = vc.getScaledMinimumFlingVelocity();
        mMaximumVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new Scroller(context);
        mRecycler = new RecycleBin(this);
        setViewTypeCount(1);
        mAccessibilityDelegate = new com.alipay.mobile.antui.basic.AccessibilityDelegate(this, (byte) 0);
        setWillNotDraw(false);
        setClipToPadding(false);
        setFocusableInTouchMode(true);
        setHorizontalScrollBarEnabled(true);
        setItemsCanFocus(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        resetState();
        mRecycler.clear();
        mAdapter = adapter;
        mDataChanged = true;
        mOldSelectedPosition = INVALID_POSITION;
        mOldSelectedRowId = INVALID_ROW_ID;
        if (mCheckStates != null) {
            mCheckStates.clear();
        }
        if (mCheckedIdStates != null) {
            mCheckedIdStates.clear();
        }
        mCheckedItemCount = 0;
        if (mAdapter != null) {
            mOldItemCount = mItemCount;
            mItemCount = adapter.getCount();
            mHasStableIds = adapter.hasStableIds();
            mDataSetObserver = new HorizontalListDataObserver(this, (byte) 0);
            mAdapter.registerDataSetObserver(mDataSetObserver);
            setViewTypeCount(adapter.getViewTypeCount());
            if (mChoiceMode != ChoiceMode.NONE && mHasStableIds && mCheckedIdStates == null) {
                mCheckedIdStates = new LongSparseArray<Integer>();
            }
        } else {
            mItemCount = 0;
            mHasStableIds = false;
        }
        checkFocus();
        requestLayout();
    }

    private void resetState() {
        removeAllViewsInLayout();
        mFirstPosition = 0;
        mSelectedPosition = INVALID_POSITION;
        mSelectedRowId = INVALID_ROW_ID;
        mNextSelectedPosition = INVALID_POSITION;
        mNextSelectedRowId = INVALID_ROW_ID;
        mNeedSync = false;
        mSelectorPosition = INVALID_POSITION;
        mSelectorRect.setEmpty();
        invalidate();
    }

    private void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        ArrayList[] scrapViews = new ArrayList[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new ArrayList();
        }
        mRecycler.viewTypeCount = viewTypeCount;
        mRecycler.currentScrapViews = scrapViews[0];
        mRecycler.scrapViews = scrapViews;
    }

    @Override
    public int getCount() {
        return mItemCount;
    }

    @Override
    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        return mFirstPosition + getChildCount() - 1;
    }

    @Override
    public int getSelectedItemPosition() {
        return mNextSelectedPosition;
    }

    @Override
    public long getSelectedItemId() {
        return mNextSelectedRowId;
    }

    @Override
    public View getSelectedView() {
        if (mItemCount > 0 && mSelectedPosition >= 0) {
            return getChildAt(mSelectedPosition - mFirstPosition);
        }
        return null;
    }

    @Override
    public int getPositionForView(View view) {
        View listItem = view;
        try {
            View v;
            while ((v = (View) listItem.getParent()) != null && !v.equals(this)) {
                listItem = v;
            }
        } catch (ClassCastException e) {
            return INVALID_POSITION;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).equals(listItem)) {
                return mFirstPosition + i;
            }
        }
        return INVALID_POSITION;
    }

    public int getItemMargin() {
        return mItemMargin;
    }

    public void setItemMargin(int itemMargin) {
        if (mItemMargin == itemMargin) {
            return;
        }
        mItemMargin = itemMargin;
        requestLayout();
    }

    public boolean getItemsCanFocus() {
        return mItemsCanFocus;
    }

    public void setItemsCanFocus(boolean itemsCanFocus) {
        mItemsCanFocus = itemsCanFocus;
        if (!itemsCanFocus) {
            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public int getMaxScrollAmount() {
        return (int) (MAX_SCROLL_FACTOR * getWidth());
    }

    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
        invokeOnItemScrollListener();
    }

    public void setRecyclerListener(RecyclerListener l) {
        mRecycler.listener = l;
    }

    public void setDrawSelectorOnTop(boolean onTop) {
        mDrawSelectorOnTop = onTop;
    }

    public void setSelector(int resID) {
        setSelector(getResources().getDrawable(resID));
    }

    public void setSelector(Drawable selector) {
        if (mSelector != null) {
            mSelector.setCallback(null);
            unscheduleDrawable(mSelector);
        }
        mSelector = selector;
        if (selector != null) {
            selector.setCallback(this);
            selector.setState(getDrawableState());
        }
        invalidate();
    }

    public Drawable getSelector() {
        return mSelector;
    }

    // ---- choice mode ----

    public ChoiceMode getChoiceMode() {
        return mChoiceMode;
    }

    public void setChoiceMode(ChoiceMode choiceMode) {
        mChoiceMode = choiceMode;
        if (mChoiceMode != ChoiceMode.NONE) {
            if (mCheckStates == null) {
                mCheckStates = new SparseBooleanArray();
            }
            if (mCheckedIdStates == null && mAdapter != null && mAdapter.hasStableIds()) {
                mCheckedIdStates = new LongSparseArray<Integer>();
            }
        }
    }

    public void clearChoices() {
        if (mCheckStates != null) {
            mCheckStates.clear();
        }
        if (mCheckedIdStates != null) {
            mCheckedIdStates.clear();
        }
        mCheckedItemCount = 0;
    }

    public int getCheckedItemCount() {
        return mCheckedItemCount;
    }

    public boolean isItemChecked(int position) {
        if (mChoiceMode != ChoiceMode.NONE && mCheckStates != null) {
            return mCheckStates.get(position);
        }
        return false;
    }

    public int getCheckedItemPosition() {
        if (mChoiceMode == ChoiceMode.SINGLE && mCheckStates != null && mCheckStates.size() == 1) {
            return mCheckStates.keyAt(0);
        }
        return INVALID_POSITION;
    }

    public SparseBooleanArray getCheckedItemPositions() {
        if (mChoiceMode != ChoiceMode.NONE) {
            return mCheckStates;
        }
        return null;
    }

    public long[] getCheckedItemIds() {
        if (mChoiceMode == ChoiceMode.NONE || mCheckedIdStates == null || mAdapter == null) {
            return new long[0];
        }
        int count = mCheckedIdStates.size();
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = mCheckedIdStates.keyAt(i);
        }
        return ids;
    }

    public void setItemChecked(int position, boolean value) {
        if (mChoiceMode == ChoiceMode.NONE) {
            return;
        }
        if (mChoiceMode == ChoiceMode.MULTIPLE) {
            boolean oldValue = mCheckStates.get(position);
            mCheckStates.put(position, value);
            if (mCheckedIdStates != null && mAdapter.hasStableIds()) {
                if (value) {
                    mCheckedIdStates.put(mAdapter.getItemId(position), position);
                } else {
                    mCheckedIdStates.delete(mAdapter.getItemId(position));
                }
            }
            if (oldValue != value) {
                if (value) {
                    mCheckedItemCount++;
                } else {
                    mCheckedItemCount--;
                }
            }
        } else {
            boolean updateIds = mCheckedIdStates != null && mAdapter.hasStableIds();
            // A single choice list checks at most one item: checking one clears the rest.
            if (value || isItemChecked(position)) {
                mCheckStates.clear();
                if (updateIds) {
                    mCheckedIdStates.clear();
                }
            }
            if (value) {
                mCheckStates.put(position, true);
                if (updateIds) {
                    mCheckedIdStates.put(mAdapter.getItemId(position), position);
                }
                mCheckedItemCount = 1;
            } else if (mCheckStates.size() == 0 || !mCheckStates.valueAt(0)) {
                mCheckedItemCount = 0;
            }
        }
        if (!mInLayout) {
            mDataChanged = true;
            rememberSyncState();
            requestLayout();
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        boolean checkedStateChanged = false;
        if (mChoiceMode == ChoiceMode.MULTIPLE) {
            boolean checked = !mCheckStates.get(position, false);
            mCheckStates.put(position, checked);
            if (mCheckedIdStates != null && mAdapter.hasStableIds()) {
                if (checked) {
                    mCheckedIdStates.put(mAdapter.getItemId(position), position);
                } else {
                    mCheckedIdStates.delete(mAdapter.getItemId(position));
                }
            }
            if (checked) {
                mCheckedItemCount++;
            } else {
                mCheckedItemCount--;
            }
            checkedStateChanged = true;
        } else if (mChoiceMode == ChoiceMode.SINGLE) {
            boolean checked = !mCheckStates.get(position, false);
            if (checked) {
                mCheckStates.clear();
                mCheckStates.put(position, true);
                if (mCheckedIdStates != null && mAdapter.hasStableIds()) {
                    mCheckedIdStates.clear();
                    mCheckedIdStates.put(mAdapter.getItemId(position), position);
                }
                mCheckedItemCount = 1;
            } else if (mCheckStates.size() == 0 || !mCheckStates.valueAt(0)) {
                mCheckedItemCount = 0;
            }
            checkedStateChanged = true;
        }
        if (checkedStateChanged) {
            updateOnScreenCheckedViews();
        }
        return super.performItemClick(view, position, id);
    }

    private void updateOnScreenCheckedViews() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            setItemViewCheckedState(getChildAt(i), mFirstPosition + i);
        }
    }

    private void setItemViewCheckedState(View child, int position) {
        if (mChoiceMode == ChoiceMode.NONE || mCheckStates == null) {
            return;
        }
        boolean checked = mCheckStates.get(position);
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        } else {
            child.setActivated(checked);
        }
    }

    // ---- selection ----

    @Override
    public void setSelection(int position) {
        setSelectionFromOffset(position, 0);
    }

    public void setSelectionFromOffset(int position, int offset) {
        if (mAdapter == null) {
            return;
        }
        if (!isInTouchMode()) {
            mNextSelectedPosition = position;
            mNextSelectedRowId = position >= 0 && position < mItemCount ? mAdapter.getItemId(position) : INVALID_ROW_ID;
        }
        if (position >= 0) {
            mLayoutMode = 0;
            mSyncPosition = position;
            mSyncRowId = position < mItemCount ? mAdapter.getItemId(position) : INVALID_ROW_ID;
            mSyncOffset = getPaddingLeft() + offset;
            mNeedSync = true;
        }
        requestLayout();
    }

    /** Scrolls the items by x pixels: a positive x moves them to the left. */
    public void scrollBy(int x) {
        scrollListItemsBy(-x);
    }

    public int pointToPosition(int x, int y) {
        Rect frame = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return mFirstPosition + i;
                }
            }
        }
        return INVALID_POSITION;
    }

    void rememberSyncState() {
        if (getChildCount() == 0) {
            return;
        }
        mNeedSync = true;
        View child = mSelectedPosition >= 0 ? getChildAt(mSelectedPosition - mFirstPosition) : null;
        if (child != null) {
            mSyncRowId = mNextSelectedRowId;
            mSyncPosition = mNextSelectedPosition;
            mSyncOffset = child.getLeft();
        } else {
            child = getChildAt(0);
            mSyncRowId = mAdapter != null && mFirstPosition >= 0 && mFirstPosition < mAdapter.getCount()
                    ? mAdapter.getItemId(mFirstPosition) : INVALID_ROW_ID;
            mSyncPosition = mFirstPosition;
            mSyncOffset = child.getLeft();
        }
    }

    /** Shows the empty view while the adapter holds no item. */
    void checkFocus() {
        boolean empty = mAdapter == null || mAdapter.getCount() == 0;
        View emptyView = getEmptyView();
        if (emptyView != null) {
            if (empty) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }
    }

    void fireOnSelected() {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener == null) {
            return;
        }
        int selection = getSelectedItemPosition();
        if (selection >= 0) {
            listener.onItemSelected(this, getSelectedView(), selection, mAdapter.getItemId(selection));
        } else {
            listener.onNothingSelected(this);
        }
    }

    void performAccessibilityActionsOnSelected() {
        if (getSelectedItemPosition() >= 0) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    private void checkSelectionChanged() {
        if (mSelectedPosition != mOldSelectedPosition || mSelectedRowId != mOldSelectedRowId) {
            mOldSelectedPosition = mSelectedPosition;
            mOldSelectedRowId = mSelectedRowId;
            if (getOnItemSelectedListener() != null) {
                if (mSelectionNotifier == null) {
                    mSelectionNotifier = new SelectionNotifier(this, (byte) 0);
                }
                post(mSelectionNotifier);
            }
        }
    }

    // ---- layout ----

    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected int getWindowAttachCount() {
        return super.getWindowAttachCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = 0;
        int childHeight = 0;
        mItemCount = mAdapter == null ? 0 : mAdapter.getCount();
        // An unbounded side takes the size of the first item, measured from a view that goes
        // straight back to the scrap heap.
        if (mItemCount > 0 && (widthMode == MeasureSpec.UNSPECIFIED || heightMode != MeasureSpec.EXACTLY)) {
            View child = obtainView(0, mIsScrap);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            measureChildView(child, lp, heightMode == MeasureSpec.UNSPECIFIED ? 0 : heightSize - getPaddingTop() - getPaddingBottom(),
                    heightMode == MeasureSpec.UNSPECIFIED);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            if (lp.viewType >= 0) {
                mRecycler.addScrapView(child, 0);
            }
        }
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = getPaddingLeft() + getPaddingRight() + childWidth;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = getPaddingTop() + getPaddingBottom() + childHeight;
        } else if (heightMode == MeasureSpec.AT_MOST && mItemCount > 0) {
            heightSize = Math.min(heightSize, getPaddingTop() + getPaddingBottom() + childHeight);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mInLayout = true;
        if (changed) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).forceLayout();
            }
        }
        layoutChildren();
        mInLayout = false;
    }

    void layoutChildren() {
        boolean blockLayout = mInLayout;
        mInLayout = true;
        try {
            invalidate();
            if (mAdapter == null) {
                resetState();
                return;
            }
            int start = getPaddingLeft();
            int childCount = getChildCount();
            int firstPosition = mFirstPosition;
            int firstLeft = childCount > 0 ? getChildAt(0).getLeft() : start;
            if (mDataChanged) {
                mItemCount = mAdapter.getCount();
            }
            if (mItemCount == 0) {
                resetState();
                mRecycler.clear();
                mDataChanged = false;
                mNeedSync = false;
                checkSelectionChanged();
                return;
            }
            if (mNeedSync) {
                firstPosition = findSyncPosition();
                firstLeft = mSyncOffset;
            }
            if (firstPosition >= mItemCount) {
                firstPosition = mItemCount - 1;
            }
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            // The views shown now are kept as active views, or as scrap when the data changed,
            // and refilled from firstPosition.
            if (mDataChanged) {
                for (int i = 0; i < childCount; i++) {
                    mRecycler.addScrapView(getChildAt(i), mFirstPosition + i);
                }
            } else {
                mRecycler.fillActiveViews(childCount, mFirstPosition);
            }
            detachAllViewsFromParent();
            mFirstPosition = firstPosition;
            View first = makeAndAddView(firstPosition, firstLeft, true);
            mFirstPosition = firstPosition;
            fillGapFrom(first);
            correctEdges();
            mRecycler.scrapActiveViews();

            if (mNextSelectedPosition >= mItemCount) {
                mNextSelectedPosition = INVALID_POSITION;
                mNextSelectedRowId = INVALID_ROW_ID;
            }
            mSelectedPosition = mNextSelectedPosition;
            mSelectedRowId = mNextSelectedRowId;
            View sel = getSelectedView();
            if (sel != null && mTouchMode <= TOUCH_MODE_REST) {
                positionSelector(mSelectedPosition, sel);
            } else if (mTouchMode > TOUCH_MODE_DOWN && mTouchMode < TOUCH_MODE_DRAGGING) {
                View motion = getChildAt(mMotionPosition - mFirstPosition);
                if (motion != null) {
                    positionSelector(mMotionPosition, motion);
                }
            } else {
                mSelectorPosition = INVALID_POSITION;
                mSelectorRect.setEmpty();
            }
            mLayoutMode = 0;
            mDataChanged = false;
            mNeedSync = false;
            checkSelectionChanged();
            invokeOnItemScrollListener();
        } finally {
            mInLayout = blockLayout;
        }
    }

    private int findSyncPosition() {
        int position = mSyncPosition;
        if (!mHasStableIds || mSyncRowId == INVALID_ROW_ID || mItemCount == 0) {
            return position;
        }
        position = Math.max(0, Math.min(mItemCount - 1, position));
        if (mAdapter.getItemId(position) == mSyncRowId) {
            return position;
        }
        // Searches outwards from the old position for the row that had the synced id.
        for (int d = 1; d < mItemCount; d++) {
            int before = position - d;
            int after = position + d;
            if (before < 0 && after >= mItemCount) {
                break;
            }
            if (after < mItemCount && mAdapter.getItemId(after) == mSyncRowId) {
                return after;
            }
            if (before >= 0 && mAdapter.getItemId(before) == mSyncRowId) {
                return before;
            }
        }
        return position;
    }

    private View obtainView(int position, boolean[] isScrap) {
        isScrap[0] = false;
        View scrap = null;
        if (mRecycler.transientStateViews != null) {
            scrap = (View) mRecycler.transientStateViews.get(position);
            if (scrap != null) {
                mRecycler.transientStateViews.remove(position);
                LayoutParams lp = (LayoutParams) scrap.getLayoutParams();
                if (lp.viewType == mAdapter.getItemViewType(position)) {
                    View child = mAdapter.getView(position, scrap, this);
                    if (child == scrap) {
                        isScrap[0] = true;
                        return child;
                    }
                }
                removeDetachedView(scrap, false);
                scrap = null;
            }
        }
        int viewType = mAdapter.getItemViewType(position);
        if (viewType >= 0 && viewType < mRecycler.viewTypeCount) {
            ArrayList scrapViews = mRecycler.viewTypeCount == 1 ? mRecycler.currentScrapViews : mRecycler.scrapViews[viewType];
            scrap = RecycleBin.getScrapView(scrapViews, position);
        }
        View child = mAdapter.getView(position, scrap, this);
        if (scrap != null) {
            if (child != scrap) {
                mRecycler.addScrapView(scrap, position);
            } else {
                isScrap[0] = true;
            }
        }
        ViewGroup.LayoutParams vlp = child.getLayoutParams();
        LayoutParams lp;
        if (vlp == null) {
            lp = (LayoutParams) generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = (LayoutParams) generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        lp.viewType = viewType;
        lp.id = mHasStableIds ? mAdapter.getItemId(position) : -1L;
        child.setLayoutParams(lp);
        if (ViewCompat.getImportantForAccessibility(child) == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        ViewCompat.setAccessibilityDelegate(child, mAccessibilityDelegate);
        return child;
    }

    private View getActiveView(int position) {
        int index = position - mRecycler.firstActivePosition;
        View[] activeViews = mRecycler.activeViews;
        if (index >= 0 && index < activeViews.length) {
            View match = activeViews[index];
            activeViews[index] = null;
            return match;
        }
        return null;
    }

    /**
     * Gets the view for position and lays it out with its left edge at edge (flowRight) or its right
     * edge at edge (otherwise).
     */
    private View makeAndAddView(int position, int edge, boolean flowRight) {
        if (!mDataChanged) {
            View active = getActiveView(position);
            if (active != null) {
                setupChild(active, position, edge, flowRight, true);
                return active;
            }
        }
        View child = obtainView(position, mIsScrap);
        setupChild(child, position, edge, flowRight, mIsScrap[0]);
        return child;
    }

    private void setupChild(View child, int position, int edge, boolean flowRight, boolean recycled) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean isPressed = mTouchMode > TOUCH_MODE_DOWN && mTouchMode < TOUCH_MODE_DRAGGING && mMotionPosition == position;
        if (isPressed != child.isPressed()) {
            child.setPressed(isPressed);
        }
        if (recycled && !lp.forceAdd) {
            attachViewToParent(child, flowRight ? -1 : 0, lp);
        } else {
            lp.forceAdd = false;
            addViewInLayout(child, flowRight ? -1 : 0, lp, true);
        }
        setItemViewCheckedState(child, position);
        if (!recycled || child.isLayoutRequested()) {
            measureChildView(child, lp, getHeight() - getPaddingTop() - getPaddingBottom(), false);
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int left = flowRight ? edge : edge - w;
        int top = getPaddingTop();
        child.layout(left, top, left + w, top + h);
    }

    private void measureChildView(View child, LayoutParams lp, int availableHeight, boolean unboundedHeight) {
        int widthSpec;
        if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        }
        int heightSpec;
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT || (unboundedHeight && lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, availableHeight), MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    /** Adds views on both sides until the visible width is covered or the items run out. */
    private void fillGapFrom(View anchor) {
        int end = getWidth() - getPaddingRight();
        int start = getPaddingLeft();
        View last = getChildAt(getChildCount() - 1);
        int position = mFirstPosition + getChildCount();
        int nextLeft = last.getRight() + mItemMargin;
        while (nextLeft < end && position < mItemCount) {
            View child = makeAndAddView(position, nextLeft, true);
            nextLeft = child.getRight() + mItemMargin;
            position++;
        }
        View first = getChildAt(0);
        position = mFirstPosition - 1;
        int prevRight = first.getLeft() - mItemMargin;
        while (prevRight > start && position >= 0) {
            View child = makeAndAddView(position, prevRight, false);
            prevRight = child.getLeft() - mItemMargin;
            mFirstPosition = position;
            position--;
        }
    }

    private void fillGap() {
        if (getChildCount() > 0) {
            fillGapFrom(getChildAt(0));
        }
    }

    /**
     * Pulls the row back so the first item does not leave a gap at the left and the last item
     * does not leave one at the right while there is more to show.
     */
    private void correctEdges() {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        if (mFirstPosition + childCount == mItemCount) {
            int gap = end - getChildAt(childCount - 1).getRight();
            int firstLeft = getChildAt(0).getLeft();
            if (gap > 0 && (mFirstPosition > 0 || firstLeft < start)) {
                int shift = mFirstPosition > 0 ? gap : Math.min(gap, start - firstLeft);
                offsetChildren(shift);
                fillGap();
            }
        }
        View first = getChildAt(0);
        if (mFirstPosition == 0 && first.getLeft() > start) {
            offsetChildren(start - first.getLeft());
            fillGap();
        }
    }

    private void offsetChildren(int offset) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).offsetLeftAndRight(offset);
        }
        if (mSelectorPosition != INVALID_POSITION) {
            mSelectorRect.offset(offset, 0);
        }
    }

    /** Sends the views that left the visible width to the scrap heap. */
    private void recycleOffscreenViews() {
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        int childCount = getChildCount();
        int fromLeft = 0;
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            if (child.getRight() >= start) {
                break;
            }
            mRecycler.addScrapView(child, mFirstPosition + i);
            fromLeft++;
        }
        if (fromLeft > 0) {
            detachViewsFromParent(0, fromLeft);
            mFirstPosition += fromLeft;
        }
        childCount = getChildCount();
        int fromRight = 0;
        for (int i = childCount - 1; i > 0; i--) {
            View child = getChildAt(i);
            if (child.getLeft() <= end) {
                break;
            }
            mRecycler.addScrapView(child, mFirstPosition + i);
            fromRight++;
        }
        if (fromRight > 0) {
            detachViewsFromParent(childCount - fromRight, fromRight);
        }
    }

    /**
     * Moves the items by delta pixels (positive to the right), stopping at the ends. Returns true
     * when an end stopped part of the move.
     */
    private boolean scrollListItemsBy(int delta) {
        int childCount = getChildCount();
        if (childCount == 0 || delta == 0) {
            return true;
        }
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        int wanted = delta;
        View first = getChildAt(0);
        View last = getChildAt(childCount - 1);
        if (delta > 0 && mFirstPosition == 0) {
            delta = Math.min(delta, Math.max(0, start - first.getLeft()));
        }
        if (delta < 0 && mFirstPosition + childCount == mItemCount) {
            delta = Math.max(delta, Math.min(0, end - last.getRight()));
        }
        if (delta != 0) {
            mInLayout = true;
            offsetChildren(delta);
            fillGap();
            recycleOffscreenViews();
            correctEdges();
            mInLayout = false;
            invokeOnItemScrollListener();
            awakenScrollBars();
            invalidate();
        }
        return delta != wanted;
    }

    private void invokeOnItemScrollListener() {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(this, mFirstPosition, getChildCount(), mItemCount);
        }
        onScrollChanged(0, 0, 0, 0);
    }

    private void reportScrollStateChange(int scrollState) {
        if (scrollState != mLastScrollState) {
            mLastScrollState = scrollState;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, scrollState);
            }
        }
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        int extent = count * 100;
        View child = getChildAt(0);
        int width = child.getWidth();
        if (width > 0) {
            extent += (child.getLeft() * 100) / width;
        }
        child = getChildAt(count - 1);
        width = child.getWidth();
        if (width > 0) {
            extent -= ((child.getRight() - getWidth()) * 100) / width;
        }
        return Math.max(extent, 0);
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        if (mFirstPosition < 0 || getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        int width = child.getWidth();
        if (width > 0) {
            return Math.max(mFirstPosition * 100 - (child.getLeft() * 100) / width, 0);
        }
        return 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(mItemCount * 100, 0);
    }

    // ---- touch ----

    private void triggerCheckForTap() {
        if (mPendingCheckForTap == null) {
            mPendingCheckForTap = new TouchModeRunnable(this, (byte) 0);
        }
        postDelayed(mPendingCheckForTap, ViewConfiguration.getTapTimeout());
    }

    private void cancelCheckForTap() {
        if (mPendingCheckForTap != null) {
            removeCallbacks(mPendingCheckForTap);
        }
    }

    void triggerCheckForLongPress() {
        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = new DelayedTapRunnable(this, (byte) 0);
        }
        mPendingCheckForLongPress.rememberWindowAttachCount();
        postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
    }

    private void cancelCheckForLongPress() {
        if (mPendingCheckForLongPress != null) {
            removeCallbacks(mPendingCheckForLongPress);
        }
    }

    boolean performLongPress(View child, int position, long id) {
        boolean handled = false;
        OnItemLongClickListener listener = getOnItemLongClickListener();
        if (listener != null) {
            handled = listener.onItemLongClick(this, child, position, id);
        }
        if (!handled) {
            handled = super.showContextMenuForChild(this);
        }
        if (handled) {
            performHapticFeedback(0);
        }
        return handled;
    }

    private void initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private boolean startDragIfNeeded(float x) {
        if (Math.abs(x - mMotionDownX) <= mTouchSlop) {
            return false;
        }
        mTouchMode = TOUCH_MODE_DRAGGING;
        cancelCheckForTap();
        cancelCheckForLongPress();
        setPressed(false);
        View motion = getChildAt(mMotionPosition - mFirstPosition);
        if (motion != null) {
            motion.setPressed(false);
        }
        mSelectorPosition = INVALID_POSITION;
        mSelectorRect.setEmpty();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                initOrResetVelocityTracker();
                mVelocityTracker.addMovement(ev);
                mMotionDownX = ev.getX();
                mLastTouchX = ev.getX();
                if (mTouchMode == TOUCH_MODE_FLINGING) {
                    mScroller.abortAnimation();
                    mTouchMode = TOUCH_MODE_DRAGGING;
                    return true;
                }
                int motionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (motionPosition >= 0) {
                    mMotionPosition = motionPosition;
                    mTouchMode = TOUCH_MODE_DOWN;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                if (mTouchMode >= TOUCH_MODE_DOWN && mTouchMode <= TOUCH_MODE_DONE_WAITING && startDragIfNeeded(ev.getX())) {
                    mLastTouchX = ev.getX();
                    return true;
                }
                return mTouchMode == TOUCH_MODE_DRAGGING;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = TOUCH_MODE_REST;
                recycleVelocityTracker();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                if (mDataChanged) {
                    break;
                }
                mMotionDownX = ev.getX();
                mLastTouchX = ev.getX();
                if (mTouchMode == TOUCH_MODE_FLINGING) {
                    mScroller.abortAnimation();
                    mTouchMode = TOUCH_MODE_DRAGGING;
                    break;
                }
                int motionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                mMotionPosition = motionPosition;
                if (motionPosition >= 0 && mAdapter != null && mAdapter.isEnabled(motionPosition)) {
                    mTouchMode = TOUCH_MODE_DOWN;
                    triggerCheckForTap();
                } else {
                    mTouchMode = TOUCH_MODE_REST;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                if (mTouchMode >= TOUCH_MODE_DOWN && mTouchMode <= TOUCH_MODE_DONE_WAITING) {
                    if (startDragIfNeeded(x)) {
                        mLastTouchX = x;
                    }
                } else if (mTouchMode == TOUCH_MODE_REST && Math.abs(x - mMotionDownX) > mTouchSlop) {
                    mTouchMode = TOUCH_MODE_DRAGGING;
                    reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                    mLastTouchX = x;
                } else if (mTouchMode == TOUCH_MODE_DRAGGING) {
                    int delta = (int) (x - mLastTouchX);
                    if (delta != 0) {
                        scrollListItemsBy(delta);
                        mLastTouchX = x;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mTouchMode >= TOUCH_MODE_DOWN && mTouchMode <= TOUCH_MODE_DONE_WAITING) {
                    onTouchUpForClick();
                } else if (mTouchMode == TOUCH_MODE_DRAGGING) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity && getChildCount() > 0) {
                        mTouchMode = TOUCH_MODE_FLINGING;
                        mLastFlingX = 0;
                        mScroller.fling(0, 0, (int) velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
                        ViewCompat.postInvalidateOnAnimation(this);
                    } else {
                        mTouchMode = TOUCH_MODE_REST;
                        reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                    }
                } else {
                    mTouchMode = TOUCH_MODE_REST;
                }
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelCheckForTap();
                cancelCheckForLongPress();
                setPressed(false);
                View motion = getChildAt(mMotionPosition - mFirstPosition);
                if (motion != null) {
                    motion.setPressed(false);
                }
                if (mTouchMode == TOUCH_MODE_DRAGGING) {
                    reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                }
                mTouchMode = TOUCH_MODE_REST;
                recycleVelocityTracker();
                break;
            }
            default:
                break;
        }
        return true;
    }

    /** A tap ends: the item shows pressed for a moment and is then clicked. */
    private void onTouchUpForClick() {
        int motionPosition = mMotionPosition;
        View child = getChildAt(motionPosition - mFirstPosition);
        if (child == null || child.hasFocusable()) {
            mTouchMode = TOUCH_MODE_REST;
            return;
        }
        if (mTouchMode != TOUCH_MODE_DOWN) {
            child.setPressed(false);
        }
        if (mPerformClick == null) {
            mPerformClick = new ItemClickRunnable(this, (byte) 0);
        }
        ItemClickRunnable performClick = mPerformClick;
        performClick.position = motionPosition;
        performClick.rememberWindowAttachCount();
        if (mTouchMode == TOUCH_MODE_DOWN || mTouchMode == TOUCH_MODE_TAP) {
            if (mTouchMode == TOUCH_MODE_DOWN) {
                cancelCheckForTap();
            } else {
                cancelCheckForLongPress();
            }
            mLayoutMode = 0;
            if (!mDataChanged && mAdapter.isEnabled(motionPosition)) {
                mTouchMode = TOUCH_MODE_TAP;
                setPressed(true);
                positionSelector(motionPosition, child);
                child.setPressed(true);
                if (mTouchModeReset != null) {
                    removeCallbacks(mTouchModeReset);
                }
                mTouchModeReset = new PressResetRunnable(this, child, performClick);
                postDelayed(mTouchModeReset, ViewConfiguration.getPressedStateDuration());
            } else {
                mTouchMode = TOUCH_MODE_REST;
            }
        } else {
            if (!mDataChanged && mAdapter.isEnabled(motionPosition)) {
                performClick.run();
            }
            mTouchMode = TOUCH_MODE_REST;
        }
    }

    @Override
    public void computeScroll() {
        if (mTouchMode != TOUCH_MODE_FLINGING) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int delta = x - mLastFlingX;
            mLastFlingX = x;
            boolean stopped = scrollListItemsBy(delta);
            if (!stopped && !mScroller.isFinished()) {
                ViewCompat.postInvalidateOnAnimation(this);
                return;
            }
            mScroller.abortAnimation();
        }
        mTouchMode = TOUCH_MODE_REST;
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
    }

    // ---- keys ----

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && isEnabled() && isClickable() && mSelectedPosition >= 0 && mAdapter != null
                && mSelectedPosition < mAdapter.getCount() && event.getRepeatCount() == 0) {
            View selected = getSelectedView();
            if (selected != null) {
                selected.setPressed(true);
                setPressed(true);
                positionSelector(mSelectedPosition, selected);
            }
            if (isLongClickable()) {
                if (mPendingCheckForKeyLongPress == null) {
                    mPendingCheckForKeyLongPress = new LongPressChecker(this, (byte) 0);
                }
                mPendingCheckForKeyLongPress.rememberWindowAttachCount();
                postDelayed(mPendingCheckForKeyLongPress, ViewConfiguration.getLongPressTimeout());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!isEnabled()) {
                return true;
            }
            if (isClickable() && isPressed() && mSelectedPosition >= 0 && mAdapter != null
                    && mSelectedPosition < mAdapter.getCount()) {
                View selected = getSelectedView();
                if (selected != null) {
                    performItemClick(selected, mSelectedPosition, mSelectedRowId);
                    selected.setPressed(false);
                }
                setPressed(false);
                if (mPendingCheckForKeyLongPress != null) {
                    removeCallbacks(mPendingCheckForKeyLongPress);
                }
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    // ---- selector ----

    void positionSelector(int position, View selected) {
        mSelectorPosition = position;
        mSelectorRect.set(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom());
        if (mSelector != null) {
            mSelector.setBounds(mSelectorRect);
            if (mSelector.isStateful()) {
                mSelector.setState(getDrawableState());
            }
        }
        invalidate();
    }

    private boolean shouldShowSelector() {
        return (hasFocus() && !isInTouchMode()) || (mTouchMode > TOUCH_MODE_DOWN && mTouchMode < TOUCH_MODE_DRAGGING && isPressed());
    }

    private void drawSelector(Canvas canvas) {
        if (mSelector != null && !mSelectorRect.isEmpty() && shouldShowSelector()) {
            mSelector.setBounds(mSelectorRect);
            mSelector.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!mDrawSelectorOnTop) {
            drawSelector(canvas);
        }
        super.dispatchDraw(canvas);
        if (mDrawSelectorOnTop) {
            drawSelector(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mSelector != null && mSelector.isStateful()) {
            mSelector.setState(getDrawableState());
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable dr) {
        return dr == mSelector || super.verifyDrawable(dr);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mSelector != null) {
            mSelector.jumpToCurrentState();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRecycler.clear();
        removeCallbacks(mSelectionNotifier);
        cancelCheckForTap();
        cancelCheckForLongPress();
        if (mTouchModeReset != null) {
            removeCallbacks(mTouchModeReset);
            mTouchModeReset.run();
        }
    }

    // ---- state ----

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedId = mSelectedRowId;
        if (getChildCount() > 0 && mAdapter != null) {
            ss.position = mFirstPosition;
            ss.viewStart = getChildAt(0).getLeft();
            ss.firstId = mFirstPosition < mAdapter.getCount() ? mAdapter.getItemId(mFirstPosition) : INVALID_ROW_ID;
        } else {
            ss.position = INVALID_POSITION;
            ss.viewStart = 0;
            ss.firstId = INVALID_ROW_ID;
        }
        if (mCheckStates != null) {
            ss.checkState = mCheckStates.clone();
        }
        ss.checkedItemCount = mCheckedItemCount;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mDataChanged = true;
        if (ss.position >= 0) {
            mNeedSync = true;
            mSyncPosition = ss.position;
            mSyncOffset = ss.viewStart;
            mSyncRowId = ss.firstId;
        }
        if (ss.checkState != null) {
            mCheckStates = ss.checkState;
        }
        mCheckedItemCount = ss.checkedItemCount;
        requestLayout();
    }

    /** Layout parameters of an item: its view type and where the recycler last took it from. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        int viewType;
        long id = -1;
        int scrappedFromPosition;
        boolean forceAdd;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
        }
    }

    /** The first shown position and its offset, the selected id and the checked items. */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        long selectedId;
        long firstId;
        int viewStart;
        int position;
        int checkedItemCount;
        SparseBooleanArray checkState;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, byte b) {
            super(in);
            selectedId = in.readLong();
            firstId = in.readLong();
            viewStart = in.readInt();
            position = in.readInt();
            checkedItemCount = in.readInt();
            checkState = in.readSparseBooleanArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(selectedId);
            out.writeLong(firstId);
            out.writeInt(viewStart);
            out.writeInt(position);
            out.writeInt(checkedItemCount);
            out.writeSparseBooleanArray(checkState);
        }
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScroll(AUHorizontalListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AUHorizontalListView view, int scrollState);
    }

    public interface RecyclerListener {
        void onMovedToScrapHeap(View view);
    }
}
