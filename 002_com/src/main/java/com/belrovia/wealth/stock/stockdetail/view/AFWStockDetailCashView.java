/*
 * Shows a capital-flow chart cell for one stock, with loading, error and empty states drawn by an
 * AFModuleLoadingView. onCreate seeds fundFlowInfo from a disk cache keyed by the class name plus
 * stockId and resolves the theme colors. onSuccess replaces the data, writes it back to the cache
 * and, when the row already exists, hands a CashNotifyRunnable to StockDetailRpcLazyLoader.
 * onDisplay inflates one container the first time and binds it, and bindViewHolder picks the state
 * from fundFlowInfo and the request flags. Failures show the error state only while no data is
 * held.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationStockCapitalFlowV50ResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SGFundFlowInfo;
import com.belrovia.wealth.stock.stockdetail.model.SGFundFlowItem;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCashRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Map;

public class AFWStockDetailCashView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {
    private StockDetailsDataBase dataBase;
    private String stockId;

    private CashViewHolder viewHolder;
    private View containerView;

    /**
     * Set in onCreate and cleared by the first animateXY, so the chart animates at most once per
     * onCreate.
     */
    private boolean shouldAnimate;
    /**
     * True while fundFlowInfo has not yet been given to the chart. A cache hit or onSuccess sets
     * it, and bindViewHolder clears it after addFundFlowData.
     */
    private boolean hasPendingFlowData;

    private int backgroundColor;
    private int lineColor;
    private int titleTextColor;

    private SGFundFlowInfo fundFlowInfo;
    /**
     * onCreate appends stockId; a null stockId appends the text "null" by Java string
     * concatenation.
     */
    private String cacheKey = "AFWStockDetailCashView";

    public AFWStockDetailCashView(StockDetailsDataBase diData) {
        this.dataBase = diData;
        // stockId stays null when diData or its stockId is null, while createRequest reads
        // dataBase.stockId directly.
        if (diData != null && diData.stockId != null) {
            this.stockId = diData.stockId;
        }
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailCashRequest(dataBase.stockId);
    }

    @Override
    public View onDisplay(View contentView, int position) {
        // The incoming contentView is ignored. One container is built per cell and returned on
        // every call, and bindViewHolder runs here only on that first inflation; later calls
        // return the cached view without rebinding.
        if (containerView == null) {
            viewHolder = new CashViewHolder();
            containerView = mLayoutInflater.inflate(R.layout.stockdetail_cash_view, null);
            viewHolder.headerLayout = (APRelativeLayout) containerView.findViewById(R.id.cash_view_container);
            viewHolder.fundFlowChart = (StockGraphicsFundFlowChart) containerView.findViewById(R.id.cash_view_canvas);
            viewHolder.contentLayout = (APRelativeLayout) containerView.findViewById(R.id.single_card_container);
            viewHolder.emptyText = (TextView) viewHolder.contentLayout.findViewById(R.id.single_card_title);
            viewHolder.dividerView = viewHolder.contentLayout.findViewById(R.id.single_card_line);
            viewHolder.splitView = (StockSplitView) containerView.findViewById(R.id.cash_bottom_line);

            // These colors are resolved in onCreate; before that the int fields are still 0.
            viewHolder.contentLayout.setBackgroundColor(backgroundColor);
            viewHolder.fundFlowChart.setBackgroundColor(backgroundColor);
            viewHolder.dividerView.setBackgroundColor(lineColor);
            viewHolder.emptyText.setTextColor(titleTextColor);
            viewHolder.splitView.setBackgroundColor(lineColor);

            viewHolder.loadingView = (AFModuleLoadingView) containerView.findViewById(R.id.cash_view_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);

            containerView.setTag(viewHolder);
            bindViewHolder(viewHolder);
        }
        return containerView;
    }

    @Override
    public void onIndicatorClick() {
        onRefresh();
    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + position);
        // No exposure event is sent unless at least one flow item exists.
        if (fundFlowInfo == null || fundFlowInfo.items == null || fundFlowInfo.items.size() == 0) {
            return;
        }
        Map<String, String> spmParams = SpmTrackerUtils.getSpmParams(dataBase, mTemplateTag);
        spmParams.put("tab_name", "fund");
        SpmTracker.expose(this, "SJS64.P2467.c3780.1", Constants.MONITOR_BIZ_CODE, spmParams);
    }

    void bindViewHolder(CashViewHolder viewHolder) {
        boolean needHidden = false;
        if (ThemeManager.getInstance().isNightTheme()) {
            viewHolder.loadingView.toggleToNight();
        } else {
            viewHolder.loadingView.toggleToDay();
        }
        viewHolder.loadingView.setBackgroundColor(backgroundColor);

        // Under a "SINGLE" parent the header card is shown with its title; under other parent
        // types it is hidden.
        if (mParentType.equals("SINGLE")) {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.emptyText.setText("资金");
        } else {
            viewHolder.contentLayout.setVisibility(View.GONE);
        }

        // Without data, a SINGLE parent hides the card and the group, since needHidden is always
        // false, and leaves the loading view as it is. Other parents choose the state from the
        // request: succeeded gives 3 with the empty text, finished otherwise gives 1, not finished
        // gives 0.
        if (fundFlowInfo == null) {
            if (mParentType.equals("SINGLE")) {
                viewHolder.contentLayout.setVisibility(View.GONE);
                setGroupVisibility(needHidden);
            } else {
                if (isRequestSucceeded()) {
                    viewHolder.loadingView.showState(3);
                    viewHolder.loadingView.setEmptyText("暂无资金流向");
                } else if (isRequestFinished()) {
                    //Has requested but fail, show error state.
                    viewHolder.loadingView.showState(1);
                } else {
                    //Has not requested yet, show loading state.
                    viewHolder.loadingView.showState(0);
                }
            }
        } else {
            ArrayList<SGFundFlowItem> flowItems = fundFlowInfo.items;
            // Data counts as empty when items is null or every value compares equal to 0.0f.
            // Example: [0.0, 0.0] shows empty state 3, while [0.0, 2.5] stops at 2.5 and draws the
            // chart. Float.compare treats -0.0f as different from 0.0f, so a -0.0f value counts as
            // data.
            boolean isEmpty = true;
            if (flowItems != null) {
                for (SGFundFlowItem item : flowItems) {
                    if (Float.compare(item.mValue, 0.0f) != 0) {
                        isEmpty = false;
                        break;
                    }
                }
            }
            if (isEmpty) {
                viewHolder.loadingView.setVisibility(View.VISIBLE);
                viewHolder.loadingView.setEmptyText("暂无资金流向");
                viewHolder.loadingView.showState(3);
            } else {
                viewHolder.loadingView.showState(2);
                viewHolder.fundFlowChart.setVisibility(View.VISIBLE);

                // The chart is fed only once per new data set, because the flag is cleared right
                // after.
                if (hasPendingFlowData) {
                    viewHolder.fundFlowChart.addFundFlowData(fundFlowInfo);
                    hasPendingFlowData = false;
                }

                if (shouldAnimate) {
                    shouldAnimate = false;
                    // 700 ms on both the x and y axes.
                    viewHolder.fundFlowChart.animateXY(700, 700);
                }
            }
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);
        shouldAnimate = true;
        // The key is completed before the cache read. A cache hit marks the data pending so the
        // first bind draws it before any RPC returns.
        cacheKey += stockId;
        fundFlowInfo = (SGFundFlowInfo) StockDiskCacheManager.INSTANCE.get(cacheKey, SGFundFlowInfo.class);
        hasPendingFlowData = fundFlowInfo != null;

        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
    }

    @Override
    public int getChildCellItemCount() {
        // Always one row, so the loading, error and empty states always have a place to appear.
        return 1;
    }

    private void cancelRequest() {
        // The error state is shown only when no data is held (cached data included) and the
        // container exists.
        if (fundFlowInfo == null && containerView != null) {
            CashViewHolder cashViewHolder = (CashViewHolder) containerView.getTag();
            if (cashViewHolder != null) {
                cashViewHolder.loadingView.setVisibility(View.VISIBLE);
                cashViewHolder.loadingView.showState(1);
            }
        }
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        cancelRequest();
    }

    @Override
    public final void onFail(Object data) {
        super.onFail((QuotationStockCapitalFlowV50ResultPB) data);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object data) {
        QuotationStockCapitalFlowV50ResultPB result = (QuotationStockCapitalFlowV50ResultPB) data;
        super.onSuccess(result);
        if (result != null) {
            fundFlowInfo = new SGFundFlowInfo(result);
            // The new data is marked pending so the next bind feeds it to the chart. The
            // CashNotifyRunnable is handed to the lazy loader together with the parent type and
            // isSelected.
            hasPendingFlowData = true;
            if (containerView != null) {
                CashViewHolder viewHolder = (CashViewHolder) containerView.getTag();
                CashNotifyRunnable runnable = new CashNotifyRunnable(this, viewHolder);
                StockDetailRpcLazyLoader.getInstance().runIfNeeded(runnable, mParentType, isSelected);
            }
            // The cache is written whether or not the row has been built yet.
            StockDiskCacheManager.INSTANCE.put(cacheKey, fundFlowInfo);
        } else {
            cancelRequest();
        }
    }
}
