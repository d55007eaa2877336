package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lays out image cells in a grid that matches their count: one cell spans the width, two and four
 * go two to a row, any other count three to a row. Cells are square and spaced by itemSpacing.
 */
public class GridMatchBaseLayout extends ViewGroup {
    OnGridItemClickListener listener;
    protected int itemSpacing;

    public GridMatchBaseLayout(Context context) {
        super(context);
        init(context);
    }

    public GridMatchBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        itemSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The cell at position, made if there is none yet; it reports its position and isDraw to the
     * listener when clicked.
     */
    protected ImageView obtainItem(int position, boolean isDraw) {
        ImageView itemView;
        if (position < getChildCount()) {
            itemView = (ImageView) getChildAt(position);
        } else {
            itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(itemView);
        }
        itemView.setOnClickListener(new GridItemClickHandler(this, position, Boolean.valueOf(isDraw)));
        itemView.setOnLongClickListener(new GridItemLongClickHandler(this, position, Boolean.valueOf(isDraw)));
        return itemView;
    }

    /**
     * Drops the cells from count on.
     */
    protected void trimItems(int count) {
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }

    private int getColumns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        return (count == 2 || count == 4) ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int columns = getColumns();
        int rows = (count + columns - 1) / columns;
        int cell = (width - getPaddingLeft() - getPaddingRight() - itemSpacing * (columns - 1)) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * itemSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = getColumns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + itemSpacing);
            int top = getPaddingTop() + (i / columns) * (cell + itemSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
