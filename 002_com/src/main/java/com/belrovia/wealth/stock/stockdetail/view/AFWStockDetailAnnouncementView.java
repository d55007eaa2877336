/*
 * Shows up to three announcements for a stock plus a footer row, and manages the announcement red
 * point with the parent cell. onCreate restores a cached SDStockAnnouncementModel under a
 * per-stock key; onSuccess builds a new model, records the first item's publish date, tells the
 * parent through the event dispatcher to show or hide this cell, may ask it to show the red point,
 * caches the model and hands refreshTask3 to the lazy loader. When there is data the cell always
 * has four rows: positions 0 to 2 are announcement items and position 3 is the footer with a
 * "more" link. A hide-red-point event sends a cancel request carrying latestPublishDate; onDestroy
 * clears that request.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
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
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDStockAnnouncementModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailAnnouncementRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCancelRedPointRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.TimeUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AFWStockDetailAnnouncementView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {

    /**
     * Base of the cache key; onCreate appends stockCode so each stock has its own cached model.
     */
    private String cacheKey = "AFWStockDetailAnnouncementView";
    private String stockCode;
    private int backgroundColor, titleColor, valueColor, lineColor;
    private boolean nightTheme;
    /**
     * Null until the cache or a successful response supplies a model; onDisplay and isEmpty read
     * it.
     */
    SDStockAnnouncementModel announcementModel;

    StockDetailsDataBase stockDetailsData;

    private Runnable refreshTask3 = new NotifyAnnouncementRunnable(this);
    /**
     * Publish date of the first listed announcement, sent with the red-point cancel request; it
     * keeps its last value when later responses are empty.
     */
    private long latestPublishDate;
    /**
     * Set to true once a hide-red-point event is handled, which stops later responses from posting
     * show-red-point again while this cell lives.
     */
    private boolean redPointShown = false;

    private StockDetailCancelRedPointRequest cancelRedPointRequest;

    public AFWStockDetailAnnouncementView(StockDetailsDataBase stockDetailsData) {
        this.stockDetailsData = stockDetailsData;
        if (stockDetailsData != null && stockDetailsData.stockCode != null) {
            stockCode = stockDetailsData.stockCode;
        }
    }

    // Opens an announcement; in Alipay, non-alipays links get the announcement resource type appended
    static void openAnnouncementUrl(String url) {
        if (StockCompat.isAlipay()) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("alipays://")) {
                SchemeUtils.process(url + "&resourceType=INFO_TYPE_ANNOUNCEMENT", "AFWStockDetailAnnouncementView_ITEM");
            } else {
                SchemeUtils.process(SchemeUtils.replaceUrl(url), "AFWStockDetailAnnouncementView_ITEM");
            }
        } else {
            SchemeUtils.process(url, "AFWStockDetailAnnouncementView_ITEM");
        }
    }

    /**
     * Asks the parent cell to show or hide this cell; without a dispatcher nothing is posted.
     */
    private void postVisibilityEvent(boolean show) {
        if (mTransformerCellEventDispatcher != null) {
            TransformerCellEvent.Action action;
            if (show) {
                action = TransformerCellEvent.Action.ACTION_SHOW_ME;
            } else {
                action = TransformerCellEvent.Action.ACTION_HIDE_ME;
            }

            TransformerCellEvent cellEvent = new TransformerCellEvent(mParentCellId, 0, mCellId, action, "hide announcement cell");
            mTransformerCellEventDispatcher.postEvent(cellEvent);
        }
    }


    /**
     * Only the empty case needs a refresh, so the placeholder row can leave its loading state
     * after a failure.
     */
    private void refreshIfEmpty() {
        if (isEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * Empty means no model, no list, or a list with no items.
     */
    private boolean isEmpty() {
        return announcementModel == null || announcementModel.individualShareInfoList == null || announcementModel.individualShareInfoList.size() == 0;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        refreshIfEmpty();
    }

    @Override
    public final void onSuccess(Object o) {
        IndividualShareInfoListGWV50ResultPB result = (IndividualShareInfoListGWV50ResultPB) o;
        super.onSuccess(result);
        // A null result leaves the current model untouched, but the lazy loader still runs.
        if (result != null) {
            announcementModel = new SDStockAnnouncementModel(result);
            // A non-empty list reveals the cell and takes the first item's publishDate as
            // latestPublishDate; an empty list hides the cell.
            if (announcementModel.individualShareInfoList != null && announcementModel.individualShareInfoList.size() > 0) {
                latestPublishDate = ((IndividualShareInfoV50PB) announcementModel.individualShareInfoList.get(0)).publishDate;
                postVisibilityEvent(true);
            } else {
                postVisibilityEvent(false);
            }

            // Shows the red point only when the server flags it and it has not already been hidden
            // during this cell's life.
            if (announcementModel.showRedPoint && !redPointShown) {
                redPointShown = false;
                TransformerCellEvent event = new TransformerCellEvent(mParentCellId, 0, mCellId, TransformerCellEvent.Action.ACTION_SHOW_REDPOINT, "");
                mTransformerCellEventDispatcher.postEvent(event);
            }
            // The whole model is cached, including an empty one, so the next onCreate starts from
            // it.
            StockDiskCacheManager.INSTANCE.put(cacheKey, announcementModel);
        }
        StockDetailRpcLazyLoader.getInstance();
        StockDetailRpcLazyLoader.runIfNeeded(refreshTask3, mParentType, isSelected);
    }

    @Override
    public final void onFail(Object o) {
        super.onFail((IndividualShareInfoListGWV50ResultPB) o);
        refreshIfEmpty();
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailAnnouncementRequest(stockCode);
    }

    @Override
    public void doExposure(int clientPos) {
        super.doExposure(clientPos);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + clientPos);
        if (isEmpty()) {
            return;
        }
        List<IndividualShareInfoV50PB> infos = announcementModel.individualShareInfoList;
        //expose
        Map<String, String> paramsMap = null;
        // Position 3 with more than three items reports the "more" footer id; positions inside the
        // list report per-item ids, e.g. clientPos 0 gives suffix ".1". Position 3 with exactly
        // three items matches neither branch and reports nothing.
        if (clientPos == 3 && infos.size() > 3) {
            paramsMap = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
            paramsMap.put("tab_name", "notice");
            SpmTracker.expose(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE,
                    paramsMap);
        } else {
            if (clientPos < infos.size()) {
                IndividualShareInfoV50PB item = infos.get(clientPos);
                paramsMap = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
                paramsMap.put("tab_name", "notice");
                paramsMap.put("tab_contextId", item.infoId);
                SpmTracker.expose(this, "SJS64.P2467.c3780." + (clientPos + 1), Constants.MONITOR_BIZ_CODE,
                        paramsMap);
            }
        }

    }

    @Override
    public int getChildCellItemCount() {
        // Four rows whenever there is data, whatever the list length: with 2 items, rows 0 and 1
        // are items, row 2 is blank and row 3 is the footer without "more" text.
        return isEmpty() ? 1 : 4;
    }

    @Override
    public void onAction(String srcCellID, TransformerCellEvent cellEvent) {
        // Only events addressed to this cell are handled; all others are ignored.
        if (mCellId.equals(cellEvent.destCellID)) {
            TransformerCellEvent event;
            switch (cellEvent.getEventWhat()) {
                case ACTION_HIDE_ME:
                    setVisible(false);
                    break;
                case ACTION_HIDE_REDPOINT:
                    // Forwards the hide to the parent, records that the red point is gone, and
                    // tells the server with the current latestPublishDate; the request is kept in
                    // a field so onDestroy can clear it.
                    event = new TransformerCellEvent(mParentCellId, 0, mCellId, TransformerCellEvent.Action.ACTION_HIDE_REDPOINT, "");
                    mTransformerCellEventDispatcher.postEvent(event);
                    redPointShown = true;
                    cancelRedPointRequest = new StockDetailCancelRedPointRequest(stockCode, "info_type_announcement", latestPublishDate);
                    cancelRedPointRequest.setResultCallBack(new AnnouncementResponseCallback(this));
                    cancelRedPointRequest.send();
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onCreate(Context context, CellBasicInfo baseInfo, Map extParams) {
        super.onCreate(context, baseInfo, extParams);
        cacheKey += stockCode;
        // A cached model lets rows show before the network request returns.
        announcementModel = (SDStockAnnouncementModel) StockDiskCacheManager.INSTANCE.get(cacheKey, SDStockAnnouncementModel.class);
        //add theme
        nightTheme = ThemeManager.getInstance().isNightTheme();
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
        valueColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_value_text_color));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending red-point cancel request so its callback is not left attached to the
        // destroyed cell.
        if (cancelRedPointRequest != null) {
            cancelRedPointRequest.clear();
            cancelRedPointRequest = null;
        }
    }

    @Override
    public View onDisplay(View itemView, int position) {
        DetailViewHolder viewHolder;
        View convertView = itemView;
        // Reuses a recycled view only when it is this layout's root; otherwise it inflates a new
        // one and stores the holder in its tag.
        if (convertView != null && convertView.getId() == R.id.gonggao_view_container) {
            viewHolder = (DetailViewHolder) convertView.getTag();
        } else {
            viewHolder = new DetailViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_gonggao_view, null);
            viewHolder.container = (APRelativeLayout) convertView.findViewById(R.id.gonggao_view_container);
            viewHolder.contentLayout = (APRelativeLayout) convertView.findViewById(R.id.gonggao_view_layout);
            //single card title
            viewHolder.singleCardContainer = (APRelativeLayout) convertView.findViewById(R.id.single_card_container);
            viewHolder.singleCardTitle = (TextView) viewHolder.singleCardContainer.findViewById(R.id.single_card_title);
            viewHolder.singleCardLine = viewHolder.singleCardContainer.findViewById(R.id.single_card_line);

            viewHolder.noMoreView = (APTextView) convertView.findViewById(R.id.gonggao_nomore);
            viewHolder.titleView = (APTextView) convertView.findViewById(R.id.gonggao_title);
            viewHolder.sourceView = (APTextView) convertView.findViewById(R.id.gonggao_source);
            viewHolder.timeView = (APTextView) convertView.findViewById(R.id.gonggao_time);
            viewHolder.lineView = (APView) convertView.findViewById(R.id.gonggao_line);
            viewHolder.moreView = (APTextView) convertView.findViewById(R.id.gonggao_more_txt);
            viewHolder.bottomLine = (StockSplitView)convertView.findViewById(R.id.an_bottom_line);

            viewHolder.singleCardContainer.setBackgroundColor(backgroundColor);
            viewHolder.singleCardLine.setBackgroundColor(lineColor);
            viewHolder.lineView.setBackgroundColor(lineColor);
            viewHolder.singleCardTitle.setTextColor(titleColor);
            viewHolder.titleView.setTextColor(titleColor);
            viewHolder.sourceView.setTextColor(valueColor);
            viewHolder.timeView.setTextColor(valueColor);
            viewHolder.noMoreView.setTextColor(titleColor);
            viewHolder.moreView.setTextColor(titleColor);

            // Default rounded backgrounds follow the night flag cached in onCreate; binding may
            // later swap them for flat colours.
            viewHolder.moreView.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            viewHolder.contentLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);

            viewHolder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.gonggao_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);

            convertView.setTag(viewHolder);
        }
        // Guards against a recycled root view that carries no holder in its tag.
        if (viewHolder == null) {
            return convertView;
        }
        // The loading view follows the theme in effect at each bind.
        if (ThemeManager.getInstance().isNightTheme()) {
            viewHolder.loadingView.toggleToNight();
        } else {
            viewHolder.loadingView.toggleToDay();
        }
        viewHolder.loadingView.setBackgroundColor(backgroundColor);

        // Every optional part is hidden first so a reused view keeps nothing from the position it
        // showed before.
        viewHolder.contentLayout.setVisibility(View.GONE);
        viewHolder.moreView.setVisibility(View.GONE);
        viewHolder.loadingView.setVisibility(View.GONE);
        viewHolder.noMoreView.setVisibility(View.GONE);

        viewHolder.bottomLine.setVisibility(View.GONE);

        // Without a model or list, a SINGLE parent hides the title and the whole group; other
        // parents show the loading view in state 3 with empty text after success, 1 after a failed
        // finish, and 0 while pending.
        if (announcementModel == null || announcementModel.individualShareInfoList == null) {
            if (mParentType.equals("SINGLE")) {
                viewHolder.singleCardContainer.setVisibility(View.GONE);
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
        } else {
            // The card title appears only on the first row, and only in the SINGLE layout.
            if (position == 0 && mParentType.equals("SINGLE")) { // single card layout show title info
                viewHolder.singleCardContainer.setVisibility(View.VISIBLE);
                viewHolder.singleCardTitle.setText("公告");
            } else {
                viewHolder.singleCardContainer.setVisibility(View.GONE);
            }
            List<IndividualShareInfoV50PB> list = announcementModel.individualShareInfoList;
            // With a non-null list, a count of 1 means the list is empty, so the row shows the
            // empty text in state 3.
            if (getChildCellItemCount() == 1 && list.size() == 0) {
                viewHolder.loadingView.setVisibility(View.VISIBLE);
                viewHolder.loadingView.setEmptyText("暂无数据");
                viewHolder.loadingView.showState(3);
            } else {
                // Rows past the end of a list shorter than three get flat colour backgrounds
                // instead of the rounded drawables; e.g. with 1 item, positions 1, 2 and 3 are
                // flat, while with 3 items none are.
                if (list.size() < 3 && position >= list.size()) {
                    viewHolder.moreView.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                    viewHolder.contentLayout.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                } else {
                    viewHolder.moreView.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                    viewHolder.contentLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                }
                // The footer row shows the bottom separator; it gets the "more" text and click
                // handler only when there are more than three items, otherwise blank text and no
                // handler. Its content layout stays hidden.
                if (position == 3) {
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                    viewHolder.bottomLine.setBackgroundColor(lineColor);
                    if (list.size() > 3) {
                        viewHolder.moreView.setVisibility(View.VISIBLE);
                        viewHolder.moreView.setText(announcementModel.viewMoreName);
                        viewHolder.moreView.setOnClickListener(new AnnouncementMoreClickListener(this));
                    } else {
                        viewHolder.moreView.setVisibility(View.VISIBLE);
                        viewHolder.moreView.setText("");
                        viewHolder.moreView.setOnClickListener(null);
                    }
                } else {
                    // Item rows bind the announcement and a click handler when the position is in
                    // the list; otherwise they show an empty content row with no handler and no
                    // separator.
                    viewHolder.contentLayout.setVisibility(View.VISIBLE);
                    if (position >= 0 && position < list.size()) {
                        IndividualShareInfoV50PB item = list.get(position);
                        viewHolder.titleView.setText(item.title);
                        viewHolder.sourceView.setText(item.infoSrc);
                        viewHolder.timeView.setText(TimeUtils.getSnsFeedTime(item.publishDate));
                        viewHolder.lineView.setVisibility(View.VISIBLE);

                        viewHolder.contentLayout.setOnClickListener(new AnnouncementItemClickListener(this, item, position));
                    } else {
                        viewHolder.titleView.setText("");
                        viewHolder.timeView.setText("");
                        viewHolder.sourceView.setText("");
                        viewHolder.contentLayout.setVisibility(View.VISIBLE);
                        viewHolder.moreView.setVisibility(View.GONE);

                        viewHolder.contentLayout.setOnClickListener(null);
                        viewHolder.lineView.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public void onIndicatorClick() {
        // Tapping the loading indicator retries by refreshing the cell.
        onRefresh();
    }
}
