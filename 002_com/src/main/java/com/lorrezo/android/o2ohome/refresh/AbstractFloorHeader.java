/*
 * Abstract FrameLayout contract for a pull-down header that can also open a second floor. Callers
 * report pull depth through onPullDistance and setProgress, and switch visuals through
 * changeToState with a TBRefreshHeader.RefreshState. They compare the pull depth against three
 * returned heights: the header height, the release-to-refresh height and the second-floor open
 * height. getRefreshView exposes the view to show.
 */
package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobilecsa.common.service.rpc.model.PullRefreshInfo;

public abstract class AbstractFloorHeader extends FrameLayout {

    public AbstractFloorHeader(Context context) {
        super(context);
    }

    public AbstractFloorHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void open1212(boolean isOpen1212);

    public abstract void setPullRefreshInfo(PullRefreshInfo pullRefreshInfo);

    /**
     * 状态由{@linkplain TBRefreshHeader.RefreshState RefreshState}
     * 来定义，state参考
     */
    public abstract void changeToState(TBRefreshHeader.RefreshState state);


    /**
     * 释放刷新判定高度，完全显示loading时的高度
     */
    public abstract int getCanRefreshHeight();

    /**
     * 头部自身实际高度
     */
    public abstract int getHeaderHeight();

    /**
     * @return 返回二楼头图实际高度
     */
    public abstract int getFloorCanOpenHeight();

    /**
     * 下拉时刷新
     */
    public abstract void onPullDistance(int totalDeltaY, int floorDeltaY);


    /**
     * 设置进度
     */
    public abstract void setProgress(float progress);

    /**
     * @return 返回Header中需要显示的View
     */
    public abstract View getRefreshView();
}
