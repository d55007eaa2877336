/*
 * Shows a stock-detail cell with up to three news items for one stock and a footer row holding a
 * "more" link, driven by the transformer cell framework. The constructor stores the stock data and
 * a handler. onCreate loads a disk-cached news model keyed by stock code and resolves the theme
 * colours. createRequest fetches fresh news, and the callbacks rebuild, cache and publish the
 * model through the refresh manager and cell events. onDisplay then binds each row from newsModel,
 * and onAction reacts to hide and red-point events addressed to this cell.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoV50PB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDStockNewsModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCancelRedPointRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailImportantNewsRequest;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent.Action;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.TimeUtils;

import java.util.List;
import java.util.Map;

public class AFWStockDetailImportantNewsView extends StockDetailBaseChildCell
        implements OnLoadingIndicatorClickListener {

    /**
     * Starts as a fixed prefix; onCreate appends the stock code, so each stock gets its own
     * disk-cache entry, which onSuccess then overwrites.
     */
    private String cacheKey;
    private int backgroundColor;
    /**
     * Shared by onSuccess, onDisplay, doExposure and isDataEmpty; it may hold a cached model from
     * onCreate before any request finishes.
     */
    SDStockNewsModel newsModel;
    private int lineColor;
    private boolean nightTheme;
    private int titleTextColor;

    private int valueTextColor;
    StockDetailsDataBase stockDetailData;
    private Handler handler;
    /**
     * publishDate of the first list item from the last successful load, sent with the red-point
     * cancel request.
     */
    private long latestPublishDate;
    private String stockCode;
    private StockDetailCancelRedPointRequest redPointRequest;
    /**
     * Once set by a hide-red-point event, later successful loads no longer post a show-red-point
     * event, even when the server asks for one.
     */
    private boolean redPointHidden;

    public AFWStockDetailImportantNewsView(StockDetailsDataBase stockDetailData, Handler handler) {
        cacheKey = "AFWStockDetailImportantNewsView";
        redPointHidden = false;
        this.stockDetailData = stockDetailData;
        this.handler = handler;
        // stockCode stays null when no stock data is given; createRequest, by contrast, reads
        // stockDetailData.stockCode directly, so it needs non-null data.
        if (stockDetailData != null && stockDetailData.stockCode != null) {
            stockCode = stockDetailData.stockCode;
        }
    }

    // Opens a news link; inside Alipay non-alipays links get the news resource type appended
    static void openNewsScheme(String url) {
        if (StockCompat.isAlipay()) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("alipays://")) {
                SchemeUtils.process(url + "&resourceType=INFO_TYPE_NEWS", "AFWStockDetailImportantNewsView_ITEM");
            } else {
                SchemeUtils.process(SchemeUtils.replaceUrl(url), "AFWStockDetailImportantNewsView_ITEM");
            }
        } else {
            SchemeUtils.process(url, "AFWStockDetailImportantNewsView_ITEM");
        }
    }

    /**
     * Asks the parent cell to show or hide this cell; it does nothing when no dispatcher is
     * attached.
     */
    private void postShowHideEvent(boolean showMe) {
        if (mTransformerCellEventDispatcher != null) {
            TransformerCellEvent event = new TransformerCellEvent(mParentCellId, 0, mCellId, showMe ? Action.ACTION_SHOW_ME : Action.ACTION_HIDE_ME, "hide new cell");
            mTransformerCellEventDispatcher.postEvent(event);
        }

    }

    /**
     * Reports failure to the refresh manager only when no news is loaded, so a cached or earlier
     * model stays on screen after a failed request.
     */
    private void cancelRequest() {
        if (isDataEmpty()) {
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * True for a null model, a null list or an empty list; getChildCellItemCount and doExposure
     * rely on this one test.
     */
    private boolean isDataEmpty() {
        return newsModel == null || newsModel.individualShareInfoList == null || newsModel.individualShareInfoList.size() == 0;
    }

    /**
     * Lets the base class record the failure first, then falls back to cancelRequest.
     */
    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object object) {
        // The response is cast before the null check; a null result still reaches dataReceived
        // below, so the refresh manager always hears back.
        IndividualShareInfoListGWV50ResultPB result = (IndividualShareInfoListGWV50ResultPB) object;
        super.onSuccess(result);
        if (result != null) {
            newsModel = new SDStockNewsModel(result);
            // A non-empty list shows the cell and remembers the newest item's date for the
            // red-point request; an empty list hides the cell.
            if (newsModel.individualShareInfoList != null && newsModel.individualShareInfoList.size() > 0) {
                latestPublishDate = ((IndividualShareInfoV50PB) newsModel.individualShareInfoList.get(0)).publishDate;
                postShowHideEvent(true);
            } else {
                postShowHideEvent(false);
            }
            // The red point is shown only when the server flags it and no hide-red-point event has
            // arrived yet for this cell.
            if (newsModel.showRedPoint && !redPointHidden) {
                redPointHidden = false;
                TransformerCellEvent event = new TransformerCellEvent(mParentCellId, 0, mCellId, Action.ACTION_SHOW_REDPOINT, "");
                mTransformerCellEventDispatcher.postEvent(event);
            }

            // The whole model is cached, so the next onCreate for this stock can show it before
            // its own request returns.
            StockDiskCacheManager.INSTANCE.put(cacheKey, newsModel);
        }
        // Called after the model and events are updated, so the redraw triggered by
        // doNotifyDataSetChange sees the new data.
        mTransformerRefreshManager.dataReceived(mCellId);
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public final void onFail(Object response) {
        // The response is cast to the expected result type before the base class handles it;
        // cancelRequest then applies the same empty-data rule as onException.
        super.onFail((IndividualShareInfoListGWV50ResultPB) response);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailImportantNewsRequest(stockDetailData.stockCode);
    }

    /**
     * idleTime is used as a row index. Index 3 with more than three items exposes the "more"
     * footer; any other index inside the list exposes that news item with a one-based suffix. For
     * example, idleTime 1 exposes item 1 as ".2". With exactly three items, idleTime 3 exposes
     * nothing.
     */
    @Override
    public void doExposure(int idleTime) {
        super.doExposure(idleTime);
        LoggerFactory.getTraceLogger().debug("WJM_EX", this.mClientResourceId + ": " + idleTime);
        if (!isDataEmpty()) {
            List<IndividualShareInfoV50PB> individualShareInfoV50PBList = newsModel.individualShareInfoList;
            // Matches the footer row, which only carries a live "more" link when the list has more
            // than three items.
            if (idleTime == 3 && individualShareInfoV50PBList.size() > 3) {
                Map<String, String> trackParams = SpmTrackerUtils.getSpmParams(stockDetailData, mTemplateTag);
                trackParams.put("tab_name", "news");
                SpmTracker.expose(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, trackParams);
            } else if (idleTime < individualShareInfoV50PBList.size()) {
                final IndividualShareInfoV50PB info = individualShareInfoV50PBList.get(idleTime);
                Map<String, String> trackParams = SpmTrackerUtils.getSpmParams(stockDetailData, mTemplateTag);
                trackParams.put("tab_name", "news");
                // The news id is sent twice, as news_id and as tab_contextId.
                trackParams.put("news_id", info.infoId);
                trackParams.put("tab_contextId", info.infoId);
                SpmTracker.expose(this, "SJS64.P2467.c3780." + (idleTime + 1), Constants.MONITOR_BIZ_CODE, trackParams);
            }
        }
    }

    /**
     * A loaded list always yields four rows: news at positions 0 to 2 and the footer at 3,
     * whatever the list size. An empty state uses a single row for the loading or empty view.
     */
    @Override
    public int getChildCellItemCount() {
        return isDataEmpty() ? 1 : 4;
    }

    @Override
    public void onAction(String eventKey, TransformerCellEvent cellEvent) {
        // Events meant for other cells are ignored; only the two hide actions are handled here.
        if (mCellId.equals(cellEvent.destCellID)) {
            switch (cellEvent.getEventWhat()) {

                case ACTION_HIDE_ME:
                    setVisible(false);
                    break;

                case ACTION_HIDE_REDPOINT:
                    // The hide is passed up to the parent and remembered before the server is
                    // told, so a reload arriving meanwhile cannot bring the red point back.
                    TransformerCellEvent event = new TransformerCellEvent(mParentCellId, 0, mCellId, Action.ACTION_HIDE_REDPOINT, "");
                    mTransformerCellEventDispatcher.postEvent(event);
                    redPointHidden = true;
                    // The request is kept in a field so onDestroy can clear it if the cell goes
                    // away first.
                    redPointRequest = new StockDetailCancelRedPointRequest(stockCode, "info_type_news", latestPublishDate);
                    redPointRequest.setResultCallBack(new ImportantNewsCallback(this));
                    redPointRequest.send();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellInfo, Map params) {
        super.onCreate(context, cellInfo, params);
        Logger.logDebug("AFWStockDetailImportantNewsView", "[stock_detail_news]", "onCreate->stockCode: " + stockCode);
        // Must run before the cache read below, since the read and the write in onSuccess both use
        // the key with the stock code appended.
        cacheKey += stockCode;
        newsModel = (SDStockNewsModel) StockDiskCacheManager.INSTANCE.get(cacheKey,
                SDStockNewsModel.class);
        // Theme and colours are resolved once here and applied when onDisplay inflates a new row,
        // so rows built later keep these values.
        nightTheme = ThemeManager.getInstance().isNightTheme();
        backgroundColor = ThemeUtils.getColor(mContext,
                ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext,
                ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleTextColor = ThemeUtils.getColor(mContext,
                ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
        valueTextColor = ThemeUtils.getColor(mContext,
                ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_value_text_color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears a pending red-point cancel request so its callback no longer refers to this
        // destroyed cell.
        if (redPointRequest != null) {
            redPointRequest.clear();
            redPointRequest = null;
        }
    }

    @Override
    public View onDisplay(View view, int position) {
        IndexFundViewHolder viewHolder = null;
        // A view is reused only when its id is this layout's container id; any other view, or
        // null, makes onDisplay inflate a fresh layout and cache its children in a holder tag.
        if (null != view && view.getId() == R.id.importantnews_view_container) {
            viewHolder = (IndexFundViewHolder) view.getTag();
        } else {
            viewHolder = new IndexFundViewHolder();
            view = this.mLayoutInflater.inflate(R.layout.stockdetail_importantnews_view, null);
            viewHolder.headerLayout = (APRelativeLayout) view.findViewById(R.id.importantnews_view_container);
            viewHolder.bodyLayout = (APRelativeLayout) view.findViewById(R.id.single_card_container);
            viewHolder.changeText = (TextView) viewHolder.bodyLayout.findViewById(R.id.single_card_title);
            viewHolder.divider = viewHolder.bodyLayout.findViewById(R.id.single_card_line);
            viewHolder.priceLayout = (APRelativeLayout) view.findViewById(R.id.important_news_layout);
            viewHolder.arrowView = (APView) view.findViewById(R.id.important_news_view_line);
            viewHolder.moreText = (APTextView) view.findViewById(R.id.important_news_more_txt);
            viewHolder.priceText = (APTextView) view.findViewById(R.id.important_news_title);
            viewHolder.changeRateText = (APTextView) view.findViewById(R.id.important_news_company);
            viewHolder.volumeText = (APTextView) view.findViewById(R.id.important_news_time);
            viewHolder.amountText = (APTextView) view.findViewById(R.id.important_news_nomore);
            viewHolder.splitView = (StockSplitView) view.findViewById(R.id.news_bottom_line);
            viewHolder.bodyLayout.setBackgroundColor(backgroundColor);
            viewHolder.divider.setBackgroundColor(lineColor);
            viewHolder.arrowView.setBackgroundColor(lineColor);
            viewHolder.changeText.setTextColor(titleTextColor);
            viewHolder.priceText.setTextColor(titleTextColor);
            viewHolder.changeRateText.setTextColor(valueTextColor);
            viewHolder.volumeText.setTextColor(valueTextColor);
            viewHolder.amountText.setTextColor(titleTextColor);
            viewHolder.moreText.setTextColor(titleTextColor);
            viewHolder.moreText.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            viewHolder.priceLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            viewHolder.loadingView = (AFModuleLoadingView) view.findViewById(R.id.important_news_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            view.setTag(viewHolder);
        }
        // A reused view keeps whatever the last bind left visible, so every optional part is
        // hidden first and then turned back on for this position.
        if (viewHolder != null) {
            if (ThemeManager.getInstance().isNightTheme()) {
                viewHolder.loadingView.toggleToNight();
            } else {
                viewHolder.loadingView.toggleToDay();
            }
            viewHolder.loadingView.setBackgroundColor(backgroundColor);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            viewHolder.moreText.setVisibility(View.GONE);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.priceLayout.setVisibility(View.GONE);
            viewHolder.amountText.setVisibility(View.GONE);
            viewHolder.splitView.setVisibility(View.GONE);
            if (newsModel != null && newsModel.individualShareInfoList != null) {
                // The section header only appears on the first row and only when the parent is of
                // type "SINGLE".
                if (position == 0 && mParentType.equals("SINGLE")) {
                    viewHolder.bodyLayout.setVisibility(View.VISIBLE);
                    viewHolder.changeText.setText("要闻");
                } else {
                    viewHolder.bodyLayout.setVisibility(View.GONE);
                }
                List<IndividualShareInfoV50PB> individualShareInfoV50PBList = newsModel.individualShareInfoList;
                // A non-null but empty list: a "SINGLE" parent gets handler message 3 and the
                // whole group is hidden, while other parents show the loading view in its empty
                // state.
                if (getChildCellItemCount() == 1 && individualShareInfoV50PBList.size() == 0) {
                    if (mParentType.equals("SINGLE")) {
                        handler.sendEmptyMessage(3);
                        viewHolder.bodyLayout.setVisibility(View.GONE);
                        setGroupVisibility(false);
                    } else {
                        viewHolder.loadingView.setVisibility(View.VISIBLE);
                        viewHolder.loadingView.setEmptyText("暂无数据");
                        viewHolder.loadingView.showState(3);
                    }
                } else {
                    setGroupVisibility(true);
                    // Rows past the end of a short list get a plain colour background instead of
                    // the card drawable. With two items, positions 2 and 3 get the plain colour.
                    if (individualShareInfoV50PBList.size() < 3 && position >= individualShareInfoV50PBList.size()) {
                        viewHolder.moreText.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                        viewHolder.priceLayout.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                    } else {
                        viewHolder.moreText.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                        viewHolder.priceLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                    }
                    // Position 3 is always the footer. With more than three items it shows the
                    // model's "more" label and opens the full list. Otherwise it stays as a blank,
                    // disabled, unclickable placeholder.
                    if (position == 3) {
                        viewHolder.splitView.setVisibility(View.VISIBLE);
                        viewHolder.splitView.setBackgroundColor(lineColor);
                        if (individualShareInfoV50PBList.size() > 3) {
                            viewHolder.moreText.setVisibility(View.VISIBLE);
                            viewHolder.moreText.setText(newsModel.viewMoreName);
                            viewHolder.moreText.setEnabled(true);
                            viewHolder.moreText.setOnClickListener(new NewsMoreClickListener(this));
                        } else {
                            viewHolder.moreText.setVisibility(View.VISIBLE);
                            viewHolder.moreText.setText("");
                            viewHolder.moreText.setEnabled(false);
                            viewHolder.moreText.setOnClickListener(null);
                        }
                    } else {
                        viewHolder.priceLayout.setVisibility(View.VISIBLE);
                        // Positions 0 to 2 inside the list show that item's title, source and
                        // relative time and open it on click; positions beyond the list show an
                        // empty row without a click handler.
                        if (position >= 0 && position < individualShareInfoV50PBList.size()) {
                            IndividualShareInfoV50PB infoV50PB = individualShareInfoV50PBList.get(position);
                            viewHolder.arrowView.setVisibility(View.VISIBLE);
                            viewHolder.priceText.setText(infoV50PB.title);
                            viewHolder.changeRateText.setText(infoV50PB.infoSrc);
                            viewHolder.volumeText.setText(TimeUtils.getSnsFeedTime(infoV50PB.publishDate.longValue()));
                            viewHolder.priceLayout.setOnClickListener(new NewsItemClickListener(this, infoV50PB, position));
                        } else {
                            viewHolder.priceText.setText("");
                            viewHolder.changeRateText.setText("");
                            viewHolder.volumeText.setText("");
                            viewHolder.priceLayout.setVisibility(View.VISIBLE);
                            viewHolder.moreText.setVisibility(View.GONE);
                            viewHolder.priceLayout.setOnClickListener(null);
                            viewHolder.arrowView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // No model yet: a "SINGLE" parent hides the group unless requestState is -1.
                // Otherwise the loading view shows one of three states, picked by whether the
                // request succeeded, finished or is still pending.
                if ((mParentType.equals("SINGLE")) && requestState != -1) {
                    handler.sendEmptyMessage(3);
                    viewHolder.bodyLayout.setVisibility(View.GONE);
                    setGroupVisibility(false);
                } else {
                    viewHolder.loadingView.setVisibility(View.VISIBLE);
                    if (isRequestSucceeded()) {
                        viewHolder.loadingView.showState(3);
                        viewHolder.loadingView.setEmptyText("暂无数据");
                    } else if (isRequestFinished()) {
                        viewHolder.loadingView.showState(1);
                    } else {
                        viewHolder.loadingView.showState(0);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Tapping the loading view's indicator retries the load through onRefresh.
     */
    @Override
    public void onIndicatorClick() {
        onRefresh();
    }
}
