/*
 * Lays out adapter-supplied item views as margin-positioned children of a RelativeLayout grid and
 * turns raw touches into press, long-press and click callbacks. The adapter is wired in through
 * setAdapter, and onDataListChange rebuilds every child and tags it with its index. Touch handling
 * runs in onTouchEvent, which interception also uses: pointToPosition maps each event to a child
 * index, and the current index and view fields track the pressed item across down, move and up. A
 * long click puts the grid into long-press mode, which is mirrored to the Interceptable view and
 * decides whether an up counts as a click.
 */
package com.alipay.mobile.emotion.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.mobile.emotion.adapter.CustomGridAdapter;
import com.alipay.mobile.emotion.view.AbsEmotionPanel.OnItemPressingListener;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends RelativeLayout {
    /**
     * Key for the per-item index tag set in onDataListChange and read back by the long-click
     * listener; it is separate from the view's plain tag, which gainChildViewPressing checks.
     */
    private static final int INDEX_TAG = 0x4000000;
    private CustomGridAdapter<?> mGridListAdapter;
    private Interceptable mInterceptableView;
    /**
     * Index and view of the item currently shown as pressed; -1 and null mean none, and only
     * onTouchEvent and releaseCurrentChildView change them.
     */
    private int mCurrentChildIndex = -1;
    private View mCurrentChildView = null;
    private ChangeBGHandler mChangeBGHandler;
    private LayoutInflater mLayoutInflater;
    OnItemClickListener mOnItemClickListener;
    private OnItemPressingListener mOnItemPressingLister = null;
    /**
     * True from a long click until the next up, cancel, outside or scroll event; while it is set,
     * gain-pressing callbacks are sent and moves are consumed.
     */
    private boolean isLongPressedMode = false;
    /**
     * Set from outside through hasItemLongPresssing; together with long-press mode it turns an up
     * into a plain release instead of a click.
     */
    private boolean hasLongPressing;
    private Rect mTouchFrame;

    /**
     * Attached only to grids that are not tab layouts. Long-press mode starts only when a click
     * listener is set, and returning false leaves the long click unconsumed.
     */
    OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int itemIndex = (Integer) view.getTag(INDEX_TAG);
            if (mOnItemClickListener != null) {
                setLongPressMode(true);
                gainChildViewPressing(view, itemIndex, itemIndex);
            }
            return false;
        }
    };
    /**
     * Views passed back to the adapter as convert views, matched by position in onDataListChange.
     */
    private final List<View> viewList;

    /**
     * Always shows the child as pressed, but notifies the pressing listener only in long-press
     * mode. The child must carry a plain tag and the position must not be -1, or nothing happens
     * at all; id is not used.
     */
    final void gainChildViewPressing(View child, int position, long id) {
        if (child == null || child.getTag() == null || position == -1
                || child == null) {
            return;
        }
        if (mOnItemPressingLister != null && isLongPressedMode) {
            mOnItemPressingLister.onItemGainPressing(this, child, position);
        }
        setViewPressedBG(child, true);
    }

    private boolean isValidItemIndex(int itemIndex) {
        if (itemIndex != -1) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a pressing listener was notified. Either way the current-child
     * fields are reset to none.
     */
    private boolean releaseCurrentChildView(int index, View view) {
        // The pressed background is cleared even when no pressing listener is set.
        if (index != -1 && view != null) {
            setViewPressedBG(view, false);
            if (mOnItemPressingLister != null) {
                mOnItemPressingLister.onItemLosePressing(this, view, index);
                mCurrentChildView = null;
                mCurrentChildIndex = -1;
                return true;
            }
        }
        mCurrentChildView = null;
        mCurrentChildIndex = -1;
        return false;
    }

    /**
     * Forwards the mode to the Interceptable view so that its interception follows the long press.
     */
    final void setLongPressMode(boolean mode) {
        isLongPressedMode = mode;
        if (mInterceptableView != null) {
            mInterceptableView.setIntercept(mode);
        }
    }

    private void setViewPressedBG(View view, boolean isPressed) {
        if (mChangeBGHandler != null) {
            mChangeBGHandler.setViewPressedBG(view, isPressed);
        }
    }

    public BaseAdapter getAdapter() {
        return mGridListAdapter;
    }

    public Interceptable getInterceptableView() {
        return mInterceptableView;
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }

    public void hasItemLongPresssing(boolean isPressLongPress) {
        hasLongPressing = isPressLongPress;
    }

    /**
     * Registers with the adapter on each attach, paired with the unregister in
     * onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mGridListAdapter != null) {
            mGridListAdapter.registerView(this);
        }
    }

    /**
     * Requires an adapter to be set. Every data change removes and rebuilds all children, placing
     * each one by its top and left margins.
     */
    public void onDataListChange() {
        removeAllViews();
        int itemCount = mGridListAdapter.getCount();
        int itemWidth = mGridListAdapter.getBlockWidth();
        int itemHeight = mGridListAdapter.getBlockHeight();
        int numColumns = mGridListAdapter.getCloumnNum();
        int horizontalSpacing = mGridListAdapter.getHorizontalSpacing();
        int verticalSpacing = mGridListAdapter.getVerticalSpacing();
        boolean isTabLayout;
        // A grid that blocks descendant focus is treated as a tab layout and gets no long-click
        // listener.
        if (getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            isTabLayout = true;
        } else {
            isTabLayout = false;
        }
        // three items in two columns: first one centered on top, the other two below it
        boolean hasTwoThree = itemCount == 3 && numColumns == 2;
        for (int i = 0; i < itemCount; i++) {
            int itemLeft = 0;
            int itemTop = 0;
            if (hasTwoThree) {
                // Example with width 100, height 80 and spacings 10 and 8: item 0 goes to left 50,
                // top 0; item 1 to 0, 88; item 2 to 110, 88.
                itemLeft = itemWidth >> 1;
                if (i == 1) {
                    itemLeft = 0;
                    itemTop = itemHeight + verticalSpacing;
                } else if (i == 2) {
                    itemLeft = itemWidth + horizontalSpacing;
                    itemTop = itemHeight + verticalSpacing;
                }
            } else {
                // Regular grid, where numColumns must be positive. Example: width 100, height 80,
                // spacings 10 and 8, four columns; item 6 is row 1, column 2, so it goes to left
                // 220, top 88.
                final int row = i / numColumns;
                final int column = i % numColumns;
                if (column > 0) {
                    itemLeft = (itemWidth + horizontalSpacing) * column;
                }
                if (row > 0) {
                    itemTop = (itemHeight + verticalSpacing) * row;
                }
            }
            LayoutParams layoutParams = new LayoutParams(itemWidth, itemHeight);
            layoutParams.setMargins(itemLeft, itemTop, 0, 0);
            View convertView = null;
            if (viewList.size() > i) {
                convertView = viewList.get(i);
            }
            final View itemView = mGridListAdapter.getView(i, convertView, null);
            if (i > viewList.size()) {
                viewList.add(itemView);
            }
            if (!isTabLayout) {
                itemView.setOnLongClickListener(mLongClickListener);
            }
            // The long-click listener reads this index, and it matches the child index from
            // pointToPosition because children are added in item order.
            itemView.setTag(INDEX_TAG, i);
            addView(itemView, layoutParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mGridListAdapter != null) {
            mGridListAdapter.registerView(null);
        }
    }

    /**
     * Every event goes through the grid's own touch logic before children see it; that result
     * decides whether the event is taken from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The previous values are captured first, so releases and clicks below act on the item
        // pressed before this event.
        final int tempCurrentChildIndex = mCurrentChildIndex;
        View tempCurrentChildView = mCurrentChildView;
        int newItemIndex = this.pointToPosition((int) event.getX(), (int) event.getY());
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (isValidItemIndex(newItemIndex)) {
                    mCurrentChildIndex = newItemIndex;
                    mCurrentChildView = getChildAt(newItemIndex);
                    // A down only shows the press; no pressing callback is sent until a move or a
                    // long click.
                    setViewPressedBG(this.mCurrentChildView, true);
                } else {
                    // A down outside every item clears the previous tracking.
                    mCurrentChildIndex = -1;
                    mCurrentChildView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (newItemIndex != -1) {
                    // Sliding onto another item releases the old one before the new one gains
                    // pressing; staying on the same item changes nothing.
                    if (tempCurrentChildIndex >= 0 && tempCurrentChildIndex != newItemIndex) {
                        releaseCurrentChildView(tempCurrentChildIndex, tempCurrentChildView);
                    }
                    mCurrentChildIndex = newItemIndex;
                    mCurrentChildView = getChildAt(newItemIndex);
                    if (tempCurrentChildIndex != mCurrentChildIndex) {
                        setViewPressedBG(mCurrentChildView, true);
                        gainChildViewPressing(mCurrentChildView, mCurrentChildIndex, -1);
                    }
                } else {
                    // Leaving every item releases the tracked one, and the call only resets the
                    // fields when nothing was tracked.
                    releaseCurrentChildView(tempCurrentChildIndex, tempCurrentChildView);
                }
                // During a long press, moves are consumed here and never reach super.
                if (isLongPressedMode) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up after a marked long press, or with nothing tracked, only releases.
                // Otherwise it is a click, reported with a null parent and the index as both
                // position and id. Both paths leave long-press mode.
                if ((hasLongPressing && isLongPressedMode) || tempCurrentChildView == null || tempCurrentChildIndex < 0) {
                    releaseCurrentChildView(tempCurrentChildIndex, tempCurrentChildView);
                    setLongPressMode(false);
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(null, tempCurrentChildView,
                                tempCurrentChildIndex, tempCurrentChildIndex);
                    }
                    releaseCurrentChildView(tempCurrentChildIndex, tempCurrentChildView);
                    setLongPressMode(false);
                }
                break;
            // Any aborted gesture drops the press and long-press mode without a click.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_SCROLL:
                releaseCurrentChildView(tempCurrentChildIndex, tempCurrentChildView);
                setLongPressMode(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scans children from last to first, so the child added last wins where hit rects overlap.
     * Invisible children are skipped, and -1 means no hit. The Rect is kept in a field and reused
     * on each call.
     */
    public int pointToPosition(int x, int y) {
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setAdapter(CustomGridAdapter<?> adapter) {
        // A null adapter is rejected up front because later methods use it without checks.
        if (adapter == null) {
            throw new IllegalArgumentException("adapter should not be null");
        }
        mGridListAdapter = adapter;
        adapter.registerView(this);
        adapter.displayBlocks();
    }

    public void setChangeBGHandler(ChangeBGHandler changeBGHandler) {
        this.mChangeBGHandler = changeBGHandler;
    }

    public void setInterceptableView(Interceptable view) {
        mInterceptableView = view;
    }

    /**
     * Needs setAdapter first, since the column count is kept in the adapter.
     */
    public void setNumColumns(int column) {
        mGridListAdapter.setColumnNum(column);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemPressingListener(OnItemPressingListener lister) {
        mOnItemPressingLister = lister;
    }

    public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public CustomGridLayout(Context context) {
        this(context, null);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGridLayout(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        viewList = new ArrayList<View>();
        setmLayoutInflater(LayoutInflater.from(context));
    }
}
