/*
 * Layout manager whose smooth scrolls move at an adjustable time per pixel: the setters store
 * scrollSpeed scaled by screen density, and the scroller built in smoothScrollToPosition divides
 * that density back out.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Milliseconds per pixel before division by density, so larger values scroll slower; the
     * default is not density-scaled, giving 0.03 / 3 = 0.01 ms per pixel at density 3, while after
     * setSpeedFast the same screen gets 0.09 / 3 = 0.03.
     */
    float scrollSpeed = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    /**
     * 滑动最快
     */
    public void setSpeedFast() {
        this.scrollSpeed = 0.03f * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 滑动最慢
     */
    public void setSpeedSlow() {
        this.scrollSpeed = 0.3f * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 自定义滑动速度（参考最快时的速度 -- 0.03f）
     *
     * @param speed 自定义滑动速度
     */
    public void setSpeedCustomized(float speed) {
        this.scrollSpeed = speed * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is made for each call and reads scrollSpeed at that moment; direction
        // comes from this layout manager, so its orientation and reverse layout are honoured.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //控制移动速度
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return scrollSpeed / displayMetrics.density;
            }

            //控制移动方向
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
