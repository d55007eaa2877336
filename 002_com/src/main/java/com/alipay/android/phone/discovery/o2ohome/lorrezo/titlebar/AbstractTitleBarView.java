/*
 * Base layout for the home page title bar. Subclasses provide refresh gating, the scroll-driven
 * transition, city and search display, and lifecycle hooks. The base keeps the pull-to-refresh
 * layout and the main list that subclasses work with. Both stay null until setDependencyView is
 * called.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.titlebar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.IFrameworkInvoke;
import com.lorrezo.android.o2ohome.refresh.TBSwipeRefreshLayout;

public abstract class AbstractTitleBarView extends LinearLayout {

    /**
     * Null until setDependencyView runs. Subclasses must allow for that.
     */
    protected RecyclerView mMainRecycleView;
    public AbstractTitleBarView(Context context) {
        super(context);
    }

    public AbstractTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean canRefresh();

    public abstract boolean setTransitionStatus(float fraction, int position);

    public abstract void reset();

    public abstract void updateVoiceSearchVisibility();

    public abstract void setCityChangedInvoke(IFrameworkInvoke lorrezoIFrameworkInvoke);

    public abstract void refreshMineHotStatus(boolean isVisible);

    public abstract void updateMyLorrezoPageFlag(boolean isVisible);

    public abstract void setSearchHint(String url, String bizId);

    public abstract void showCitySelectActivity(boolean isO2OCityInfo, int conFlag);

    public abstract void onDestroy();

    public abstract int getTitleBarHeight();

    public abstract void setUiCity(String cityName, String adCode, String currentCityId);

    /**
     * Filled in together with mMainRecycleView by setDependencyView.
     */
    protected TBSwipeRefreshLayout mRefreshLayout;

    /**
     * Stores the references as passed. Calling again replaces both, and passing null clears them.
     */
    public void setDependencyView(TBSwipeRefreshLayout refreshLayout, RecyclerView mainRecycleView) {
        mRefreshLayout = refreshLayout;
        mMainRecycleView = mainRecycleView;
    }

}
