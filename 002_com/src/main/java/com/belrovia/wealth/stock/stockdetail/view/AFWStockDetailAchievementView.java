/*
 * Shows a stock's performance entries as one chart row per entry, or a single loading or empty row
 * when there are none. onCreate fills performanceList from the disk cache under a per-stock key,
 * and createRequest asks for fresh data for the same stockCode. onSuccess replaces the list,
 * writes it back to the cache and lets the lazy loader decide whether to run refreshTask2;
 * onException and onFail only force a data-set refresh when nothing is shown. onDisplay binds rows
 * and uses animatedPositions so each position's chart animates on its first bind only, until
 * onDestroy clears that record.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.secuprod.biz.service.gw.stockv50.model.PerformanceV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.PerformanceReportGWV50ResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailAchievementRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AFWStockDetailAchievementView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {

    private String stockCode;
    /**
     * Base of the cache key; onCreate appends stockCode, so stock code "600000" gives
     * "AFWStockDetailAchievementView600000" and each stock keeps its own cached list.
     */
    private String cacheKey = "AFWStockDetailAchievementView";
    private int backgroundColor, titleColor, lineColor;
    private boolean nightTheme;
    /**
     * Holds PerformanceV50PB entries; null and empty both count as "no data" for isEmpty.
     */
    private List performanceList;
    /**
     * Row positions whose chart has already played its entry animation.
     */
    private List animatedPositions;
    private Runnable refreshTask2 = new NotifyPerformanceRunnable(this);

    public AFWStockDetailAchievementView(StockDetailsDataBase data, int templateTag) {
        Logger.logInfo("AFWStockDetailAchievementView", "[stock_detail_performance]", String.valueOf(templateTag));
        // If data or its code is missing, stockCode stays null and the request and cache key are
        // built with null.
        if (data != null && data.stockCode != null) {
            stockCode = data.stockCode;
        }
    }

    private boolean isEmpty() {
        return performanceList == null || performanceList.size() == 0;
    }

    /**
     * A failure only matters to the display when no rows exist: the single placeholder row must
     * switch from loading to its failed state, while rows already bound from cache stay as they
     * are.
     */
    private void refreshIfEmpty() {
        if (isEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        refreshIfEmpty();
    }

    @Override
    public final void onSuccess(Object o) {
        PerformanceReportGWV50ResultPB result = (PerformanceReportGWV50ResultPB) o;
        super.onSuccess(result);
        // A null result or null list keeps the previous (possibly cached) entries; a non-null
        // list, even an empty one, replaces them and is cached.
        if (result != null && result.performanceList != null) {
            performanceList = result.performanceList;
            StockDiskCacheManager.INSTANCE.putAndLog(cacheKey, performanceList);
        }
        StockDetailRpcLazyLoader.getInstance();
        // The lazy loader uses the parent type and selection flag to decide whether refreshTask2
        // runs now.
        StockDetailRpcLazyLoader.runIfNeeded(refreshTask2, mParentType, isSelected);
    }

    @Override
    public final void onFail(Object o) {
        super.onFail((PerformanceReportGWV50ResultPB) o);
        refreshIfEmpty();
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailAchievementRequest(stockCode);
    }

    @Override
    public void doExposure(int index) {
        super.doExposure(index);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + index);
    }

    @Override
    public int getChildCellItemCount() {
        // Never returns 0, so the loading or empty placeholder always has a row: 3 entries give 3
        // rows, 0 entries give 1.
        return isEmpty() ? 1 : performanceList.size();
    }

    @Override
    public void onCreate(Context context, CellBasicInfo baseInfo, Map extParams) {
        super.onCreate(context, baseInfo, extParams);
        performanceList = new ArrayList();
        animatedPositions = new ArrayList();
        cacheKey += stockCode;
        // Whatever the cache returns replaces the fresh list; isEmpty handles a null result.
        performanceList = StockDiskCacheManager.INSTANCE.getList(cacheKey, PerformanceV50PB.class);
        // add theme
        nightTheme = ThemeManager.getInstance().isNightTheme();
        // Colours are resolved once, through the night-aware resource ids, and applied only when a
        // row is first inflated.
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the record lets every position animate again after the cell is created anew.
        animatedPositions.clear();
    }

    @Override
    public View onDisplay(View itemView, int position) {
        AchievementViewHolder viewHolder;
        View convertView = itemView;
        // A recycled view is reused only if its id shows it is this layout's root; any other view
        // is replaced by a fresh inflation that stores its holder in the tag.
        if (convertView != null && convertView.getId() == R.id.achievement_view_container) {
            viewHolder = (AchievementViewHolder) convertView.getTag();
        } else {
            viewHolder = new AchievementViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_achievement_view, null);
            viewHolder.container = (APRelativeLayout) convertView.findViewById(R.id.achievement_view_container);
            viewHolder.titleView = (APTextView) convertView.findViewById(R.id.achievement_title);
            viewHolder.stateView = (APTextView) convertView.findViewById(R.id.achievement_state);
            viewHolder.lineView = (APView) convertView.findViewById(R.id.achievement_line);
            viewHolder.container.setBackgroundColor(backgroundColor);
            viewHolder.lineView.setBackgroundColor(lineColor);
            viewHolder.titleView.setTextColor(titleColor);
            viewHolder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.achievement_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            viewHolder.chartView = (StockAchievementChart) convertView.findViewById(R.id.stockGraphicsAchievementView);

            convertView.setTag(viewHolder);
        }
        // Unlike the colours cached in onCreate, the loading view follows the theme in effect at
        // each bind.
        if (ThemeManager.getInstance().isNightTheme()) {
            viewHolder.loadingView.toggleToNight();
        } else {
            viewHolder.loadingView.toggleToDay();
        }
        viewHolder.loadingView.setBackgroundColor(backgroundColor);
        // Hidden by default so reused rows drop it; it is shown again only when there are no
        // entries.
        viewHolder.loadingView.setVisibility(View.GONE);
        if (performanceList == null || performanceList.size() == 0) {
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            // State choice: a request that succeeded but returned nothing gets state 3 with empty
            // text, one that finished without success gets 1, and one still running gets 0.
            if (isRequestSucceeded()) {
                viewHolder.loadingView.showState(3);
                viewHolder.loadingView.setEmptyText("暂无相关数据");
            } else if (isRequestFinished()) {
                viewHolder.loadingView.showState(1);
            } else {
                viewHolder.loadingView.showState(0);
            }
        }

        if (isEmpty()) {
            return convertView;
        }

        // Guards positions past the list, e.g. a list of 2 bound at position 2 returns the view
        // unbound.
        if (performanceList == null || position >= performanceList.size()) {
            return convertView;
        }
        PerformanceV50PB performanceV50PB = (PerformanceV50PB) performanceList.get(position);
        viewHolder.titleView.setText(performanceV50PB.name);
        String title = performanceV50PB.predictTrend;
        viewHolder.stateView.setText(title);
        viewHolder.stateView.setTextColor(QuotationTextUtil.getChangeTextColor(mContext, performanceV50PB.currentGrowStatus));
        if (!TextUtils.isEmpty(title)) {
            viewHolder.stateView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateView.setVisibility(View.INVISIBLE);
        }
        // The state text colour depends on growth status and on the night flag cached in onCreate.
        viewHolder.stateView.setTextColor(QuotationTextUtil.getAchievementColor(mContext, nightTheme, performanceV50PB.currentGrowStatus));
        // The chart builds its drawing data from the entry's item list, current value text,
        // year-on-year rate and unit.
        viewHolder.chartView.calcDarwingData(performanceV50PB.performanceItemList, performanceV50PB.currentNumDesc,
                performanceV50PB.currentYearOnYearGrowRate, performanceV50PB.unit);

        // The first bind of a position animates the chart and records it; later binds skip the
        // animation, and setDrawLine gets true because the empty case returned earlier.
        if (!animatedPositions.contains(position)) {
            viewHolder.chartView.animateY(350);
            animatedPositions.add(position);
        } else {
            viewHolder.chartView.setDrawLine(!isEmpty());
        }
        return convertView;
    }

    @Override
    public void onIndicatorClick() {
        // Tapping the loading indicator retries by refreshing the cell.
        onRefresh();
    }

}
