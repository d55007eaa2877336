/*
 * Shows a stock's index-fund list as a child cell of rows, loading the list by RPC and keeping the
 * last non-null result in a disk cache keyed by stock code. onCreate reads the cached result and
 * resolves the theme colours. onSuccess replaces the held result, writes it back to the cache and
 * hands a notify runnable to StockDetailRpcLazyLoader. onException and onFail only ask for a
 * data-set refresh while the list is still empty. getChildCellItemCount, onDisplay and doExposure
 * all read indexFundResult: rows 0 to 2 show funds, row 3 is the view-more entry, and a missing or
 * empty list collapses to one loading or empty row.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.finance.indexFund.IndexFundItemPB;
import com.alipay.finscbff.finance.indexFund.IndexFundResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailIndexFundRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.List;
import java.util.Map;

/**
 * Separately showing the indexfund info
 * Lazy loading for rpc
 */
public class AFWStockDetailIndexFundView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {

    /**
     * Theme colours resolved once in onCreate and applied only when a row layout is freshly
     * inflated in onDisplay.
     */
    private int newsLineColor;
    private int nameColor;
    private int codeColor;
    private int priceColor;
    private int dateColor;
    private int moreTextColor;
    private int newsBackgroundColor;
    /**
     * Stays null when the constructor gets no data or no code; onCreate then appends the text
     * "null" to cacheKey, since Java string concatenation renders a null reference that way.
     */
    private String stockCode;

    StockDetailsDataBase stockDetailsData;
    /**
     * Holds the cached result from onCreate or the last non-null RPC result, and may be null until
     * either arrives; the item count, onDisplay and doExposure all branch on it.
     */
    IndexFundResultPB indexFundResult;
    /**
     * Base prefix only; onCreate appends stockCode, so code "ABC" gives the key
     * "AFWStockDetailIndexFundViewABC", shared by the cache read and the cache write.
     */
    private String cacheKey = "AFWStockDetailIndexFundView";
    /**
     * Snapshot taken in onCreate; onDisplay picks row backgrounds from it, but toggles the loading
     * view from a fresh ThemeManager read.
     */
    private boolean nightTheme;

    /**
     * stockDetailsData is kept even when null, but createRequest dereferences it directly, so it
     * must be non-null by the time a request is built.
     */
    public AFWStockDetailIndexFundView(StockDetailsDataBase stockDetailsData) {
        super();
        this.stockDetailsData = stockDetailsData;
        if (stockDetailsData != null && stockDetailsData.stockCode != null) {
            stockCode = stockDetailsData.stockCode;
        }
    }

