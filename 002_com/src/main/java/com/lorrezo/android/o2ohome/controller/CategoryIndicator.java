/*
 * Draws a paging indicator: small circles for unselected pages and a wider rounded bar for the
 * selected page, with all sizes converted from dp in the constructor. sizeForPageSize returns the
 * matching layout width and a 3 dp height.
 */
package com.lorrezo.android.o2ohome.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.paging.PagingControlView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class CategoryIndicator extends PagingControlView{
    public int dx;
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mRadius;
    public int padding;
    public CategoryIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        padding = CommonUtils.dp2Px(3.0F);
        dx = CommonUtils.dp2Px(9.0F);
        mRadius = CommonUtils.dp2Px(3.0F);
    }

    /**
     * Width and height of the indicator for the given page count.
     */
    public static FlexDimension[] sizeForPageSize(int size, float containerSize) {
        O2OLog.getInstance().debug("sizeForPageSize", size + "," + containerSize);
        FlexDimension[] sizes = new FlexDimension[2];
        // Width in dp is 3 per dot, plus 9 for the wider selected bar, plus 3 per gap. For 5 pages
        // that is 15 + 9 + 12 = 36.
        sizes[0] = new FlexDimension(size * 3 + 9 + Math.max(0, size -1) * 3, 0);
        sizes[1] = new FlexDimension(3.0F, 0);
        return sizes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // accumulate shifts every dot after the selected page right by dx, the extra width of the
        // bar. Dots before the selection stay at their plain slot positions.
        int accumulate = 0;
        for (int i = 0; i < mPageSize; i++) {
            if (mSelected != i) {
                mPaint.setColor(pageControlColor);
                // The radius is mRadius/2, so a dot's diameter equals mRadius, and its centre sits
                // half a radius past the slot start plus any shift.
                canvas.drawCircle((mRadius + padding) * i + accumulate + mRadius / 2, getHeight() / 2, mRadius / 2, mPaint);
            } else {
                accumulate += dx;
                // 矩形圆角
                mPaint.setColor(pageControlSelectedColor);
                RectF oval = new RectF();// 设置个新的长方形
                oval.left = (mRadius + padding) * i;//左边
                // The bar is mRadius + dx wide, which is the dot width plus the shift given to
                // every later dot.
                oval.right = oval.left + mRadius + dx;//右边
                oval.top = 0;//上边
                oval.bottom = getHeight();//下边
                canvas.drawRoundRect(oval, mRadius / 2, mRadius / 2, mPaint);//第二个参数是x半径，第三个参数是y半径
            }
        }
    }
}
