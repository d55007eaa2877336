package com.alipay.mobile.emotion.drag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.phone.emotion.R;

/**
 * The emotion sort list: the user reorders the emotion packages by dragging a row by its drag
 * icon; the row floats under the finger and, when it is let go, the drop listener hears where it
 * moved from and to.
 */
public class DragSortListView extends ListView {

    /**
     * Told of a finished drag; the adapter's data is reordered by the listener.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener mDropListener;
    private int mDragHandleId;

    private Bitmap mFloatBitmap;
    private final Paint mFloatPaint = new Paint();
    private int mFloatTop;
    private int mTouchOffsetY;
    private int mDragFrom = INVALID_POSITION;
    private View mDraggedView;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // emoi_drag_id names the row's drag handle (the sort list's drag icon).
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmoiDragSortListView, 0, 0);
            mDragHandleId = a.getResourceId(R.styleable.EmoiDragSortListView_emoi_drag_id, 0);
            a.recycle();
        }
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDropListener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && startDrag((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mFloatBitmap == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mFloatTop = Math.max(0, Math.min(getHeight() - mFloatBitmap.getHeight(), (int) ev.getY() - mTouchOffsetY));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int to = positionAt(mFloatTop + mFloatBitmap.getHeight() / 2);
                int from = mDragFrom;
                stopDrag();
                if (to != INVALID_POSITION && mDropListener != null) {
                    mDropListener.drop(from - getHeaderViewsCount(), to - getHeaderViewsCount());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    /**
     * Starts a drag when the touch is on a row's drag handle (on the row itself when no handle
     * is set).
     */
    private boolean startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION || position < getHeaderViewsCount()
                || position >= getCount() - getFooterViewsCount()) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        if (mDragHandleId != 0) {
            View handle = row.findViewById(mDragHandleId);
            if (handle == null || !isInside(handle, row, x, y - row.getTop())) {
                return false;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        mFloatBitmap = bitmap;
        mFloatTop = row.getTop();
        mTouchOffsetY = y - row.getTop();
        mDragFrom = position;
        mDraggedView = row;
        row.setVisibility(View.INVISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    private static boolean isInside(View view, View row, int x, int y) {
        int left = 0;
        int top = 0;
        View v = view;
        while (v != row && v != null) {
            left += v.getLeft();
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    private int positionAt(int y) {
        int position = pointToPosition(getWidth() / 2, y);
        if (position == INVALID_POSITION) {
            position = y < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        return Math.max(first, Math.min(last, position));
    }

    private void stopDrag() {
        if (mDraggedView != null) {
            mDraggedView.setVisibility(View.VISIBLE);
            mDraggedView = null;
        }
        if (mFloatBitmap != null) {
            mFloatBitmap.recycle();
            mFloatBitmap = null;
        }
        mDragFrom = INVALID_POSITION;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mFloatBitmap != null) {
            canvas.drawBitmap(mFloatBitmap, 0, mFloatTop, mFloatPaint);
        }
    }
}
