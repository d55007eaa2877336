/*
 * Adapts portfolio data to a sticky-header list: the list's adapter asks it for the row count,
 * each row's view type and view, and the header view, and it hands these calls to an empty-state
 * component, a stock row component or the operation header view built in the constructor.
 * setComponentData must be called with a model before rows are built, and it feeds the same model
 * to the row component and the header. restartStockUpdate schedules a task through
 * ScheduleTaskManager that runs on the UI thread and plays a one-time flash on visible rows
 * flagged for it, and stopStockUpdate cancels it. Lifecycle calls are logged and forwarded to the
 * header view.
 */
package com.belrovia.wealth.stock.portfolio.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.portfolio.component.EmptyComponent;
import com.belrovia.wealth.stock.portfolio.component.PortfolioStockComponent;
import com.belrovia.wealth.stock.portfolio.component.PortfolioStockViewHolder;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataModel;
import com.belrovia.wealth.stock.portfolio.stickylistview.StickyListHeadersListView;
import com.belrovia.wealth.stock.portfolio.stickylistview.WrapperView;
import com.belrovia.wealth.stock.portfolio.widget.PortfolioOperationView;
import com.belrovia.wealth.stockcommon.manager.ScheduleTaskManager;
import com.belrovia.wealth.stockcommon.manager.ScheduleTaskManager.ScheduleTask;

import java.util.ArrayList;

public class PortfolioUIController {

    Context mContext;
    private StickyListHeadersListView mListView;

    private EmptyComponent mEmptyComponent;
    private PortfolioStockComponent mPortfolioStockComponent;
    private PortfolioOperationView mPortfolioOperationView;

    /**
     * Starts as an empty list, so getComponentSize returns 0 before any data arrives;
     * setComponentData replaces it with the model's current list.
     */
    private ArrayList mData = new ArrayList();

    /**
     * Non-null only between restartStockUpdate and stopStockUpdate, which keeps a second task from
     * being registered while one is active.
     */
    private ScheduleTask splash;

