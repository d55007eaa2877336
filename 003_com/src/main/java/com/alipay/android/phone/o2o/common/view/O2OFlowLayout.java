/*
 * Arranges its children left to right in wrapping rows, then shifts each row horizontally for
 * left, right or centre alignment. onMeasure runs the overloaded measureChild(int, int), which
 * measures every visible child and overwrites its margins with the layout-wide ones. It records
 * each child's left edge, row top and row number in its O2OFlowLayout.LayoutParams, then sizes the
 * layout from the rows. onLayout repeats the same row-breaking pass against the measured width and
 * places children from those stored fields, so measure must run before layout.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;

/**
 * 流式布局，支持左对齐、右对齐、中间对齐.
 */
public class O2OFlowLayout extends ViewGroup {
    /**
     * Gap added to the left of each child; it replaces every child's own leftMargin on each
     * measure and layout pass. Values are in pixels because they are added directly to measured
     * sizes.
     */
    private int horizontal_leftmargin = 20; //横向间隔,默认左右20

    private int horizontal_rightmargin = 20; //右margin

    private int vertical_topmargin = 20; //纵向间隔，默认上下20

    private int vertical_bottommargin = 20; //底部margin

    /** 0, left, 1, right, 2, center*/
    private int flow_align = 0;

    /**
     * Optional; when non-null, onMeasure calls it once per child and then measures a second time.
     */
    private O2OFlowLayout.OnRowLayoutListener mOnRowLayoutListener;

    public static final int ALIGN_LEFT = 0;

    public static final int ALIGN_RIGHT = 1;

    public static final int ALIGN_CENTER = 2;

    /**
     * Scratch list that onLayout reuses to collect the consecutive visible children of one row
     * while right or centre alignment is applied; it is cleared before the pass and after each row
     * is placed.
     */
    ArrayList<View> tmpRowViews = new ArrayList<>(); //用于存放每一行布局完成的View

