package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按列排列的正方形图片格，单击与长按报告格的位置
 */
public class PhotoGridLayout extends ViewGroup {
    private static final int DEFAULT_COLUMNS = 3;

    public interface OnItemClickListener {
        void onItemClick(int position, View view, PhotoGridLayout layout);

        void onItemLongClick(int position, View view, PhotoGridLayout layout);
    }

    OnItemClickListener listener;
    private int numColumns = DEFAULT_COLUMNS;
    private int itemSpacing;

    public PhotoGridLayout(Context context) {
        super(context);
        init(context);
    }

    public PhotoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.itemSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindItem(getChildAt(i), i);
        }
    }

    public void setNumColumns(int numColumns) {
        if (numColumns > 0) {
            this.numColumns = numColumns;
            requestLayout();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindItem(child, indexOfChild(child));
    }

    private void bindItem(View child, int position) {
        if (this.listener == null) {
            return;
        }
        child.setOnClickListener(new PhotoGridItemClickListener(this, position));
        child.setOnLongClickListener(new PhotoGridItemLongClickListener(this, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = (width - getPaddingLeft() - getPaddingRight() - this.itemSpacing * (this.numColumns - 1)) / this.numColumns;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (count + this.numColumns - 1) / this.numColumns;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * this.itemSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % this.numColumns) * (cell + this.itemSpacing);
            int top = getPaddingTop() + (i / this.numColumns) * (cell + this.itemSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
