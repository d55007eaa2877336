/*
 * Shows at most the first three items of a ListAdapter in a single row of equal square cells
 * separated by a fixed spacing. onDataSetChanged rebuilds the children from the adapter, reuses
 * existing children of the same view type as convert views, and records in mItemCount how many
 * items to show. onMeasure and onLayout then visit only that many leading children. setAdapter
 * moves the observer, which calls onDataSetChanged on every adapter change.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.alipay.android.hackbyte.ClassVerifier;

public class ThreeItemsGridLayout extends ViewGroup {
    /**
     * A single attribute id; initialize reads it at index 0 as the horizontal spacing in pixels,
     * defaulting to 0.
     */
    private static final int[] ATTRS = {16843028};
    private static final int MAX_ITEMS_COUNT = 3;
    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private int mHorizontalSpacing;
    /**
     * Number of leading children to measure and lay out, from 0 to 3; only onDataSetChanged sets
     * it.
     */
    private int mItemCount;

    public ThreeItemsGridLayout(Context context) {
        super(context);
        initialize(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ThreeItemsGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ThreeItemsGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private View findConvertView(int startIndex, int viewType) {
        // Returns the first child at or after startIndex whose stored view type matches, so
        // children before the current item are not offered as convert views.
        int count = getChildCount();
        for (int i = startIndex; i < count; i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).viewType == viewType) {
                return child;
            }
        }
        return null;
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, ATTRS, 0, 0);
        setHorizontalSpacing(attributes.getDimensionPixelSize(0, 0));
        attributes.recycle();
    }

    final void onDataSetChanged() {
        if (this.mAdapter == null) {
            this.mItemCount = 0;
            return;
        }
        ListAdapter adapter = this.mAdapter;
        // Negative counts become 0 and anything above three is cut to three; for example, an
        // adapter with 7 items shows only items 0 to 2.
        int count = Math.min(Math.max(adapter.getCount(), 0), 3);
        this.mItemCount = count;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            View convertView = findConvertView(i, type);
            View child = adapter.getView(i, convertView, this);
            // A reused child may have been hidden before.
            child.setVisibility(View.VISIBLE);
            if (convertView != child) {
                // New views are inserted at the item's index with params recording their type, so
                // findConvertView can match them later.
                addViewInLayout(child, i, new LayoutParams(type));
            }
        }
        int childrenCount = getChildCount();
        // Children from index count onward are hidden and then removed below, so a shorter adapter
        // shrinks the row.
        for (int i2 = count; i2 < childrenCount && i2 < 3; i2++) {
            getChildAt(i2).setVisibility(View.GONE);
        }
        if (count < childrenCount) {
            removeViewsInLayout(count, childrenCount - count);
        }
        // addViewInLayout does not request layout itself, so the request is made here once.
        requestLayout();
    }

    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override // android.view.ViewGroup
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override // android.view.ViewGroup
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams();
    }

    @Override // android.view.ViewGroup
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Incoming params are ignored; the result always has view type 0.
        return new LayoutParams();
    }

    public ListAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells go left to right from the top-left padding, and each cell advances the offset by
        // its width plus the spacing. Non-visible children take no space, and the null check skips
        // indexes past the last child.
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int count = this.mItemCount;
        int horizontalSpacing = this.mHorizontalSpacing;
        int i = 0;
        int offset = left;
        while (i < count) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                int width = child.getMeasuredWidth();
                child.layout(offset, top, offset + width, top + child.getMeasuredHeight());
                offset += width + horizontalSpacing;
            }
            i++;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int totalSize = 0;
        int contentHeight = 0;
        int count = this.mItemCount;
        int horizontalSpacing = this.mHorizontalSpacing;
        if (count != 0) {
            int dimension = 0;
            // With an exact width, each cell gets a third of
            // the content width minus two spacings. For example, width 330, no padding and spacing
            // 15 give (330 − 30) / 3 = 100.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // The cast truncates the float result: a width of 331 with spacing 15 gives 301 /
                // 3 = 100.33, so each cell is 100.
                dimension = (int) ((((float) ((MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight())) - ((float) (horizontalSpacing * 2))) / 3.0f);
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                dimension = MeasureSpec.getSize(heightMeasureSpec);
            }
            // The same exact spec is used for both axes, so every cell is square.
            int measureSpec = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
            int childrenWidth = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child != null && child.getVisibility() == View.VISIBLE) {
                    child.measure(measureSpec, measureSpec);
                    childrenWidth += child.getMeasuredWidth();
                    maxHeight = Math.max(child.getMeasuredHeight(), maxHeight);
                }
            }
            contentHeight = getPaddingTop() + getPaddingBottom() + maxHeight;
            // Spacing is counted between mItemCount cells: three cells of 100 with spacing 15 and
            // no padding give 330, which matches the example width above.
            totalSize = childrenWidth + getPaddingLeft() + getPaddingRight() + ((count - 1) * horizontalSpacing);
        }
        // In EXACTLY mode resolveSize returns the spec size, so fewer than three items still take
        // the full width.
        setMeasuredDimension(resolveSize(Math.max(getSuggestedMinimumWidth(), totalSize), widthMeasureSpec), resolveSize(Math.max(getSuggestedMinimumHeight(), contentHeight), heightMeasureSpec));
    }

    public void setAdapter(ListAdapter adapter) {
        // Children are cleared first and the old observer is unregistered. Each non-null adapter
        // gets a new observer and its children are built at once.
        removeAllViews();
        if (this.mAdapter != null && this.mDataSetObserver != null) {
            this.mAdapter.unregisterDataSetObserver(this.mDataSetObserver);
        }
        this.mAdapter = adapter;
        if (this.mAdapter != null) {
            this.mDataSetObserver = new ThreeItemsGridLayoutDataSetObserver(this);
            this.mAdapter.registerDataSetObserver(this.mDataSetObserver);
            onDataSetChanged();
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.mHorizontalSpacing != horizontalSpacing) {
            this.mHorizontalSpacing = horizontalSpacing;
            requestLayout();
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int viewType;

        public LayoutParams() {
            this(0);
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public LayoutParams(int viewType) {
            // Both dimensions are match-parent, but onMeasure measures children with its own exact
            // spec, so these values do not set the cell size.
            super(-1, -1);
            this.viewType = viewType;
        }
    }
}