    /**
     * Alignment is read from styleable index 4 and the four child margins from indices 0 to 3. The
     * fallbacks here (right 2 px, bottom 0 px) are not the field initialisers, so a layout
     * inflated without those attributes uses these fallbacks instead.
     */
    public O2OFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.O2OFlowLayout);
        flow_align = a.getInt(4, 0);

        horizontal_leftmargin = a.getDimensionPixelSize(0, 20);
        horizontal_rightmargin = a.getDimensionPixelSize(1, 2);
        vertical_topmargin = a.getDimensionPixelSize(2, 20);

        vertical_bottommargin = a.getDimensionPixelSize(3, 0);

        // Returns the TypedArray to the framework; it must not be read after this call.
        a.recycle();
    }

    /**
     * Forwards to the listener only when one is set; onMeasure calls this for every child, not
     * just the first child of each row.
     */
    private void onNewRow(int rowNum, View view, int index) {
        if (mOnRowLayoutListener != null)
            mOnRowLayoutListener.onRowLayout(rowNum, view, index);
    }

    /**
     * Accepting only this class's LayoutParams makes ViewGroup convert any other params through
     * generateLayoutParams when a child is added. The unchecked casts in measureChild, onLayout
     * and onMeasure depend on that conversion.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof O2OFlowLayout.LayoutParams;
    }

    @Override
    protected O2OFlowLayout.LayoutParams generateDefaultLayoutParams() {
        return new O2OFlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public O2OFlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new O2OFlowLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected O2OFlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new O2OFlowLayout.LayoutParams(p);
    }

    /**
     * An overload of ViewGroup.measureChild, not an override, that performs the whole measure
     * pass. It walks the children in index order, skips GONE ones and appends each child to the
     * current row until its width plus margins and the right padding would pass the spec width.
     * Example with spec width 300, no padding, 20 px side margins and children 100 px wide: each
     * takes 140, the first gets left 20, the second gets left 160 (ending at 280), and the third
     * would reach 420, so it starts the next row at left 20.
     */
    protected void measureChild(int widthMeasureSpec, int heightMeasureSpec) {
        int columnWidth = 0;

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int curRowMaxHeight = 0;
        int curRowNum = 0;

        int childcount = getChildCount();
        ArrayList<View> childRowViews = new ArrayList<>();

        int bottomPadding = getPaddingBottom();
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int contentHeight = getPaddingTop();

        int curChildLeft = leftPadding;

        for (int i = 0; i < childcount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) //如果childView不可见，则跳过测量
            {
                continue;
            }

            // ViewGroup's three-argument measureChild subtracts this layout's padding from the
            // parent spec; child margins are not deducted at this point.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) childView.getLayoutParams();
            // The layout-wide gaps overwrite whatever margins the child was given, so per-child
            // margins set in XML or code have no effect.
            layoutParams.leftMargin = horizontal_leftmargin;
            layoutParams.rightMargin = horizontal_rightmargin;
            layoutParams.topMargin = vertical_topmargin;
            layoutParams.bottomMargin = vertical_bottommargin;

            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;

            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // The test uses the spec size whatever the width mode is. A child wider than the whole
            // width still ends up alone on its own row. If the very first visible child fails the
            // test, nothing is pending and that child gets row number 1.
            if ((curChildLeft + childWidth + rightPadding) > sizeWidth) //开启新的一行
            {

                // Closes the pending row: each member gets the row's final height and top. top is
                // the y that would centre the child on the row's midline, while onLayout places
                // children at rowTop.
                for (int j = 0; j < childRowViews.size(); j++) {
                    View rowView = childRowViews.get(j);

                    O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                    rowLp.rowHeight = curRowMaxHeight;
                    rowLp.rowTop = contentHeight;
                    rowLp.rowMidLine = rowLp.rowTop + rowLp.rowHeight / 2;
                    rowLp.top = rowLp.rowMidLine - rowView.getMeasuredHeight() / 2; // 居中
                    rowLp.rowNum = curRowNum;
                    rowView.setLayoutParams(rowLp);
                }

                childRowViews.clear();

                // A closed row is curChildLeft plus right padding wide; taking the max with
                // childWidth also covers a single child wider than every earlier row.
                columnWidth = Math.max(columnWidth, Math.max(curChildLeft + rightPadding, childWidth));

                contentHeight = contentHeight + curRowMaxHeight;

                // The new row begins with this child already placed at the left padding plus its
                // left margin.
                curChildLeft = leftPadding + childWidth;

                curRowMaxHeight = childHeight;

                layoutParams.left = layoutParams.leftMargin + leftPadding;
                childView.setLayoutParams(layoutParams);

                curRowNum++;
            } else {
                // Advances by the child's full width, then recovers its left edge by stepping back
                // over its measured width and right margin, e.g. 280 - 100 - 20 = 160.
                curChildLeft = curChildLeft + childWidth;

                // leftMargin + rightMargin + 实际的宽度
                layoutParams.left = (curChildLeft - childView.getMeasuredWidth() - layoutParams.rightMargin);
                childView.setLayoutParams(layoutParams);

                curRowMaxHeight = Math.max(curRowMaxHeight, childHeight);
            }

            childRowViews.add(childView);
        }

        int widthSize = columnWidth;
        int heightSize = contentHeight;

        // The last row is never closed inside the loop, so it is finalised here and its height is
        // added to the total. With no visible children this block is skipped, and the size falls
        // back to 0 wide and to the top padding high.
        if (!childRowViews.isEmpty()) {

            //最后一行
            for (int i = 0; i < childRowViews.size(); i++) {

                View rowView = childRowViews.get(i);
                if (rowView.getVisibility() == View.GONE) {
                    continue;
                }

                O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                rowLp.rowHeight = curRowMaxHeight;
                rowLp.rowTop = contentHeight; // contentHeight包含了顶部的padding
                rowLp.rowMidLine = rowLp.rowTop + rowLp.rowHeight / 2; // 行中间线
                rowLp.top = rowLp.rowMidLine - rowView.getMeasuredHeight() / 2; // 高度居中
                rowLp.rowNum = curRowNum;

                rowView.setLayoutParams(rowLp);
            }

            widthSize = Math.max(columnWidth, curChildLeft + rightPadding);
            // contentHeight already holds the top padding plus every closed row; e.g. no padding
            // with rows of 60 and 60 gives 60 + 60 = 120.
            heightSize = curRowMaxHeight + bottomPadding + contentHeight;
        }

        //如果父容器是EXACTLY，则宽高使用父容器给定的值.
        if (modeWidth == MeasureSpec.EXACTLY) {
            // An EXACTLY spec replaces the content size. In other modes the computed size is used
            // as is, without clamping to the spec size.
            widthSize = sizeWidth;
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            heightSize = sizeHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Recomputes the same rows as measureChild, but against getMeasuredWidth() instead of the spec
     * size and without measuring children again. It then places children. With left alignment each
     * child goes to (left, rowTop). With right or centre alignment each row is shifted by the
     * space left between its last child and the right padding.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curRowMaxHeight = 0;
        int curRowNum = 0;

        int contentHeight = 0;

        int childcount = getChildCount();
        ArrayList<View> childRowViews = new ArrayList<View>();

        int curChildLeft = getPaddingLeft();

        int leftPadding = curChildLeft;
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();

        contentHeight = topPadding;
        curChildLeft = leftPadding;

        for (int i = 0; i < childcount; i++) {
            View childView = getChildAt(i);
            //如果childView不可见，则跳过测量
            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) childView.getLayoutParams();
            layoutParams.leftMargin = horizontal_leftmargin;
            layoutParams.rightMargin = horizontal_rightmargin;
            layoutParams.topMargin = vertical_topmargin;
            layoutParams.bottomMargin = vertical_bottommargin;
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            if ((curChildLeft + childWidth + rightPadding) > getMeasuredWidth()) //开启新的一行
            {

                for (int j = 0; j < childRowViews.size(); j++) {
                    View rowView = childRowViews.get(j);

                    O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                    rowLp.rowHeight = curRowMaxHeight;
                    rowLp.rowTop = contentHeight;
                    rowLp.rowMidLine = rowLp.rowTop + rowLp.rowHeight / 2;
                    rowLp.top = rowLp.rowMidLine - rowView.getMeasuredHeight() / 2; // 居中
                    rowLp.rowNum = curRowNum;
                    rowView.setLayoutParams(rowLp);
                }

                childRowViews.clear();
                contentHeight = contentHeight + curRowMaxHeight;
                curChildLeft = leftPadding + childWidth;
                curRowMaxHeight = childHeight;

                layoutParams.left = layoutParams.leftMargin + leftPadding;
                childView.setLayoutParams(layoutParams);

                curRowNum++;
            } else {
                curChildLeft = curChildLeft + childWidth;

                // leftMargin + rightMargin + 实际的宽度
                layoutParams.left = (curChildLeft - childView.getMeasuredWidth() - layoutParams.rightMargin);
                childView.setLayoutParams(layoutParams);

                curRowMaxHeight = Math.max(curRowMaxHeight, childHeight);
            }

            childRowViews.add(childView);
        }

        if (!childRowViews.isEmpty()) {
            //最后一行
            for (int i = 0; i < childRowViews.size(); i++) {

                View rowView = childRowViews.get(i);
                if (rowView.getVisibility() == View.GONE) {
                    continue;
                }

                O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                rowLp.rowHeight = curRowMaxHeight;
                rowLp.rowTop = contentHeight; // contentHeight包含了顶部的padding
                rowLp.rowMidLine = rowLp.rowTop + rowLp.rowHeight / 2; // 行中间线
                rowLp.top = rowLp.rowMidLine - rowView.getHeight() / 2; // 高度居中
                rowLp.rowNum = curRowNum;

                rowView.setLayoutParams(rowLp);
            }
        }

        //左、中、右对齐处理
        tmpRowViews.clear();
        for (int i = 0; i < childcount; i++) {
            View childView = getChildAt(i);
            // 如果childView不可见，则跳过测量
            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) childView.getLayoutParams();

            // Any flow_align other than 1 or 2 is treated as left. The child is placed at its
            // stored position and never collected, so the trailing block after this loop runs only
            // for right and centre.
            if ((flow_align != ALIGN_RIGHT) && (flow_align != ALIGN_CENTER)) {
                childView.layout(layoutParams.left, layoutParams.rowTop,
                        layoutParams.left + childView.getMeasuredWidth(),
                        layoutParams.rowTop + childView.getMeasuredHeight());
                continue;
            }

            if (!tmpRowViews.isEmpty()) {
                View lastView = tmpRowViews.get(tmpRowViews.size() - 1);
                O2OFlowLayout.LayoutParams lastLP = (O2OFlowLayout.LayoutParams) lastView.getLayoutParams();

                // Rows were numbered in child index order, so a higher rowNum marks the first
                // child of the next row. The collected row is laid out with its shift before this
                // child starts a new group.
                if (layoutParams.rowNum > lastLP.rowNum) {
                    //计算横向偏移
                    //2,计算实际需要的宽度
                    int actualWidth = lastLP.left + lastLP.rightMargin + lastView.getMeasuredWidth();
                    // Free space is the width inside the right padding minus the last child's
                    // right edge and right margin. Example: width 300, no padding, last child
                    // ending at 259 with a 20 margin leaves 21. Right alignment shifts by 21;
                    // centre shifts by (int)(10.5 + 0.5) = 11.
                    int offset = getMeasuredWidth() - getPaddingRight() - actualWidth;
                    int hOffset = 0;
                    switch (flow_align) {
                        case ALIGN_RIGHT:
                            hOffset = offset;
                            break;
                        case ALIGN_CENTER:
                            hOffset = (int) (offset / 2.0 + 0.5); //四舍五入
                            break;
                        case ALIGN_LEFT:
                        default:
                            hOffset = 0;
                            break;
                    }

                    for (View rowView : tmpRowViews) {
                        O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                        rowView.layout(rowLp.left + hOffset, rowLp.rowTop, rowLp.left + rowView.getMeasuredWidth()
                                + hOffset, rowLp.rowTop + rowView.getMeasuredHeight());
                    }

                    tmpRowViews.clear();
                }
            }

            tmpRowViews.add(childView);
        }

        // Flushes the final row, which no later child can close. In this block offset is used
        // whole for right alignment and halved with rounding for centre.
        if (!tmpRowViews.isEmpty()) {
            View lastView = tmpRowViews.get(tmpRowViews.size() - 1);
            O2OFlowLayout.LayoutParams lastLP = (O2OFlowLayout.LayoutParams) lastView.getLayoutParams();
            //计算横向偏移
            //2,计算实际需要的宽度
            int actualWidth = lastLP.left + lastLP.rightMargin + lastView.getMeasuredWidth();
            int offset = getMeasuredWidth() - getPaddingRight() - actualWidth;
            // 中间对齐时需要偏移
            if (flow_align == ALIGN_CENTER) {
                offset = (int) (offset / 2.0 + 0.5); //四舍五入
                LoggerFactory.getTraceLogger().debug("O2OFlowLayout", "center,offset=" + offset);
            }

            for (View rowView : tmpRowViews) {
                O2OFlowLayout.LayoutParams rowLp = (O2OFlowLayout.LayoutParams) rowView.getLayoutParams();
                rowView.layout(rowLp.left + offset, rowLp.rowTop, rowLp.left + rowView.getMeasuredWidth() + offset,
                        rowLp.rowTop + rowView.getMeasuredHeight());
            }
            tmpRowViews.clear();
        }

    }

    /**
     * The first pass assigns rowNum to every visible child. The listener then sees each child,
     * including GONE ones with whatever rowNum they last held. The second pass recomputes rows and
     * size so that changes the listener makes to children count in this measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(widthMeasureSpec, heightMeasureSpec);

        //出现新的一行时触发对应事件
        if (null != mOnRowLayoutListener) {
            int count = getChildCount();

            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                O2OFlowLayout.LayoutParams layoutParams = (O2OFlowLayout.LayoutParams) v.getLayoutParams();
                if (layoutParams != null) {
                    onNewRow(layoutParams.rowNum, v, i);
                }
            }

            measureChild(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only stores the values and requests no layout; they apply to every child on the next measure
     * and layout pass.
     */
    public void setChildrenMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        horizontal_leftmargin = leftMargin;
        horizontal_rightmargin = rightMargin;
        vertical_topmargin = topMargin;
        vertical_bottommargin = bottomMargin;
    }

    /**
     * Expects ALIGN_LEFT, ALIGN_RIGHT or ALIGN_CENTER, and any other value lays out as left; it
     * does not trigger a new layout.
     */
    public void setFlowAlign(int align) {
        flow_align = align;
    }

    public void setOnLayoutListener(O2OFlowLayout.OnRowLayoutListener listener) {
        mOnRowLayoutListener = listener;
    }

    /**
     * Per-child layout information associated with O2OFlowLayout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int height;

        /**
         * X of the child's left edge in this layout's coordinates before any alignment shift; both
         * the measure and layout passes write it.
         */
        public int left;

        /**
         * Height of the tallest member of the child's row, margins included.
         */
        public int rowHeight;

        public int rowMidLine;

        /**
         * Row index from the latest pass; onLayout groups children by it and the row listener
         * receives it.
         */
        public int rowNum;

        /**
         * Y of the row's top, top padding included; onLayout places the child's top edge here.
         */
        public int rowTop;

        public int width;

        /**
         * Y that would centre the child on rowMidLine.
         */
        public int top;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }

    /**
     * Called from onMeasure once per child with its row number, the child and its child index,
     * before the second measure pass.
     */
    public abstract interface OnRowLayoutListener {
        public void onRowLayout(int rowNum, View view, int index);
    }
}
