/*
 * Arranges visible children left to right in rows, starting a new row when the next child plus its
 * margins and the right padding would exceed the available width. onMeasure runs the two-argument
 * measureChild pass, which writes each child's row number, row top, row height and content x into
 * the custom LayoutParams and then sets this view's size. onLayout repeats the same row walk
 * against the measured width and then places children, shifting whole rows for right or centre
 * alignment or mirroring them when reverse is set. Both passes overwrite every child's margins
 * with the four layout-wide margin fields. An optional row listener can adjust children between
 * two measure passes.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 流式布局
 *
 */
public class O2OFlowLayout extends ViewGroup {
    /**
     * Holds the children of the row being placed in onLayout, so a whole row can be shifted once
     * its last child is known; it is cleared before and after each placement pass.
     */
    ArrayList                 tmpRowViews      = new ArrayList();
    private O2OFlowLayout.OnRowLayoutListener onRowLayoutListener;
    /**
     * One of ALIGN_LEFT, ALIGN_RIGHT or ALIGN_CENTER; it is read only in onLayout, so a change
     * shows only after a new layout pass.
     */
    private int               flowAlign        = ALIGN_LEFT;
    public static final int   ALIGN_LEFT       = 0;
    public static final int   ALIGN_RIGHT      = 1;
    public static final int   ALIGN_CENTER     = 2;
    /**
     * These margins are applied to every child and replace whatever margins the child's own
     * LayoutParams carried.
     */
    private int               marginLeft       = 20;
    private int               marginRight      = 20;
    private int               marginTop        = 20;
    private int               marginBottom     = 20;
    /**
     * When true, onLayout mirrors positions horizontally so that rows fill from the right edge.
     */
    private boolean           reverse          = false;