    /**
     * Triggers a data-set refresh only when there is nothing to show, so a failure after a cached
     * or earlier good result leaves the rows as they are; the empty row then reflects the request
     * state in onDisplay.
     */
    private void cancelRequest() {
        if (isFundListEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * True for a null result, a null list or a zero-length list; this one test switches the cell
     * between one row and four.
     */
    private boolean isFundListEmpty() {
        return indexFundResult == null
                || indexFundResult.fundItems == null
                || indexFundResult.fundItems.size() == 0;
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object rpcResult) {
        // rpcResult must be an IndexFundResultPB or null, otherwise the cast throws
        // ClassCastException before the base class sees it.
        IndexFundResultPB indexFundResultPB = (IndexFundResultPB) rpcResult;
        super.onSuccess(indexFundResultPB);
        // A null result keeps the earlier in-memory value and leaves the disk cache unchanged.
        if (indexFundResultPB != null) {
            indexFundResult = indexFundResultPB;
            StockDiskCacheManager.INSTANCE.put(cacheKey, indexFundResult);
        }
        StockDetailRpcLazyLoader.getInstance();
        // runIfNeeded is called statically with a runnable wrapping this cell, together with the
        // parent type and the selected flag.
        StockDetailRpcLazyLoader.runIfNeeded(new IndexFundNotifyRunnable(this), mParentType, isSelected);
    }

    @Override
    public final void onFail(Object rpcResult) {
        super.onFail((IndexFundResultPB) rpcResult);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest() {
        // Reads stockCode from stockDetailsData rather than the stockCode field, so this needs
        // non-null stockDetailsData.
        return new StockDetailIndexFundRequest(stockDetailsData.stockCode);
    }

    @Override
    public void doExposure(int index) {
        super.doExposure(index);
        LoggerFactory.getTraceLogger().debug("WJM_EX", mClientResourceId + ": " + index);
        if (!isFundListEmpty()){
            if (index == 3 && indexFundResult.fundItems.size() > 3){
                SpmTracker.expose(this, "SJS64.P2467.c8092.d14173", Constants.MONITOR_BIZ_CODE,
                        SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag));
            } else if (index < indexFundResult.fundItems.size()){
                // Per-fund exposure: the SPM id ends in index + 1, so index 0 reports ".1". Market
                // "0" reports fund_type "fund_code" with productId. Any other market reports
                // "stock" with fundCode.market, e.g. fundCode "510300" and market "1" give
                // "510300.1".
                IndexFundItemPB indexFundItemPB = indexFundResult.fundItems.get(index);
                Map paramsMap = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
                boolean isQuote = TextUtils.equals(indexFundItemPB.market, "0");
                String fundType = (isQuote? "fund_code" : "stock");
                String fundId = (isQuote? indexFundItemPB.productId : indexFundItemPB.fundCode+"."+indexFundItemPB.market);
                paramsMap.put("fund_type", fundType);
                paramsMap.put("fund_ID", fundId);
                SpmTracker.expose(this, "SJS64.P2467.c8092." + (index + 1), Constants.MONITOR_BIZ_CODE,
                        paramsMap);
            }
        }
    }

    @Override
    public int getChildCellItemCount() {
        //show defaultView
        if(isFundListEmpty()) {
            return 1;
        } else {
            return 4;
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);
        cacheKey += stockCode;
        // The cache can return null; the first display then shows the single loading row until a
        // result arrives.
        indexFundResult = (IndexFundResultPB) StockDiskCacheManager.INSTANCE.get(cacheKey, IndexFundResultPB.class);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        newsBackgroundColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_news_background_color);
        nameColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_indexfund_name_color);
        codeColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_indexfund_code_color);
        priceColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_indexfund_price_color);
        dateColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_indexfund_date_color);
        moreTextColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_indexfund_moretext_color);
        newsLineColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_news_line_color);
    }

    @Override
    public View onDisplay(View indexfundView, int position) {
        // Builds or rebinds one row by position. Every sub-view is first hidden and then only the
        // parts that position needs are turned back on, so a reused view carries nothing over from
        // its previous row.
        IndexInfoViewHolder infoViewHolder = null;
        // Any view whose id is not R.id.yanbao_view_container is replaced by a freshly inflated
        // layout with a new holder.
        if (indexfundView == null || indexfundView.getId() != R.id.yanbao_view_container) {
            //find view by id
            infoViewHolder = new IndexInfoViewHolder();
            indexfundView = mLayoutInflater.inflate(R.layout.stockdetail_indexfund_view, null);
            infoViewHolder.headerLayout = (APRelativeLayout)indexfundView.findViewById(R.id.fund_view_container);
            infoViewHolder.contentLayout = (StockLinearLayout) indexfundView.findViewById(R.id.fund_fix_title);
            infoViewHolder.leftSplitView = (StockSplitView) indexfundView.findViewById(R.id.fix_title_line);
            infoViewHolder.chartLayout = (StockRelativeLayout) indexfundView.findViewById(R.id.fund_item_layout);
            infoViewHolder.openText = (TextView) indexfundView.findViewById(R.id.fund_name);
            infoViewHolder.highText = (TextView) indexfundView.findViewById(R.id.fund_code);
            infoViewHolder.lowText = (TextView) indexfundView.findViewById(R.id.fund_price);
            infoViewHolder.closeText = (TextView) indexfundView.findViewById(R.id.fund_date);
            infoViewHolder.prevCloseText = (TextView)indexfundView.findViewById(R.id.fund_priceChange);
            infoViewHolder.rightSplitView = (StockSplitView) indexfundView.findViewById(R.id.fund_line);
            infoViewHolder.moreText = (APTextView) indexfundView.findViewById(R.id.fund_more_tx);

            // Text and line colours are set only here at inflate time, so a reused view keeps the
            // colours it was built with.
            infoViewHolder.rightSplitView.setBackgroundColor(newsLineColor);
            infoViewHolder.openText.setTextColor(nameColor);
            infoViewHolder.highText.setTextColor(codeColor);
            infoViewHolder.lowText.setTextColor(priceColor);
            infoViewHolder.closeText.setTextColor(dateColor);
            infoViewHolder.moreText.setTextColor(moreTextColor);

            // Default card backgrounds; these are overwritten below for each position.
            infoViewHolder.chartLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            infoViewHolder.moreText.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
            infoViewHolder.loadingView = (AFModuleLoadingView) indexfundView.findViewById(R.id.fund_loading);
            infoViewHolder.loadingView.setOnLoadingIndicatorClickListener(this);
            // The holder is stored as the tag so that the reuse branch can fetch it instead of
            // finding the views again.
            indexfundView.setTag(infoViewHolder);
        } else {
            infoViewHolder = (IndexInfoViewHolder) indexfundView.getTag();
        }
        if (infoViewHolder != null) {
            // The loading view follows the live theme on every display, not the nightTheme
            // snapshot.
            if (ThemeManager.getInstance().isNightTheme()) {
                infoViewHolder.loadingView.toggleToNight();
            } else {
                infoViewHolder.loadingView.toggleToDay();
            }
            infoViewHolder.loadingView.setBackgroundColor(newsBackgroundColor);

            // Reset to GONE first; without this a reused view could keep the header, split lines
            // or view-more text from another position.
            infoViewHolder.contentLayout.setVisibility(View.GONE);
            infoViewHolder.leftSplitView.setVisibility(View.GONE);
            infoViewHolder.chartLayout.setVisibility(View.GONE);
            infoViewHolder.rightSplitView.setVisibility(View.GONE);
            infoViewHolder.moreText.setVisibility(View.GONE);
            infoViewHolder.loadingView.setVisibility(View.GONE);

            // A non-null list takes the row path; a null result or a null list falls through to
            // the request-state loading view at the end.
            if(indexFundResult!=null && indexFundResult.fundItems!=null){
                // Only row 0 also shows the title block and its left split line.
                if(position==0){
                    infoViewHolder.contentLayout.setVisibility(View.VISIBLE);
                    infoViewHolder.leftSplitView.setVisibility(View.VISIBLE);
                }
                List<IndexFundItemPB> indexFundItemPBList = indexFundResult.fundItems;

                //loading option, empty, loading, data empty, visible
                if (getChildCellItemCount() == 1 && indexFundItemPBList.size() == 0) {
                    infoViewHolder.loadingView.setVisibility(View.VISIBLE);
                    infoViewHolder.loadingView.setEmptyText("暂无数据");
                    infoViewHolder.loadingView.showState(3);
                } else {
                    // Rows past the data, when there are four or fewer funds, get flat colour
                    // backgrounds instead of card drawables. With two funds, this covers rows 2
                    // and 3.
                    if(indexFundItemPBList.size()<=4 && position>=indexFundItemPBList.size()){
                        infoViewHolder.moreText.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                        infoViewHolder.chartLayout.setBackgroundResource(nightTheme ? R.color.jn_stockdetail_news_background_color_night : R.color.jn_stockdetail_news_background_color);
                        infoViewHolder.rightSplitView.setVisibility(View.GONE);
                    } else {
                        infoViewHolder.moreText.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                        infoViewHolder.chartLayout.setBackgroundResource(nightTheme ? R.drawable.stock_detail_cell_news_bg_night : R.drawable.stock_detail_cell_news_bg);
                    }
                    // The split line under row 2 appears only when a view-more row with a click
                    // follows it, that is, with more than three funds.
                    if(position ==2 && indexFundItemPBList.size()>3){
                        infoViewHolder.rightSplitView.setVisibility(View.VISIBLE);
                    }

                    // Row 3 always shows moreText; it carries the view-more label and click
                    // listener only with more than three funds, and is otherwise blank with no
                    // click.
                    if(position == 3) {
                        if(indexFundItemPBList.size()>3) {
                            infoViewHolder.moreText.setVisibility(View.VISIBLE);
                            infoViewHolder.moreText.setText("查看更多");
                            infoViewHolder.moreText.setOnClickListener(new IndexFundMoreClickListener(this));
                        } else {
                            infoViewHolder.moreText.setVisibility(View.VISIBLE);
                            infoViewHolder.moreText.setText("");
                            infoViewHolder.moreText.setOnClickListener(null);
                        }
                    } else {
                        infoViewHolder.chartLayout.setVisibility(View.VISIBLE);
                        // Rows 0 to 2 inside the list are filled from that fund; a row beyond the
                        // list gets its name, code and price cleared and its click removed.
                        if (position >= 0 && position < indexFundItemPBList.size()) {
                            IndexFundItemPB indexFundItemPB = indexFundItemPBList.get(position);
                            boolean isQuote = TextUtils.equals(indexFundItemPB.market, "0");
                            String fundType = (isQuote? "fund_code" : "stock");
                            String fundId = (isQuote? indexFundItemPB.productId : indexFundItemPB.fundCode+"."+indexFundItemPB.market);
                            String spmId = "SJS64.P2467.c8092." + (position + 1);
                            infoViewHolder.openText.setText(indexFundItemPB.fundName);
                            infoViewHolder.highText.setText(indexFundItemPB.fundCode);
                            infoViewHolder.lowText.setText(indexFundItemPB.price);
                            // The date line is shown only for market "0" funds and is hidden for
                            // all others.
                            if("0".equals(indexFundItemPB.market)){
                                infoViewHolder.closeText.setVisibility(View.VISIBLE);
                                infoViewHolder.closeText.setText(indexFundItemPB.time);
                            } else {
                                infoViewHolder.closeText.setVisibility(View.GONE);
                            }
                            infoViewHolder.prevCloseText.setText(indexFundItemPB.priceChangeRatio);
                            int color;
                            // priceChangeStatus 2 picks the green colour and 1 the red one; any
                            // other value, including unset, falls back to gray.
                            if(2==indexFundItemPB.priceChangeStatus) {
                                color = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_quotezone_top_background_green_color);
                            } else if(1==indexFundItemPB.priceChangeStatus){
                                color = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_quotezone_top_background_red_color);
                            } else {
                                color = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_quotezone_top_background_gray_color);
                            }
                            infoViewHolder.prevCloseText.setTextColor(color);
                            // The listener captures the same fund_type, fund_ID and position + 1
                            // SPM id that doExposure reports for this row.
                            infoViewHolder.chartLayout.setOnClickListener(new IndexFundItemClickListener(this, indexFundItemPB, fundType, fundId, spmId));
                        } else {
                            infoViewHolder.highText.setText("");
                            infoViewHolder.openText.setText("");
                            infoViewHolder.lowText.setText("");
                            infoViewHolder.chartLayout.setVisibility(View.VISIBLE);
                            infoViewHolder.moreText.setVisibility(View.GONE);
                            infoViewHolder.chartLayout.setOnClickListener(null);
                            infoViewHolder.rightSplitView.setVisibility(View.GONE);
                        }
                    }
                }
                
            } else {
                // Missing data: the loading view shows the empty state once the request has
                // succeeded, state 1 once it has finished without success, and state 0 while it is
                // still pending.
                infoViewHolder.loadingView.setVisibility(View.VISIBLE);
                if (isRequestSucceeded()) {
                    infoViewHolder.loadingView.showState(3);
                    infoViewHolder.loadingView.setEmptyText("暂无数据");
                } else if (isRequestFinished()){
                    infoViewHolder.loadingView.showState(1);
                } else {
                    infoViewHolder.loadingView.showState(0);
                }
            }
        }
        return indexfundView;
    }

    @Override
    public void onIndicatorClick() {
        onRefresh();
    }
}
