/*
 * Lays out views from a ListAdapter in rows that wrap, like tags, with gaps between items and
 * between lines, an optional cap on the number of lines, and a horizontal gravity for each line.
 * Each measure pass first detaches every child into a recycle bin keyed by view type. It then asks
 * the adapter for each item again, passing a scrapped view of the same type as the convert view,
 * adds back only the views that fit, and empties the bin. onLayout then splits the added children
 * into lines again from their measured widths and positions them. Adapter changes only request
 * layout, so the rebuild happens on the next measure.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.R;

public class TagsLayout extends ViewGroup {
    private ListAdapter mAdapter;
    /**
     * Registered on the current adapter; its callbacks only request layout.
     */
    private final DataSetObserver mDataSetObserver;
    private int mGravity;
    private int mHorizontalGap;
    /**
     * Upper bound on the number of lines, where 0 means no limit; setMaxLines turns negative
     * values into 0.
     */
    private int mMaxLines;
    /**
     * Holds children detached at the start of a measure pass, keyed by view type, so that the same
     * pass can reuse them as convert views.
     */
    private final TagsLayoutRecycleBin mRecycleBin;
    private int mVerticalGap;

    public TagsLayout(Context context) {
        super(context);
        this.mRecycleBin = new TagsLayoutRecycleBin(this);
        this.mDataSetObserver = new TagsLayoutDataSetObserver(this);
        initialize(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mRecycleBin = new TagsLayoutRecycleBin(this);
        this.mDataSetObserver = new TagsLayoutDataSetObserver(this);
        initialize(context, attrs);
    }

    public TagsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mRecycleBin = new TagsLayoutRecycleBin(this);
        this.mDataSetObserver = new TagsLayoutDataSetObserver(this);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TagsLayout, 0, 0);
        // Styleable indexes 0 to 3 are read in order as gravity, max lines, horizontal gap and
        // vertical gap, each defaulting to 0. The setters request layout only when the value
        // differs from the field, so defaults of 0 leave nothing pending.
        setGravity(attributes.getInt(0, 0));
        setMaxLines(attributes.getInt(1, 0));
        setHorizontalGap(attributes.getDimensionPixelSize(2, 0));
        setVerticalGap(attributes.getDimensionPixelSize(3, 0));
        attributes.recycle();
    }

    /**
     * Runs after onMeasure has detached all children. Each adapter item is measured with its
     * margins and either appended to the current line or placed at the start of a new one.
     * maxWidth tracks the widest line and layoutHeight the lowest bottom edge so far, both without
     * padding.
     */
    private void innerOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        int layoutHeight = 0;
        if (this.mAdapter != null) {
            int horizontalGap = this.mHorizontalGap;
            int verticalGap = this.mVerticalGap;
            int maxLines = this.mMaxLines;
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            boolean limitMaxLines = maxLines > 0;
            // Only in UNSPECIFIED mode can a line grow without wrapping.
            boolean limitWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
            boolean limitHeight;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                limitHeight = true;
            } else {
                limitHeight = false;
            }
            TagsLayoutRecycleBin recycleBin = this.mRecycleBin;
            boolean newLine = true;
            int lineCount = 0;
            int lineWidth = 0;
            int lineTop = 0;
            int count = this.mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                int type = this.mAdapter.getItemViewType(i);
                // A scrapped view of the same type is offered as the convert view. If the adapter
                // builds a different view, the unused scrap goes back into its bin for a later
                // item of that type.
                View reuse = recycleBin.obtainScrap(type);
                View child = this.mAdapter.getView(i, reuse, this);
                if (!(reuse == null || reuse == child)) {
                    recycleBin.addScrap(reuse, type);
                }
                // Gone views take no space and are not added as children.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams lp;
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // Params are converted to this layout's type, keeping the margins when the source
                // has them, so that viewType can be stored here and read back when the child is
                // scrapped on the next pass.
                if (layoutParams == null) {
                    lp = generateDefaultLayoutParams();
                } else if (layoutParams instanceof LayoutParams) {
                    lp = (LayoutParams) layoutParams;
                } else if (layoutParams instanceof MarginLayoutParams) {
                    lp = new LayoutParams((MarginLayoutParams) layoutParams);
                } else {
                    lp = new LayoutParams(layoutParams);
                }
                lp.viewType = type;
                child.setLayoutParams(lp);
                // Padding and margins are taken from the parent spec before the child's own width
                // and height rules apply.
                child.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding + (lp.leftMargin + lp.rightMargin), lp.width), getChildMeasureSpec(heightMeasureSpec, verticalPadding + (lp.topMargin + lp.bottomMargin), lp.height));
                int childWidth = (child.getMeasuredWidth() + lp.leftMargin) + lp.rightMargin;
                int childHeight = (child.getMeasuredHeight() + lp.topMargin) + lp.bottomMargin;
                // lineWidth already ends with one horizontal gap, so this test includes the gap
                // before the child. Example with gap 8 and children 40 and 50 wide: after the
                // first child lineWidth is 48, the second child fits if 98 is within the content
                // width, and maxWidth becomes 98.
                if (!newLine && (!limitWidth || lineWidth + childWidth <= widthSize - horizontalPadding)) {
                    // the child still fits on the current line
                    maxWidth = Math.max(lineWidth + childWidth, maxWidth);
                    layoutHeight = Math.max(lineTop + childHeight, layoutHeight);
                    lineWidth = lineWidth + (horizontalGap + childWidth);
                } else {
                    // start a new line, unless the line or height limit is reached
                    newLine = false;
                    lineCount++;
                    // The child that would open a line past the cap is not added, and no later
                    // items are requested from the adapter.
                    if (limitMaxLines && lineCount > maxLines) {
                        break;
                    }
                    // Compares the lines already placed with the available content height; once
                    // they reach it, no further line is started.
                    if (limitHeight && layoutHeight >= heightSize - verticalPadding) {
                        break;
                    }
                    // The first line starts at 0. Each later line starts one vertical gap below
                    // the lowest bottom edge of all earlier lines, so one tall item pushes down
                    // the whole next line.
                    lineTop = lineCount == 1 ? 0 : layoutHeight + verticalGap;
                    // A single child wider than the content still counts here, so the reported
                    // width can exceed the space until resolveSize applies the spec.
                    maxWidth = Math.max(childWidth, maxWidth);
                    layoutHeight = lineTop + childHeight;
                    lineWidth = childWidth + horizontalGap;
                }
                // Index -1 appends, so child order follows adapter order, which onLayout relies on
                // when it rebuilds the lines.
                addViewInLayout(child, -1, lp);
            }
        }
        // With no adapter, both sizes are just the padding before resolveSize applies the spec.
        setMeasuredDimension(resolveSize(maxWidth + horizontalPadding, widthMeasureSpec), resolveSize(layoutHeight + verticalPadding, heightMeasureSpec));
    }

    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // When a view is added through ViewGroup's add methods, params that fail this check are
        // replaced by the result of generateLayoutParams.
        return layoutParams instanceof LayoutParams;
    }

    @Override  // android.view.ViewGroup
    protected LayoutParams generateDefaultLayoutParams() {
        // Both dimensions wrap content; innerOnMeasure uses these params for children that have
        // none.
        return new LayoutParams(-2, -2);
    }

    @Override // android.view.ViewGroup, android.view.ViewGroup
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override // android.view.ViewGroup
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new LayoutParams(layoutParams);
    }

    public void notifyDataSetChanged() {
        // Only schedules a new measure pass; the adapter is read again in onMeasure, not here.
        requestLayout();
    }

    @SuppressLint({"RtlHardcoded"})
    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Splits children into lines with the same fit rule used while measuring, then places each
        // line from the top padding down, shifting it for center or right gravity.
        int paddingLeft = getPaddingLeft();
        int width = (right - left) - (getPaddingRight() + paddingLeft);
        int horizontalGap = this.mHorizontalGap;
        int verticalGap = this.mVerticalGap;
        // Relative start and end gravity is resolved to left or right for the current layout
        // direction before the switch below reads it.
        int gravity = GravityCompat.getAbsoluteGravity(this.mGravity, ViewCompat.getLayoutDirection(this));
        int y = getPaddingTop();
        int count = getChildCount();
        int start = 0;
        while (start < count) {
            // find the children that fit on this line
            int lineWidth = 0;
            boolean newLine = true;
            int i = start;
            while (i < count) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int childWidth = (child.getMeasuredWidth() + lp.leftMargin) + lp.rightMargin;
                    if (!newLine) {
                        childWidth += lineWidth + horizontalGap;
                    }
                    // Uses >, so a child that ends exactly at the content width stays on this
                    // line.
                    if (childWidth > width) {
                        if (newLine) {
                            // a child wider than the line gets a line of its own
                            i++;
                            lineWidth = childWidth;
                        }
                        break;
                    }
                    newLine = false;
                    lineWidth = childWidth;
                }
                i++;
            }
            int end = i;
            int x = paddingLeft;
            // Masking with 7 keeps the horizontal gravity bits. A value of 1 centers the line, 5
            // aligns it right, and any other value leaves it at the left padding.
            switch (gravity & 7) {
                case 1:
                    x += (width - lineWidth) / 2;
                    break;
                case 5:
                    x += width - lineWidth;
                    break;
            }
            int nextY = y;
            for (int j = start; j < end; j++) {
                View child2 = getChildAt(j);
                if (child2.getVisibility() != View.GONE) {
                    LayoutParams layoutParams = (LayoutParams) child2.getLayoutParams();
                    int childLeft = x + layoutParams.leftMargin;
                    int childTop = y + layoutParams.topMargin;
                    int childRight = childLeft + child2.getMeasuredWidth();
                    int childBottom = childTop + child2.getMeasuredHeight();
                    child2.layout(childLeft, childTop, childRight, childBottom);
                    // The next line starts one vertical gap below the lowest bottom edge, margin
                    // included, of any child on this line.
                    nextY = Math.max(nextY, childBottom + layoutParams.bottomMargin + verticalGap);
                    x = childRight + layoutParams.rightMargin + horizontalGap;
                }
            }
            y = nextY;
            start = end;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TagsLayoutRecycleBin tagsLayoutRecycleBin = this.mRecycleBin;
        // Every child is detached before the pass and stored by its view type. Children whose
        // params are not this layout's type are detached but not kept.
        while (getChildCount() != 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                tagsLayoutRecycleBin.addScrap(child, ((LayoutParams) layoutParams).viewType);
            }
            removeViewInLayout(child);
        }
        // The bin is cleared in finally, so scrapped views never outlive one pass, even if
        // measuring throws.
        try {
            innerOnMeasure(widthMeasureSpec, heightMeasureSpec);
        } finally {
            tagsLayoutRecycleBin.clear();
        }
    }

    public void setAdapter(ListAdapter adapter) {
        // The bin is emptied of all types and the children are removed even when the same adapter
        // is passed again. The observer moves only when the adapter changes, so setting the same
        // adapter twice never registers it twice.
        this.mRecycleBin.reset();
        removeAllViews();
        if (this.mAdapter != adapter) {
            if (this.mAdapter != null) {
                this.mAdapter.unregisterDataSetObserver(this.mDataSetObserver);
            }
            this.mAdapter = adapter;
            if (this.mAdapter != null) {
                this.mAdapter.registerDataSetObserver(this.mDataSetObserver);
            }
        }
        requestLayout();
    }

    public void setGravity(int gravity) {
        if (this.mGravity != gravity) {
            this.mGravity = gravity;
            requestLayout();
        }
    }

    public void setHorizontalGap(int gap) {
        if (this.mHorizontalGap != gap) {
            this.mHorizontalGap = gap;
            requestLayout();
        }
    }

    public void setMaxLines(int maxLines) {
        // Negative values become 0, which turns off the line cap.
        int lines = Math.max(maxLines, 0);
        if (this.mMaxLines != lines) {
            this.mMaxLines = lines;
            requestLayout();
        }
    }

    public void setVerticalGap(int gap) {
        if (this.mVerticalGap != gap) {
            this.mVerticalGap = gap;
            requestLayout();
        }
    }

    static class LayoutParams extends MarginLayoutParams {
        /**
         * Stays -1 until innerOnMeasure stores the item's view type; addScrap ignores negative
         * types, so such children are not reused.
         */
        int viewType = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