    public O2OFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.O2OFlowLayout);
        // Indexes 0 to 4 are positions in the O2OFlowLayout styleable; when an attribute is absent
        // these defaults apply, and for the right and bottom margins they are 2 and 0 rather than
        // the field initialisers.
        flowAlign = typedArray.getInt(4, ALIGN_LEFT);
        marginLeft = typedArray.getDimensionPixelSize(0, 20);
        marginRight = typedArray.getDimensionPixelSize(1, 2);
        marginTop = typedArray.getDimensionPixelSize(2, 20);
        marginBottom = typedArray.getDimensionPixelSize(3, 0);

        // The TypedArray goes back to the framework pool here and must not be read after this
        // call.
        typedArray.recycle();
    }

    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Returning false for other types makes the framework convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), so the casts to O2OFlowLayout.LayoutParams
        // elsewhere hold for children added through addView.
        return layoutParams instanceof O2OFlowLayout.LayoutParams;
    }

    protected O2OFlowLayout.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new O2OFlowLayout.LayoutParams(-2, -2);
    }

    public O2OFlowLayout.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new O2OFlowLayout.LayoutParams(getContext(), attributeSet);
    }

    protected O2OFlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new O2OFlowLayout.LayoutParams(layoutParams);
    }

    /**
     * Measuring pass. It measures each visible child with the parent's specs and walks children in
     * order, using childRight as the x cursor and childBottom as the current row top. A row is
     * closed when the next child would overflow selfWidth; each child in that row then gets the
     * row's tallest margin-inclusive height and a top centred on the row's midline. The method
     * returns nothing: its results are setMeasuredDimension and the fields written into each
     * child's LayoutParams.
     */
    protected void measureChild(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childRight = 0;
        int childBottom = 0;
        int maxChildHeight = 0;
        // Widest row seen so far, paddings included; it becomes the measured width unless the
        // width mode is EXACTLY.
        int maxWidthOfRow = 0;
        int curOfRowNumber = 0;

        int childCount = getChildCount();
        List<View> rowViews = new ArrayList<View>();


        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        // 当前行的顶部位置
        childBottom = paddingTop;
        childRight = paddingLeft;
        // 需要将该行View平分高度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // ViewGroup.measureChild(View,int,int) subtracts this view's padding but not the
            // child's margins, so the margins are added separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int measureWidth = child.getMeasuredWidth();
            int measureHeight = child.getMeasuredHeight();
            O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) child.getLayoutParams();
            // Margins are forced from the layout-wide fields on every pass, so any margin set on a
            // child's own params is lost.
            layoutParams.leftMargin = marginLeft;
            layoutParams.rightMargin = marginRight;
            layoutParams.topMargin = marginTop;
            layoutParams.bottomMargin = marginBottom;
            // Space the child takes including margins; for example, a 100px-wide child with 20px
            // side margins takes 140px.
            int childMeasureRight = measureWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            int childMeasureBottom = measureHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            // Wrap test. With zero padding, selfWidth 300 and 140px children, the first two
            // children leave childRight at 280, and the third would reach 420 > 300, so it starts
            // row 1. If the very first child overflows on its own, this branch runs with an empty
            // rowViews, and row numbering then begins at 1.
            if (childRight + childMeasureRight + paddingRight > selfWidth) { // 换行
                // 换行重新计算高度
                for (int rowIndex = 0; rowIndex < rowViews.size(); rowIndex++) {
                    View rowView = rowViews.get(rowIndex);
                    O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                    childLayoutParams.rowHeight = maxChildHeight;
                    childLayoutParams.rowTop = childBottom;
                    childLayoutParams.rowMidLine = childLayoutParams.rowTop + childLayoutParams.rowHeight / 2;
                    childLayoutParams.top = childLayoutParams.rowMidLine - rowView.getMeasuredHeight() / 2;
                    childLayoutParams.rowNum = curOfRowNumber;
                    rowView.setLayoutParams(childLayoutParams);
                }
                rowViews.clear();

                // The width candidate is the finished row's right edge plus padding, or the
                // wrapping child's own width if that is larger, so one oversized child still
                // widens the result.
                maxWidthOfRow = Math.max(maxWidthOfRow, Math.max(childRight + paddingRight, childMeasureRight));
                childRight = paddingLeft;

                // 为下一行做初始化准备
                childBottom = childBottom + maxChildHeight;
                maxChildHeight = childMeasureBottom;
                // The wrapping child sits at the row start, after its left margin.
                layoutParams.left = childRight + layoutParams.leftMargin;
                curOfRowNumber++;
                child.setLayoutParams(layoutParams);
                childRight = childRight + childMeasureRight;
            } else { // 不换行
                childRight = childRight + childMeasureRight;
                // left is the child's content x: the new cursor minus the child's width and right
                // margin, which equals the old cursor plus the left margin.
                layoutParams.left = childRight - child.getMeasuredWidth() - layoutParams.rightMargin;
                maxChildHeight = Math.max(maxChildHeight, childMeasureBottom);
                child.setLayoutParams(layoutParams);
            }
            rowViews.add(child);
        }
        // 需要将该行View平分高度
        if (!rowViews.isEmpty()) {
            for (int rowIndex = 0; rowIndex < rowViews.size(); rowIndex++) {
                View rowView = rowViews.get(rowIndex);
                if (rowView.getVisibility() == View.GONE) {
                    continue;
                }
                O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                childLayoutParams.rowHeight = maxChildHeight;
                childLayoutParams.rowTop = childBottom;
                childLayoutParams.rowMidLine = childLayoutParams.rowTop + childLayoutParams.rowHeight / 2;
                childLayoutParams.top = childLayoutParams.rowMidLine - rowView.getMeasuredHeight() / 2;
                childLayoutParams.rowNum = curOfRowNumber;
                rowView.setLayoutParams(childLayoutParams);
            }
            maxWidthOfRow = Math.max(maxWidthOfRow, childRight + paddingRight);
            childBottom = childBottom + maxChildHeight + paddingBottom;
        }

        // 宽度计算逻辑：
        if (widthMode == MeasureSpec.EXACTLY) { // 精确值或match_parent时
            // Under EXACTLY the spec size is used. Under AT_MOST or UNSPECIFIED the content size
            // is reported as computed, with no clamp to the AT_MOST limit.
            maxWidthOfRow = selfWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) { // 精确值或match_parent时
            childBottom = selfHeight;
        }

        setMeasuredDimension(maxWidthOfRow, childBottom);
    }

    /**
     * Repeats the row walk from the measure pass against getMeasuredWidth() to refresh each
     * child's row data, then places the children. Children that need no horizontal shift are laid
     * out at once. The others are collected in tmpRowViews, and a row is flushed when a child with
     * a higher rowNum arrives; the final row is flushed after the loop.
     */
    protected void onLayout(boolean parentChange, int l, int t, int r, int b) {
        int childRight = 0;
        int childBottom = 0;
        int maxChildHeight = 0;
        int curOfRowNumber = 0;
        int childCount = getChildCount();

        List<View> rowViews = new ArrayList<View>();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        // 当前行的顶部位置
        childBottom = paddingTop;
        childRight = paddingLeft;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }


            O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) child.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            layoutParams.rightMargin = marginRight;
            layoutParams.topMargin = marginTop;
            layoutParams.bottomMargin = marginBottom;

            int childMeasureWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childMeasureHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;


            // Same wrap rule as the measure pass, but tested against this view's measured width
            // instead of the spec size.
            if (childRight + childMeasureWidth + paddingRight > getMeasuredWidth()) { // 换行
                // 换行重新计算高度
                for (int rowIndex = 0; rowIndex < rowViews.size(); rowIndex++) {
                    View rowView = rowViews.get(rowIndex);
                    O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                    childLayoutParams.rowHeight = maxChildHeight;
                    childLayoutParams.rowTop = childBottom;
                    childLayoutParams.rowMidLine = childLayoutParams.rowTop + childLayoutParams.rowHeight / 2;
                    childLayoutParams.top = childLayoutParams.rowMidLine - rowView.getMeasuredHeight() / 2;
                    childLayoutParams.rowNum = curOfRowNumber;
                    rowView.setLayoutParams(childLayoutParams);
                }
                rowViews.clear();
                // 为下一行做初始化准备
                childBottom = childBottom + maxChildHeight;
                maxChildHeight = childMeasureHeight;
                childRight = paddingLeft;
                layoutParams.left = childRight + layoutParams.leftMargin;
                curOfRowNumber++;
                child.setLayoutParams(layoutParams);
                childRight = childRight + childMeasureWidth;
            } else { // 不换行
                childRight = childRight + childMeasureWidth;
                layoutParams.left = childRight - child.getMeasuredWidth() - layoutParams.rightMargin;
                maxChildHeight = Math.max(maxChildHeight, childMeasureHeight);
                child.setLayoutParams(layoutParams);
            }
            rowViews.add(child);
        }

        if (!rowViews.isEmpty()) {
            for (int rowIndex = 0; rowIndex < rowViews.size(); rowIndex++) {
                View rowView = rowViews.get(rowIndex);
                if (rowView.getVisibility() == View.GONE) {
                    continue;
                }
                O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                childLayoutParams.rowHeight = maxChildHeight;
                childLayoutParams.rowTop = childBottom;
                childLayoutParams.rowMidLine = childLayoutParams.rowTop + childLayoutParams.rowHeight / 2;
                childLayoutParams.top = childLayoutParams.rowMidLine - rowView.getHeight() / 2;
                childLayoutParams.rowNum = curOfRowNumber;
                rowView.setLayoutParams(childLayoutParams);
            }
        }
        // 重新布局

        tmpRowViews.clear();

        // Placement pass: each child is laid out with its measured size, its top at the row's
        // rowTop, and its x taken from left plus any alignment shift.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) child.getLayoutParams();
            // In reverse mode, left and centre alignment buffer whole rows; right alignment
            // mirrors each child directly about the view's measured width.
            if (reverse) {
                if (flowAlign == ALIGN_LEFT || flowAlign == ALIGN_CENTER) {
                    if (!tmpRowViews.isEmpty()) {
                        View lastInRow = (View) tmpRowViews.get(tmpRowViews.size() - 1);
                        O2OFlowLayout.LayoutParams lastLayoutParams = (O2OFlowLayout.LayoutParams) lastInRow.getLayoutParams();
                        if (childLayoutParams.rowNum > lastLayoutParams.rowNum) { // 新的一行
                            // Right edge of the buffered row's last child, right margin included,
                            // in unmirrored coordinates.
                            int lastInRowRight = lastLayoutParams.left + lastLayoutParams.rightMargin + lastInRow.getMeasuredWidth();
                            int offsetWidth = 0;
                            // Free space between that edge and the right padding.
                            offsetWidth = getMeasuredWidth() - getPaddingRight() - lastInRowRight;
                            int offset = 0;
                            if (flowAlign == ALIGN_RIGHT) {
                                offset = offsetWidth;
                            } else if (flowAlign == ALIGN_CENTER) {
                                // Here the centre offset is minus half the free space, rounded; a
                                // free space of 61 gives (int)(-30.5 + 0.5) = -30.
                                offset = (int) (-offsetWidth / 2.0 + 0.5);
                            }
                            Iterator rowViewIterator = tmpRowViews.iterator();
                            while (rowViewIterator.hasNext()) {
                                View rowView = (View) rowViewIterator.next();
                                O2OFlowLayout.LayoutParams rowViewLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                                // Mirrors each child within the row's own extent, measuring x back
                                // from lastInRowRight and subtracting offset, so a negative offset
                                // moves the row to the right.
                                rowView.layout(lastInRowRight - rowViewLayoutParams.left - rowView.getMeasuredWidth() - offset, rowViewLayoutParams.rowTop, lastInRowRight - rowViewLayoutParams.left - offset, rowViewLayoutParams.rowTop + rowView.getMeasuredHeight());
                            }
                            tmpRowViews.clear();
                        }
                    }
                    tmpRowViews.add(child);
                } else {
                    // Mirrors about the whole measured width: the child's distance from the right
                    // edge equals its unmirrored left.
                    child.layout(getMeasuredWidth() - childLayoutParams.left - child.getMeasuredWidth(), childLayoutParams.rowTop, getMeasuredWidth() - childLayoutParams.left, childLayoutParams.rowTop + child.getMeasuredHeight());
                }

            } else {
                // In the normal direction, left-aligned children are placed directly; right and
                // centre alignment buffer each row so it can be shifted by the free space.
                if (flowAlign == ALIGN_RIGHT || flowAlign == ALIGN_CENTER) {
                    if (!tmpRowViews.isEmpty()) {
                        View lastInRow = (View) tmpRowViews.get(tmpRowViews.size() - 1);
                        O2OFlowLayout.LayoutParams lastLayoutParams = (O2OFlowLayout.LayoutParams) lastInRow.getLayoutParams();
                        if (childLayoutParams.rowNum > lastLayoutParams.rowNum) { // 新的一行
                            int lastInRowRight = lastLayoutParams.left + lastLayoutParams.rightMargin + lastInRow.getMeasuredWidth();
                            int offsetWidth = 0;
                            offsetWidth = getMeasuredWidth() - getPaddingRight() - lastInRowRight;
                            int offset = 0;
                            if (flowAlign == ALIGN_RIGHT) {
                                offset = offsetWidth;
                            } else if (flowAlign == ALIGN_CENTER) {
                                // The centre offset is half the free space, rounded half up; a
                                // free space of 61 gives (int)(30.5 + 0.5) = 31.
                                offset = (int) (offsetWidth / 2.0 + 0.5);
                            }
                            Iterator rowViewIterator = tmpRowViews.iterator();
                            while (rowViewIterator.hasNext()) {
                                View rowView = (View) rowViewIterator.next();
                                O2OFlowLayout.LayoutParams rowViewLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                                // Shifts every buffered child right by offset and keeps rowTop as
                                // its top.
                                rowView.layout(rowViewLayoutParams.left + offset, rowViewLayoutParams.rowTop, rowViewLayoutParams.left + rowView.getMeasuredWidth() + offset, rowViewLayoutParams.rowTop + rowView.getMeasuredHeight());
                            }
                            tmpRowViews.clear();
                        }
                    }
                    tmpRowViews.add(child);
                } else {
                    child.layout(childLayoutParams.left, childLayoutParams.rowTop, childLayoutParams.left + child.getMeasuredWidth(), childLayoutParams.rowTop + child.getMeasuredHeight());
                }

            }
        }
        // No later child with a higher rowNum ever follows the last row, so it is flushed here.
        if (!tmpRowViews.isEmpty()) {
            View lastInRow = (View) tmpRowViews.get(tmpRowViews.size() - 1);
            O2OFlowLayout.LayoutParams lastLayoutParams = (O2OFlowLayout.LayoutParams) lastInRow.getLayoutParams();
            int lastInRowRight = lastLayoutParams.left + lastLayoutParams.rightMargin + lastInRow.getMeasuredWidth();

            if (reverse) {
                if (flowAlign == ALIGN_LEFT || flowAlign == ALIGN_CENTER) {
                    int offset = 0;
                    // In this flush the offset is added to the mirrored x: zero for left
                    // alignment, and half the free space, rounded, for centre.
                    offset = getMeasuredWidth() - getPaddingRight() - lastInRowRight;
                    int realOffset = 0;
                    if (flowAlign == ALIGN_LEFT) {
                        realOffset = 0;
                    } else if (flowAlign == ALIGN_CENTER) {
                        realOffset = (int) (offset / 2.0 + 0.5);
                        O2OLog.getInstance().debug("O2OFlowLayout", "center,offset=" + realOffset);
                    } else {
                        realOffset = offset;
                    }
                    Iterator rowViewIterator = tmpRowViews.iterator();
                    while (rowViewIterator.hasNext()) {
                        View rowView = (View) rowViewIterator.next();
                        O2OFlowLayout.LayoutParams rowViewLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                        rowView.layout(lastInRowRight - rowViewLayoutParams.left - rowView.getMeasuredWidth() + realOffset, rowViewLayoutParams.rowTop, lastInRowRight - rowViewLayoutParams.left + realOffset, rowViewLayoutParams.rowTop + rowView.getMeasuredHeight());
                    }
                } else {
                    // Right alignment in reverse mirrors the buffered children about the measured
                    // width, as the main loop does.
                    Iterator rowViewIterator = tmpRowViews.iterator();
                    while (rowViewIterator.hasNext()) {
                        View rowView = (View) rowViewIterator.next();
                        O2OFlowLayout.LayoutParams childLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                        rowView.layout(getMeasuredWidth() - childLayoutParams.left - rowView.getMeasuredWidth(), childLayoutParams.rowTop, getMeasuredWidth() - childLayoutParams.left, childLayoutParams.rowTop + rowView.getMeasuredHeight());
                    }
                }
            } else {
                // The normal direction reaches this flush only for right or centre alignment,
                // because left-aligned children are never buffered; right alignment uses the full
                // free space.
                int offset = 0;
                offset = getMeasuredWidth() - getPaddingRight() - lastInRowRight;
                if (flowAlign == ALIGN_CENTER) {
                    offset = (int) (offset / 2.0 + 0.5);
                    O2OLog.getInstance().debug("O2OFlowLayout", "center,offset=" + offset);
                }
                int realOffset = offset;
                Iterator rowViewIterator = tmpRowViews.iterator();
                while (rowViewIterator.hasNext()) {
                    View rowView = (View) rowViewIterator.next();
                    O2OFlowLayout.LayoutParams rowViewLayoutParams = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                    rowView.layout(rowViewLayoutParams.left + realOffset, rowViewLayoutParams.rowTop, rowViewLayoutParams.left + rowView.getMeasuredWidth() + realOffset, rowViewLayoutParams.rowTop + rowView.getMeasuredHeight());
                }
            }
            tmpRowViews.clear();
        }
    }

    /**
     * Measures once; if a row listener is set, it is called for each child with the rowNum just
     * computed, and a second measure pass picks up any changes the listener made. The third
     * argument passed is the child's index among all children, not its position within the row.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先测量一次
        measureChild(widthMeasureSpec, heightMeasureSpec);
        if (onRowLayoutListener != null) { // 如果外面进行了多行高度的统一，重新测量一次
            int count = getChildCount();
            int rowNum = 0;
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) childView.getLayoutParams();
                // Children without layout params are skipped.
                if (null == layoutParams) {
                    continue;
                }
                rowNum = layoutParams.rowNum;
                if (onRowLayoutListener != null) {
                    onRowLayoutListener.onRowLayout(rowNum, childView, i);
                }
            }
            measureChild(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect on the next measure and layout, because both passes copy these values into
     * every child's params; the call itself requests neither.
     */
    public void setChildrenMargin(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }

    public void setFlowAlign(int flowAlign) {
        this.flowAlign = flowAlign;
    }

    public void setOnLayoutListener(O2OFlowLayout.OnRowLayoutListener listener) {
        onRowLayoutListener = listener;
    }

    /**
     * Read only in onLayout.
     */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Carries each child's results from the row walk: left (content x before alignment), rowTop,
     * rowHeight, rowMidLine, top (the vertically centred y) and rowNum. The width and height
     * fields declared here hide the inherited fields of the same names and are not written by this
     * layout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
      public int height;
      public int left;
      public int rowHeight;
      public int rowMidLine;
      public int rowNum;
      public int rowTop;
      public int top;
      public int width;
      public LayoutParams(int width, int height)
      {
        super(width, height);
      }

      public LayoutParams(Context context, AttributeSet set) {
        super(context, set);
      }

      public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
      }

      public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
      }
    }

    /**
     * 流式布局
     *
     */
    public interface OnRowLayoutListener {
    	/**
    	 * Called from onMeasure between the two measure passes with the child's row number, the
    	 * child itself, and its index among all children.
    	 */
    	void onRowLayout(int rowNum, View childView, int indexInRow);
    }
}
