/*
 * Shows research reports for one stock as a fixed block of rows. There is one row when there is
 * nothing to show and four otherwise: rows 0 to 2 hold report items and row 3 holds the view-more
 * link. createRequest builds the report RPC. onSuccess wraps the result in SDStockReportModel,
 * stores it on disk under a key ending in the stock code, and posts a red point event when the
 * model asks for one and it has not been hidden. onCreate restores the cached model and resolves
 * theme colors once, and onDisplay renders each row from the model and the request state. A hide
 * red point action forwards the hide to the parent cell and sends a cancel request carrying the
 * first report's publish date.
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
import com.belrovia.wealth.stock.stockdetail.model.SDStockReportModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCancelRedPointRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailReportRequest;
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

import java.util.List;
import java.util.Map;

public class AFWStockDetailReportView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {

    SDStockReportModel reportModel;
    StockDetailsDataBase dataBase;
     
    private String cacheKey = "AFWStockDetailReportView";
    /**
     * Publish date of the first report in the last successful result. It stays 0 until such a
     * result arrives and is sent with the cancel red point request.
     */
    private long publishDate;
    private int titleTextColor;
    private int valueTextColor;
    /**
     * Theme snapshot taken in onCreate. Row backgrounds use it, while the loading view checks the
     * live theme on each display.
     */
    private boolean nightTheme;
    private int backgroundColor;
    private int lineColor;
    
    private String stockCode;
    /**
     * Set when a hide red point action arrives and never cleared, so later results do not post the
     * red point again.
     */
    private boolean redPointHidden = false;
    private StockDetailCancelRedPointRequest cancelRedPointRequest;

    public AFWStockDetailReportView(StockDetailsDataBase dataBase) {
        this.dataBase = dataBase;
        if (dataBase != null && null != dataBase.stockCode) {
            this.stockCode = dataBase.stockCode;
        }
    }

    // In Alipay, links that are not alipays:// get the research report type appended; alipays:// links are rewritten first.
    static void openReportScheme(String url) {
        if (StockCompat.isAlipay()) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("alipays://")) {
                SchemeUtils.process(url + "&resourceType=INFO_TYPE_RESEARCH_REPORT", "AFWStockDetailReportView_ITEM");
            } else {
                // Empty urls also take this branch and go through SchemeUtils.replaceUrl.
                SchemeUtils.process(SchemeUtils.replaceUrl(url), "AFWStockDetailReportView_ITEM");
            }
        } else {
            SchemeUtils.process(url, "AFWStockDetailReportView_ITEM");
        }
    }

    /**
     * Does not stop any request. When there is nothing to show, it asks the refresh manager to
     * redraw, so rows are rendered again against the finished request state.
     */
    private void cancelRequest() {
        if (isDataEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * True for a missing model, a missing list or an empty list; getChildCellItemCount, doExposure
     * and cancelRequest all branch on it.
     */
    private boolean isDataEmpty() {
        return null == reportModel || null == reportModel.individualShareInfoList || 0 == reportModel.individualShareInfoList.size();
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast before being passed on. A null result keeps the previous model and
        // skips the cache write, but the lazy loader below still runs.
        IndividualShareInfoListGWV50ResultPB resultPB = (IndividualShareInfoListGWV50ResultPB) result;
        super.onSuccess(resultPB);
        if (resultPB != null) {
            reportModel = new SDStockReportModel(resultPB);
            if (reportModel.individualShareInfoList != null && reportModel.individualShareInfoList.size() > 0) {
                // Taken from the first report only; onAction later sends this date with the cancel
                // red point request.
                publishDate = ((IndividualShareInfoV50PB) reportModel.individualShareInfoList.get(0)).publishDate;
            }
            // The red point event is posted to the parent cell with this cell's id as the source.
            if (reportModel.showRedPoint && !redPointHidden) {
                redPointHidden = false;
                TransformerCellEvent event = new TransformerCellEvent(mParentCellId, 0, mCellId,
                        TransformerCellEvent.Action.ACTION_SHOW_REDPOINT, "");
                mTransformerCellEventDispatcher.postEvent(event);
            }
            StockDiskCacheManager.INSTANCE.put(cacheKey, reportModel);
        }
        StockDetailRpcLazyLoader.getInstance();
        // Hands further loading to StockDetailRpcLazyLoader, passing the parent type and whether
        // this cell is selected.
        StockDetailRpcLazyLoader.runIfNeeded(new ReportLazyLoadCallback(this), mParentType, isSelected);
    }

    @Override
    public final void onFail(Object result) {
        super.onFail(result);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailReportRequest(dataBase.stockCode);
    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        LoggerFactory.getTraceLogger().debug("STOCK_EX", mClientResourceId + ": " + position);
        // Position 3 is the view-more row and is exposed only when more than three reports exist.
        // Positions below the list size expose that report with its infoId and a one-based suffix,
        // so position 0 ends in .1. With three or fewer reports, position 3 exposes nothing.
        if (!isDataEmpty()) {
            List<IndividualShareInfoV50PB> infoList = reportModel.individualShareInfoList;
            if (position == 3 && infoList.size() > 3) {
                Map<String, String> spmParams = SpmTrackerUtils.getSpmParams(dataBase, mTemplateTag);
                spmParams.put("tab_name", "report");
                SpmTracker.expose(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, spmParams);
            } else if (position < infoList.size()) {
                IndividualShareInfoV50PB info = infoList.get(position);
                Map<String, String> spmParams = SpmTrackerUtils.getSpmParams(dataBase, mTemplateTag);
                spmParams.put("tab_name", "report");
                spmParams.put("tab_contextId", info.infoId);
                SpmTracker.expose(this, "SJS64.P2467.c3780." + (position + 1), Constants.MONITOR_BIZ_CODE, spmParams);
            }
        }
    }

    @Override
    public int getChildCellItemCount() {
        // Always four rows once any report exists, even when there are fewer than three. onDisplay
        // pads the missing positions with blank rows.
        if (isDataEmpty()) {
            return 1;
        }
        return 4;
    }

    @Override
    public void onAction(String from, TransformerCellEvent event) {
        // Only events addressed to this cell are handled, and among them only the hide red point
        // action.
        if (mCellId.equals(event.destCellID)) {
            switch (event.getEventWhat()) {
                case ACTION_HIDE_REDPOINT:
                    TransformerCellEvent hideEvent = new TransformerCellEvent(mParentCellId, 0, mCellId,
                            TransformerCellEvent.Action.ACTION_HIDE_REDPOINT, "");
                    mTransformerCellEventDispatcher.postEvent(hideEvent);
                    // Set after forwarding the hide event, so that a later onSuccess will
                    // not post the red point again.
                    redPointHidden = true;
                    // publishDate is still 0 here if no successful result has arrived yet.
                    cancelRedPointRequest = new StockDetailCancelRedPointRequest(stockCode, "info_type_research_report", publishDate);
                    cancelRedPointRequest.setResultCallBack(new EmptyResponseCallback(this));
                    cancelRedPointRequest.send();

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo info, Map globalViewModel) {
        super.onCreate(context, info, globalViewModel);
        // Appending the stock code gives each stock its own cache entry. The restored model lets
        // rows render before the RPC returns.
        cacheKey += stockCode;
        reportModel = (SDStockReportModel) StockDiskCacheManager.INSTANCE.get(cacheKey, SDStockReportModel.class);
        this.nightTheme = ThemeManager.getInstance().isNightTheme();
        // Colors are resolved once, through the resource ids ThemeUtils picks for night mode, and
        // reused for every inflated row.
        backgroundColor = ThemeUtils.getColor(mContext,
            ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
        valueTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_value_text_color));
    }

    @Override
    public View onDisplay(View convertView, int position) {
        DetailViewHolder2 viewHolder;
        // Inflates only when convertView is not a row of this layout. Colors and drawable
        // backgrounds are applied only at inflate time, so reused rows keep the ones they were
        // given then.
        if (convertView == null || convertView.getId() != R.id.yanbao_view_container) {
            viewHolder = new DetailViewHolder2((byte) 0);
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_yanbao_view, null);
            viewHolder.headerLayout = (APRelativeLayout) convertView.findViewById(R.id.yanbao_view_container);
            viewHolder.priceLayout = (APRelativeLayout) convertView.findViewById(R.id.yanbao_layout);
            viewHolder.bottomLayout = (APRelativeLayout) convertView.findViewById(R.id.single_card_container);
            viewHolder.titleText = (TextView) viewHolder.bottomLayout.findViewById(R.id.single_card_title);
            viewHolder.rateText = (APTextView) convertView.findViewById(R.id.yanbao_time);
            viewHolder.changeText = (APTextView) convertView.findViewById(R.id.yanbao_source);
            viewHolder.priceText = (APTextView) convertView.findViewById(R.id.yanbao_title);
            viewHolder.volumeText = (APTextView) convertView.findViewById(R.id.yanbao_nomore);
            viewHolder.divider = (APView) convertView.findViewById(R.id.yanbao_line);
            viewHolder.timeText = (APTextView) convertView.findViewById(R.id.yanbao_more_tx);
            viewHolder.splitView = (StockSplitView)convertView.findViewById(R.id.yb_bottom_line);

            viewHolder.bottomLayout.setBackgroundColor(backgroundColor);
            viewHolder.divider.setBackgroundColor(lineColor);

            viewHolder.titleText.setTextColor(titleTextColor);
            viewHolder.priceText.setTextColor(titleTextColor);
            viewHolder.changeText.setTextColor(valueTextColor);
            viewHolder.rateText.setTextColor(valueTextColor);

            viewHolder.volumeText.setTextColor(titleTextColor);
            viewHolder.timeText.setTextColor(titleTextColor);

            viewHolder.priceLayout
                .setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            viewHolder.timeText
                .setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);

            viewHolder.loadingView = (AFModuleLoadingView) convertView.findViewById(R.id.yanbao_loading);
            viewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DetailViewHolder2) convertView.getTag();
        }

        if (viewHolder != null) {
            if (ThemeManager.getInstance().isNightTheme()) {
                viewHolder.loadingView.toggleToNight();
            } else {
                viewHolder.loadingView.toggleToDay();
            }
            viewHolder.loadingView.setBackgroundColor(backgroundColor);

            // Every optional part is hidden first, so a reused row carries nothing over from its
            // earlier position. The branches below reveal what this position needs.
            viewHolder.priceLayout.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.volumeText.setVisibility(View.GONE);
            viewHolder.splitView.setVisibility(View.GONE);

            if (null != reportModel && null != reportModel.individualShareInfoList) {
                // The section title appears only above the first row, and only when the parent
                // type is SINGLE.
                if (position == 0 && mParentType.equals("SINGLE")) {
                    viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText("研报");
                } else {
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                }
                List<IndividualShareInfoV50PB> infoList = reportModel.individualShareInfoList;
                // A model with an empty list yields a single row, which shows the empty text in
                // loading state 3.
                if (getChildCellItemCount() == 1 && 0 == infoList.size()) {
                    viewHolder.loadingView.setVisibility(View.VISIBLE);
                    viewHolder.loadingView.setEmptyText("暂无数据");
                    viewHolder.loadingView.showState(3);
                } else {
                    // Example with two reports: positions 0 and 1 show them. Position 2 is a blank
                    // row with the plain background color instead of the drawable. Position 3
                    // shows the split line and an empty, unclickable more text.
                    if (infoList.size() < 3 && position >= infoList.size()) {
                        viewHolder.timeText.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night
                            : R.color.jn_stockdetail_news_background_color);
                        viewHolder.priceLayout.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night
                            : R.color.jn_stockdetail_news_background_color);
                    } else {
                        viewHolder.timeText.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                        viewHolder.priceLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                    }

                    // Row 3 is the footer, and its more text becomes a link to the full list only
                    // when there are more than three reports.
                    if (position == 3) {
                        viewHolder.splitView.setVisibility(View.VISIBLE);
                        viewHolder.splitView.setBackgroundColor(lineColor);
                        if (infoList.size() > 3) {
                            viewHolder.timeText.setVisibility(View.VISIBLE);
                            viewHolder.timeText.setText(reportModel.viewMoreName);
                            viewHolder.timeText.setOnClickListener(new ViewMoreClickListener(this));
                        } else {
                            viewHolder.timeText.setVisibility(View.VISIBLE);
                            viewHolder.timeText.setText("");
                            viewHolder.timeText.setOnClickListener(null);
                        }
                    } else {
                        viewHolder.priceLayout.setVisibility(View.VISIBLE);
                        // Positions past the list are blanked, with no click listener or divider,
                        // so a reused row cannot open a report from its earlier position.
                        if (position >= 0 && position < infoList.size()) {
                            IndividualShareInfoV50PB info = infoList.get(position);
                            viewHolder.divider.setVisibility(View.VISIBLE);
                            viewHolder.priceText.setText(info.title);
                            viewHolder.changeText.setText(info.infoSrc);
                            viewHolder.rateText.setText(TimeUtils.getSnsFeedTime(info.publishDate.longValue()));
                            viewHolder.priceLayout.setOnClickListener(new ReportItemClickListener(this, info, position));
                        } else {
                            viewHolder.priceText.setText("");
                            viewHolder.rateText.setText("");
                            viewHolder.changeText.setText("");
                            viewHolder.priceLayout.setVisibility(View.VISIBLE);
                            viewHolder.timeText.setVisibility(View.GONE);
                            viewHolder.priceLayout.setOnClickListener(null);
                            viewHolder.divider.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (mParentType.equals("SINGLE")) {
                viewHolder.bottomLayout.setVisibility(View.GONE);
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

        return convertView;
    }

    /**
     * Clicking the loading indicator retries by refreshing the cell.
     */
    @Override
    public void onIndicatorClick() {
        onRefresh();
    }
}