    /**
     * Whatever thread runs the task, the work is posted to the UI thread, which needs mContext to
     * be an Activity, or the cast throws ClassCastException.
     */
    private ScheduleTask getSplash() {
        return new ScheduleTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runSplash();
                    }
                });
            }
        };
    }

    public PortfolioUIController(Context mContext, StickyListHeadersListView listView) {
        this.mContext = mContext;
        this.mListView = listView;
        initComponent();
    }

    private void initComponent() {
        mEmptyComponent = new EmptyComponent(mContext);
        mPortfolioStockComponent = new PortfolioStockComponent(mContext);
        mPortfolioOperationView = new PortfolioOperationView(mContext, mListView);

    }

    /**
     * data and its current list must be non-null, since size() is called on the list; both
     * components get the full model plus the row count.
     */
    public void setComponentData(PortfolioDataModel data) {

        mData = data.getCurrentPortfolioListData();
        mPortfolioStockComponent.setComponentData(data, mData.size());
        mPortfolioOperationView.setComponentData(data, mData.size());
    }


    /**
     * Walks the rows now on screen and, for stock rows whose data entry has splash set, starts the
     * flash animation on that row's change view. It reads entries from the stock component's
     * model, not from mData.
     */
    final void runSplash() {
        if (mListView == null || mPortfolioStockComponent == null) {
            return;
        }
        int pos;
        int first = mListView.getFirstVisiblePosition();
        int last = mListView.getLastVisiblePosition();
        for (pos = first; pos <= last; pos++) {
            // Children are indexed from the first visible row, so with first = 3 and last = 7,
            // positions 3 to 7 map to children 0 to 4.
            View convertView = mListView.getListChildAt(pos - first);
            if (convertView instanceof WrapperView) {
                View item = ((WrapperView) convertView).getItem();
                Object holderObject = item.getTag();
                // Only rows tagged with a PortfolioStockViewHolder qualify, and the bounds check
                // keeps positions outside the data list from causing an index error.
                if (holderObject instanceof PortfolioStockViewHolder
                        && (pos >= 0)
                        && pos < ((PortfolioDataModel) mPortfolioStockComponent.getComponentData()).getCurrentPortfolioListData().size()) {
                    PortfolioDataInfo dataInfo = ((PortfolioDataModel) mPortfolioStockComponent.getComponentData()).getCurrentPortfolioListData().get(pos);
                    if (dataInfo != null && dataInfo.splash) {
                        mPortfolioStockComponent
                                .startSplashAnimation(((PortfolioStockViewHolder) holderObject).stockQChange);
                        // Clearing the flag makes each flagged entry flash once; later runs skip
                        // it until splash is set again.
                        dataInfo.splash = false;
                    }
                }
            }
        }

    }

    /**
     * Row count for the adapter; it falls back to 10 only when mData is null.
     */
    public int getComponentSize() {
        return mData != null ? mData.size() : 10;
    }

    /**
     * With no data, the row uses the empty component's type. Otherwise positions below the size
     * use the stock type and any position at or past it gets 1; with size 5, positions 0 to 4 get
     * the stock type and 5 gets 1.
     */
    public int getComponentViewType(int position) {

        int viewType;
        if (getComponentSize() == 0) {
            viewType = mEmptyComponent.getCompontentType();
        } else {
            if (getComponentSize() > position) {
                viewType = mPortfolioStockComponent.getCompontentType();
            } else {
                viewType = 1;
            }
        }

        return viewType;
    }

    /**
     * Only the empty type goes to the empty component; every other type, including the 1 used past
     * the data size, is built by the stock component.
     */
    public View onComponentItemView(int position, View convertView, ViewGroup parent) {
        View componentView = null;
        int viewType = getComponentViewType(position);

        if (viewType == mEmptyComponent.getCompontentType()) {
            componentView = mEmptyComponent.getComponentView(convertView, position);
        } else {
            componentView = mPortfolioStockComponent.getComponentView(convertView, position);
        }
        return componentView;
    }

    /**
     * One operation view serves every header position, and isHeaderUpdate is passed through to it.
     */
    public View getHeaderComponent(int position, View convertView, ViewGroup parent, boolean isHeaderUpdate) {
        return mPortfolioOperationView.getComponentView(convertView, position, parent, isHeaderUpdate);
    }

    public void setPortfolioOperationViewEnable(boolean enable) {
        if (mPortfolioOperationView != null) {
            mPortfolioOperationView.setEnable(enable);
        }
    }

    public void setPortfolioPersentSort(int sort) {
        if (mPortfolioOperationView != null) {
            mPortfolioOperationView.setCurrentPercentSortType(sort);
        }
    }

    public PortfolioOperationView getPortfolioOperationView() {
        return mPortfolioOperationView;
    }

    public void onResume() {
        LoggerFactory.getTraceLogger().debug("PortfolioUIController", "onResume called");
        if(mPortfolioOperationView != null){
            mPortfolioOperationView.onResume();
        }
    }

    public void onPause() {
        LoggerFactory.getTraceLogger().debug("PortfolioUIController", "onPause called");
        if(mPortfolioOperationView != null){
            mPortfolioOperationView.onPause();
        }
    }

    public void onStop() {
        LoggerFactory.getTraceLogger().debug("PortfolioUIController", "onStop called");
        if(mPortfolioOperationView != null){
            mPortfolioOperationView.onStop();
        }
    }

    public void setPortfolioOperationTitleType(int category) {
        if (mPortfolioOperationView != null)
            mPortfolioOperationView.changeIndexName(category);
    }

    public void setPopshowAsDropDown(View sortHeader) {
    }

    public PortfolioStockComponent getUSStockComponent() {
        return mPortfolioStockComponent;
    }

    /**
     * Schedules the flash task only if none is pending, passing 3 as the delay to addDelay; calls
     * made while a task is registered do nothing.
     */
    public void restartStockUpdate() {
        if (splash == null) {
            splash = getSplash();
            ScheduleTaskManager.getInstance().addDelay(splash, 3);

        }
    }

    /**
     * Unregisters the task and nulls the field, so the next restartStockUpdate schedules a fresh
     * one.
     */
    public void stopStockUpdate() {
        if (splash != null) {

            ScheduleTaskManager.getInstance().remove(splash);
            splash = null;
        }
    }
}
