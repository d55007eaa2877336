/*
 * Lays out item views from a CustomGridAdapter as a grid of equal blocks placed by margins, and
 * handles touches itself to give press feedback, item clicks and long-press dragging across items.
 * onDataListChange rebuilds the children and stores each item's index in a keyed tag.
 * pointToPosition maps a touch point back to a child index, which matches the item index because
 * children are added in item order. onInterceptTouchEvent passes every event to onTouchEvent,
 * which keeps the current pressed child and index between events. A long click on a child turns on
 * long-press mode, and moving over other items then hands pressing from one item to the next until
 * the gesture ends.
 */
package com.alipay.mobile.emotion.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.mobile.emotion.adapter.CustomGridAdapter;
import com.alipay.mobile.emotion.view.AbsEmotionPanel.OnItemPressingListener;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends RelativeLayout
{
    private static final int INDEX_TAG = 0x04000000;

    public CustomGridLayout(Context context)
    {
        this(context, null, 0);
    }

    public CustomGridLayout(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public CustomGridLayout(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        mOnItemPressingLister = null;
        mCurrentChildView = null;
        mCurrentChildIndex = -1;
        isLongPressedMode = false;
        // Reads the item index stored under the keyed tag in onDataListChange. It enters
        // long-press mode only when an item click listener is set, and returns false so the long
        // click is not reported as consumed.
        mLongClickListener = new OnLongClickListener() {
            public boolean onLongClick(View view)
            {
                int i = ((Integer)view.getTag(0x04000000)).intValue();
                if (mOnItemClickListener != null) {
                    setLongPressMode(true);
                    gainChildViewPressing(view, i, i);
                }
                return false;
            }
        };
        // Holds views that are handed back to the adapter as convertView when the grid is rebuilt.
        viewList = new ArrayList();
        setmLayoutInflater(LayoutInflater.from(context));
    }

    private boolean isValidItemIndex(int i)
    {
        return i != -1;
    }

    /**
     * Returns true only when the pressing listener was told the item lost pressing. On every path
     * the current view and index are cleared.
     */
    private boolean releaseCurrentChildView(int i, View view)
    {
        if (i != -1 && view != null)
        {
            setViewPressedBG(view, false);
            if (mOnItemPressingLister != null)
            {
                mOnItemPressingLister.onItemLosePressing(this, view, i);
                mCurrentChildView = null;
                mCurrentChildIndex = -1;
                return true;
            }
        }
        mCurrentChildView = null;
        mCurrentChildIndex = -1;
        return false;
    }

    final void gainChildViewPressing(View view, int i, long l)
    {
        // Needs the view's plain tag to be non-null, which is separate from the keyed index tag.
        // The pressed background is always set, but the pressing listener hears of it only in
        // long-press mode.
        if (view != null && view.getTag() != null && i != -1 && view != null)
        {
            if (mOnItemPressingLister != null && isLongPressedMode)
            {
                mOnItemPressingLister.onItemGainPressing(this, view, i);
            }
            setViewPressedBG(view, true);
        }
    }

    final void setLongPressMode(boolean longPressMode)
    {
        // The flag is also passed to the interceptable view, if one is set, so both stay in step
        // when a gesture starts or ends.
        isLongPressedMode = longPressMode;
        if (mInterceptableView != null)
        {
            mInterceptableView.setIntercept(longPressMode);
        }
    }

    private void setViewPressedBG(View view, boolean pressed)
    {
        if (mChangeBGHandler != null)
        {
            mChangeBGHandler.setViewPressedBG(view, pressed);
        }
    }

    public BaseAdapter getAdapter()
    {
        return mGridListAdapter;
    }

    public Interceptable getInterceptableView()
    {
        return mInterceptableView;
    }

    public LayoutInflater getmLayoutInflater()
    {
        return mLayoutInflater;
    }

    public void hasItemLongPresssing(boolean hasLongPress)
    {
        hasLongPressing = hasLongPress;
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mGridListAdapter != null)
        {
            mGridListAdapter.registerView(this);
        }
    }

    public void onDataListChange()
    {
        // Needs an adapter to be set first, otherwise the getCount call throws. Every child is
        // removed and re-added, so child indexes always match item indexes.
        removeAllViews();
        int count = mGridListAdapter.getCount();
        int blockWidth = mGridListAdapter.getBlockWidth();
        int blockHeight = mGridListAdapter.getBlockHeight();
        int cloumnNum = mGridListAdapter.getCloumnNum();
        int horizontalSpace = mGridListAdapter.getHorizontalSpacing();
        int verticalSpace = mGridListAdapter.getVerticalSpacing();
        boolean isForcedMode = false;
        // When descendants are blocked from focus, no long-click listener is attached, so children
        // cannot start long-press mode.
        if (getDescendantFocusability() == FOCUS_BLOCK_DESCENDANTS){
            //forceMode
            isForcedMode = true;
        }
        // With blockWidth 100, blockHeight 80 and both spacings 10, item 0 gets left margin 50 and
        // top 0, item 1 gets left 0 and top 90, and item 2 gets left 110 and top 90.
        boolean is3in2Mode = (count == 3 && cloumnNum == 2)? true:false;
        for (int j = 0; j < count; j++) {
            int paddingLeft = 0;
            int paddingTop = 0;
            if (is3in2Mode) {
                //3in2Mode: first item centered in the top row, the other two below it
                paddingLeft = blockWidth >> 1;
                if(j == 1) {
                    paddingLeft = 0;
                    paddingTop = blockHeight + verticalSpace;
                } else if (j == 2) {
                    paddingLeft = blockWidth + horizontalSpace;
                    paddingTop = blockHeight + verticalSpace;
                }
            } else {
                // With 4 columns, blockWidth 100, blockHeight 80 and both spacings 10, item 5 is
                // row 1, column 1, so its margins are left 110 and top 90.
                final int row = j / cloumnNum;
                final int col = j % cloumnNum;
                paddingLeft = 0;
                paddingTop = 0;
                if (col > 0) {
                    paddingLeft = (blockWidth+ horizontalSpace) * col;
                }
                if (row > 0) {
                    paddingTop = (blockHeight+verticalSpace) * row;
                }
            }
            LayoutParams layoutParams = new LayoutParams(blockWidth, blockHeight);
            layoutParams.setMargins(paddingLeft, paddingTop,0, 0);

            // Offers the cached view at this position for reuse; the adapter's returned view is
            // the one that gets added.
            View convertView = null;
            if (viewList.size() > j) {
                convertView = (View) viewList.get(j);
            }
            convertView = mGridListAdapter.getView(j, convertView,null);
            if (j > viewList.size()) {
                viewList.add(convertView);
            }
            if (!isForcedMode) {
                convertView.setOnLongClickListener(mLongClickListener);
            }
            // pointToPosition returns child indexes, and this tag lets the long-click listener
            // recover the same index from the view itself.
            convertView.setTag(0x04000000, j);
            addView(convertView, layoutParams);
        }
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (mGridListAdapter != null)
        {
            mGridListAdapter.registerView(null);
        }
    }

    /**
     * Routing every event through onTouchEvent lets the grid track presses before children see
     * them. Returning true, as a move in long-press mode does, takes the rest of the gesture away
     * from the children.
     */
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        return onTouchEvent(motionevent);
    }

    public boolean onTouchEvent(MotionEvent motionevent)
    {
        // Keeps the item from before this event so that click and release act on the previously
        // pressed item, not on whatever lies under the pointer now.
        View view = mCurrentChildView;
        int i = mCurrentChildIndex;
        int j = pointToPosition((int)motionevent.getX(), (int)motionevent.getY());
        boolean handled;
        // Masks off the pointer bits so only the action code is switched on.
        switch (motionevent.getAction() & 0xff)
        {
         default:
            handled = super.onTouchEvent(motionevent);
            break;

        case 0:
            // Pressing on empty space keeps the previous current item rather than clearing it.
            if (isValidItemIndex(j))
            {
                mCurrentChildIndex = j;
                mCurrentChildView = getChildAt(j);
                setViewPressedBG(mCurrentChildView, true);
                handled = super.onTouchEvent(motionevent);
            } else
            {
                mCurrentChildIndex = i;
                mCurrentChildView = view;
                handled = super.onTouchEvent(motionevent);
            }
            break;

        case 1:
            // A click fires unless long pressing is both enabled and active. It needs a current
            // item and a listener, and passes a null parent with the index as both position and
            // id.
            if (!(hasLongPressing && isLongPressedMode) && view != null && i >= 0 && mOnItemClickListener != null)
            {
                mOnItemClickListener.onItemClick(null, view, i, i);
            }
            releaseCurrentChildView(i, view);
            setLongPressMode(false);
            handled = super.onTouchEvent(motionevent);
            break;

        case 2:
            if (j != -1)
            {
                // Moving onto a different item releases the old one first, so only one item is
                // shown pressed at a time.
                if (i >= 0 && i != j)
                {
                    releaseCurrentChildView(i, view);
                }
                mCurrentChildIndex = j;
                mCurrentChildView = getChildAt(j);
                // Gain is reported only when the item changes, not on every move inside the same
                // item.
                if (i != mCurrentChildIndex)
                {
                    setViewPressedBG(mCurrentChildView, true);
                    gainChildViewPressing(mCurrentChildView, mCurrentChildIndex, -1);
                }
            } else
            {
                releaseCurrentChildView(i, view);
            }
            // In long-press mode the move is consumed here, so the superclass never sees it.
            if (isLongPressedMode)
            {
                handled = true;
            } else
            {
                handled = super.onTouchEvent(motionevent);
            }
            break;

        case 3:
        case 4:
        case 8:
            // These actions end the gesture like a lift but never fire a click.
            releaseCurrentChildView(i, view);
            setLongPressMode(false);
            handled = super.onTouchEvent(motionevent);
            break;
        }
        return handled;
    }

    public int pointToPosition(int i, int j)
    {
        if (mTouchFrame == null)
        {
            mTouchFrame = new Rect();
        }
        // Scans from the last child so the topmost visible child wins where hit rects overlap.
        // Invisible and gone children are skipped, and -1 means no child contains the point.
        for (int k = -1 + getChildCount(); k >= 0; k--)
        {
            View view = getChildAt(k);
            if (view.getVisibility() == 0)
            {
                view.getHitRect(mTouchFrame);
                if (mTouchFrame.contains(i, j))
                {
                    return k;
                }
            }
        }

        return -1;
    }

    public void setAdapter(CustomGridAdapter customgridadapter)
    {
        if (customgridadapter == null)
        {
            throw new IllegalArgumentException("adapter should not be null");
        } else
        {
            // Registering here as well as in onAttachedToWindow means the adapter knows this view
            // even before it is attached.
            mGridListAdapter = customgridadapter;
            mGridListAdapter.registerView(this);
            mGridListAdapter.displayBlocks();
            return;
        }
    }

    public void setChangeBGHandler(ChangeBGHandler changebghandler)
    {
        mChangeBGHandler = changebghandler;
    }

    public void setInterceptableView(Interceptable interceptable)
    {
        mInterceptableView = interceptable;
    }

    public void setNumColumns(int i)
    {
        // Throws if called before setAdapter, because the adapter field is still null.
        mGridListAdapter.setColumnNum(i);
    }

    public void setOnItemClickListener(OnItemClickListener onitemclicklistener)
    {
        mOnItemClickListener = onitemclicklistener;
    }

    public void setOnItemPressingListener(com.alipay.mobile.emotion.view.AbsEmotionPanel.OnItemPressingListener onitempressinglistener)
    {
        mOnItemPressingLister = onitempressinglistener;
    }

    public void setmLayoutInflater(LayoutInflater layoutinflater)
    {
        mLayoutInflater = layoutinflater;
    }

    OnLongClickListener mLongClickListener;
    OnItemClickListener mOnItemClickListener;
    private OnItemPressingListener mOnItemPressingLister;

    private final List viewList;
    private CustomGridAdapter mGridListAdapter;
    private Interceptable mInterceptableView;
    private LayoutInflater mLayoutInflater;
    private ChangeBGHandler mChangeBGHandler;
    private Rect mTouchFrame;
    private View mCurrentChildView;
    private int mCurrentChildIndex;
    private boolean isLongPressedMode;
    private boolean hasLongPressing;


}
