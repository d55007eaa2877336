/*
 * Shows a horizontally paged strip of stock indices as a child cell, three entries per page, and
 * reports which entries are exposed. onCreate loads the last saved result from the disk cache, so
 * onDisplay can draw old data while onRefresh (also run on every resume) sends a new IndexRequest
 * with this cell as its callback. onSuccess stores and caches the response, then asks the refresh
 * manager to redraw, while onFail and onException only hide the cell if nothing is held. The
 * scroll view calls back onPagesLoaded and onPageChanged, which keep pageIndex in step so that
 * doExposure and page changes log the entries on the visible page.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.market.model.lego.StockIndexModel;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockIndexCardResult;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.IndexRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stock.stockplate.view.IndexHorizonalScrollView;
import com.belrovia.wealth.stock.stockplate.view.PageIndicatorView;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.HashMap;
import java.util.Map;

public class IndexChildCell extends BaseChildCell implements ResponseCallBack, IndexHorizonalScrollView.ScrollCallBack {
    private String marketName;
    /**
     * Zero-based page shown by the scroll view; reset by onPagesLoaded, set by onPageChanged and
     * read by doExposure.
     */
    private int pageIndex = 0;
    public static boolean resumed = true;

    /**
     * onCreate appends the template id and cell id, so for template "T1" and cell "c9" the key
     * becomes "index_cache_key_T1_c9" and each cell of each template caches apart.
     */
    private String cacheKey = "index_cache_key";
    private IndexRequest request;
    private StockIndexCardResult result;
    /**
     * Stays false until the first success, fail or exception callback, so before any response
     * getChildCellItemCount still reports one row and the loading view is shown.
     */
    private boolean dataLoaded;

    public IndexChildCell(String marketName) {
        this.marketName = marketName;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo baseInfo, Map cellParam) {
        super.onCreate(context, baseInfo, cellParam);
        mTag = "IndexChildCell";
        cacheKey += "_" + TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId() + "_" + mCellId;
        // May be null when nothing was cached; onDisplay then keeps the loading view visible until
        // a response arrives.
        result = (StockIndexCardResult) StockDiskCacheManager.INSTANCE.get(cacheKey, StockIndexCardResult.class);
    }

    @Override
    public void onDestroy() {
        cancelRequest();
    }

    @Override
    public View onDisplay(View convertView, int position) {
        final IndexChildCell.IndexHolder holder;
        // A recycled view is reused only if its id is this layout's root id; any other view is
        // replaced by a freshly inflated one whose holder is kept in its tag.
        if (convertView == null || convertView.getId() != R.id.index_root_container) {
            holder = new IndexChildCell.IndexHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_index_view, null);
            holder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.default_bg_view);
            holder.pageIndicator = (PageIndicatorView) convertView.findViewById(R.id.indicatorview);
            holder.scrollView = (IndexHorizonalScrollView) convertView.findViewById(R.id.scrollview);
            // Page loads and page changes of the scroll view are reported back to this cell.
            holder.scrollView.setmScrollCallBack(this);
            convertView.setTag(holder);
        } else {
            holder = (IndexChildCell.IndexHolder) convertView.getTag();
        }

        //夜间模式
        if (ThemeManager.getInstance().isNightTheme()) {
            holder.loadingView.toggleToNight();
        } else {
            holder.loadingView.toggleToDay();
        }

        // With no entries the content is not bound, so the loading view stays as inflated; with
        // entries it is hidden and the list is handed to the scroll view.
        if (!isDataEmpty()) {
            holder.loadingView.setVisibility(View.GONE);
            holder.scrollView.setTag(holder);
            holder.scrollView.initChildListViewAndContentValue(result.indexList);
        }
        return convertView;
    }

    @Override
    public void doExposure(int scrollStyle) {
        super.doExposure(scrollStyle);
        Logger.logDebug("WJM_EX", "[stock_quotation_index]", "IndexChild: " + scrollStyle);
        if (result != null && result.indexList != null) {
            // Covers the three entries of the current page: pageIndex 2 gives indices 6, 7 and 8,
            // logged as positions 7, 8 and 9; with only seven entries just index 6 passes the
            // bounds check.
            for (int i = pageIndex * 3; i < pageIndex * 3 + 3; i++) {
                if (i >= 0 && i < result.indexList.size()) {
                    StockIndexModel indexModel = (StockIndexModel) result.indexList.get(i);
                    if (indexModel != null) {
                        Map<String, String> obParams = new HashMap<String, String>();
                        obParams.put("ob_id", indexModel.symbol + "." + indexModel.market);
                        obParams.put("ob_type", "index");
                        // The exposure id is the market prefix followed by the one-based position
                        // in the whole list.
                        SpmTracker.expose(this, getSpmPrefix() + (i + 1), Constants.MONITOR_BIZ_CODE, obParams);
                    }
                }
            }
        } else {
            Logger.logDebug("IndexChildCell", "[stock_quotation_index]", "exposure model is null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each resume sends a fresh request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The previous request is cleared and dropped first, so at most one request is held; the
        // cell is registered before sending so the later dataReceived or dataReceivedFail call has
        // a matching entry.
        cancelRequest();
        mTransformerRefreshManager.registerRefresh(mCellId);
        request = new IndexRequest(mCellId, TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId(), mRequestPara);
        request.setResultCallBack(this);
        request.send();
    }

    @Override
    public int getChildCellItemCount() {
        // Returns 0 only when a response has arrived and there are still no entries; otherwise 1.
        return dataLoaded && (result == null || result.indexList == null || result.indexList.size() == 0) ? 0 : 1;
    }

    @Override
    public final void onSuccess(Object response) {
        Logger.logError("lgkwl_log", "[stock_quotation_index]", ".......onSuccess....=" + mCellId);
        dataLoaded = true;
        StockIndexCardResult temp = (StockIndexCardResult) response;
        if (temp != null) {
            Logger.logError("lgkwl_log", "[stock_quotation_index]", ".......onSuccess....result is not null=" + mCellId);
            // The group is made visible when a non-null result replaces empty data; later results
            // just replace it.
            if (isDataEmpty()) {
                setGroupVisibility(dataLoaded);
            }
            result = temp;
            // Cached so the next onCreate under the same key starts from this result.
            StockDiskCacheManager.INSTANCE.put(cacheKey, result);
        }
        mTransformerRefreshManager.dataReceived(mCellId);

        // The redraw is skipped while the list scrolls; dataReceived has already been reported
        // either way.
        if (!isScrolling()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public final void onFail(Object response) {
        Logger.logError("lgkwl_log", "[stock_quotation_index]", ".......onFail....=" + mCellId);
        dataLoaded = true;
        updateViewState();
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        Logger.logError("lgkwl_log", "[stock_quotation_index]", ".......onException....=" + mCellId);
        dataLoaded = true;
        updateViewState();
    }

    private boolean isDataEmpty() {
        return result == null || result.indexList == null || result.indexList.size() == 0;
    }

    /**
     * After a failed request, data from the cache or an earlier success is kept on screen and
     * reported as received; only when nothing is held is a failure reported and the group hidden.
     */
    private void updateViewState() {
        if (isDataEmpty()) {
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            setGroupVisibility(false);
            mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            mTransformerRefreshManager.dataReceived(mCellId);
        }
    }

    private void cancelRequest() {
        if (request != null) {
            request.clear();
            request = null;
        }
    }


    /**
     * Any market name other than the three checked gives an empty prefix, so exposure ids are then
     * just the position number.
     */
    private String getSpmPrefix() {
        String spmPrefix = "";
        if ("沪深".equals(marketName)) {
            spmPrefix = "SJS64.b1840.c3742.d18411_";
        } else if ("港股".equals(marketName)) {
            spmPrefix = "SJS64.b1841.c3747.d18412_";
        } else if ("美股".equals(marketName)) {
            spmPrefix = "SJS64.b1842.c3751.d18413_";
        }
        return spmPrefix;
    }

    @Override
    public final void onPagesLoaded(IndexChildCell.IndexHolder holder, int pageSize) {
        // A newly loaded set of pages starts at the first page, and the indicator gets the page
        // count.
        this.pageIndex = 0;
        holder.pageIndicator.initPageCount(pageSize);
    }

    @Override
    public final void onPageChanged(IndexChildCell.IndexHolder holder, int page) {
        this.pageIndex = page;
        // Logs the entries of the newly shown page with the same three-per-page arithmetic as
        // doExposure.
        for (int i = page * 3; i < page * 3 + 3; i++) {
            if (i >= 0 && i < result.indexList.size()) {
                StockIndexModel indexModel = (StockIndexModel) result.indexList.get(i);
                if (indexModel != null) {
                    Map<String, String> obParams = new HashMap<String, String>();
                    obParams.put("ob_id", indexModel.symbol + "." + indexModel.market);
                    obParams.put("ob_type", "index");
                    SpmTracker.expose(this, getSpmPrefix() + (i + 1), Constants.MONITOR_BIZ_CODE, obParams);
                }
            }
        }

        holder.pageIndicator.scrollToPage(page);
    }

    public static class IndexHolder {
        IndexHorizonalScrollView scrollView;
        PageIndicatorView pageIndicator;
        AFModuleLoadingView loadingView;
    }
}
