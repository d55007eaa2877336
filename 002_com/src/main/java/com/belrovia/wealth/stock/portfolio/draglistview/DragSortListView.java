package com.belrovia.wealth.stock.portfolio.draglistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belrovia.wealth.stock.portfolio.R;

/**
 * A list whose rows the user reorders by dragging them by their drag handle: the row floats
 * under the finger and, when it is let go, the drop listener hears where it moved from and to.
 */
public class DragSortListView extends ListView {

    /**
     * Told of a finished drag; the adapter's data is reordered by the listener.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener mDropListener;
    private boolean mDragEnabled = true;
    private int mDragHandleId;
    private float mFloatAlpha = 1.0f;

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
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragSortListView, 0, 0);
            mDragEnabled = a.getBoolean(R.styleable.DragSortListView_drag_enabled, true);
            mDragHandleId = a.getResourceId(R.styleable.DragSortListView_drag_handle_id, 0);
            mFloatAlpha = a.getFloat(R.styleable.DragSortListView_float_alpha, mFloatAlpha);
            a.recycle();
        }
        mFloatPaint.setAlpha((int) (255 * mFloatAlpha));
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Moves the checked state of the rows along with a moved row: the row at from goes to to,
     * and the rows in between shift by one.
     */
    public void moveCheckState(int from, int to) {
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked == null || from == to) {
            return;
        }
        int low = Math.min(from, to);
        int high = Math.max(from, to);
        boolean[] states = new boolean[high - low + 1];
        for (int i = low; i <= high; i++) {
            states[i - low] = checked.get(i);
        }
        boolean moved = states[from - low];
        if (from < to) {
            for (int i = from; i < to; i++) {
                setItemChecked(i, states[i + 1 - low]);
            }
        } else {
            for (int i = from; i > to; i--) {
                setItemChecked(i, states[i - 1 - low]);
            }
        }
        setItemChecked(to, moved);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragEnabled && mDropListener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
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
