/*
 * A stock-detail child cell that requests a stock's dividend records, caches them on disk per
 * stock code and renders one list row per record, with a loading or empty indicator when there is
 * nothing to show. onCreate seeds the model from the disk cache. The base class runs the request
 * built by createRequest and routes its outcome to onSuccess, onFail or onException, which update
 * the model and ask mTransformerRefreshManager to redraw. onDisplay then draws each position from
 * the current model and request state.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.stockv50.model.StockDividendItemV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockDividendGWV50ResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDDividendModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailDividendRequest;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

public class AFWStockDetailDividendView extends StockDetailBaseChildCell implements OnLoadingIndicatorClickListener {
    private StockDetailsDataBase stockDetailsDataBase;
    /**
     * Only a prefix until onCreate appends the stock code, so onCreate must run before onSuccess
     * for the put to land under the per-stock key.
     */
    private String cacheKey = "AFWStockDetailDividendView";
    /**
     * Null until a cache hit or a non-null response arrives; a model whose dividendList is null
     * counts as having no data.
     */
    private SDDividendModel dividendModel;
    private int backgroundColor;
    private int dividendTitleColor;
    private int dividendTitleTextColor;
    private int newsTitleTextColor;
    private int newsValueTextColor;
    private int newsLineColor;
    /**
     * Used in subtraction with dpToPx results, so it must be in pixels for the spacer height in
     * onDisplay to make sense.
     */
    private int viewHeight;
    private int itemHeight;
    private int footerHeight;

    /**
     * stockDetailsDataBase must be non-null, because createRequest and onCreate read its stockCode
     * without a check.
     */
    public AFWStockDetailDividendView(StockDetailsDataBase stockDetailsDataBase,int viewHeight){
        this.stockDetailsDataBase = stockDetailsDataBase;
        this.viewHeight = viewHeight;
    }

    /**
     * After a failure the list is redrawn only when there is nothing to show, so the indicator can
     * leave its pending state; a model already loaded, from cache or an earlier success, keeps its
     * rows.
     */
    private void cancelRequest(){
        if (isDataEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * An empty but non-null list is not "empty" here, so onDisplay sends it to the branch that
     * shows the no-data text whatever the request state.
     */
    private boolean isDataEmpty(){
        return (dividendModel == null || dividendModel.dividendList == null ? true : false);
    }

    @Override
    public final void onException(Exception exception, RpcTask task) {
        super.onException(exception, task);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object result) {
        StockDividendGWV50ResultPB resultPB = (StockDividendGWV50ResultPB)result;
        super.onSuccess(resultPB);
        // A null result keeps the previous model, but the notify below still runs so the rows are
        // redrawn.
        if(resultPB != null){
            SDDividendModel tmpModel = new SDDividendModel(resultPB);
            dividendModel = tmpModel;
            // Caching under the per-stock key lets the next onCreate for the same stock draw this
            // data before its request returns.
            StockDiskCacheManager.INSTANCE.put(cacheKey, dividendModel);
        }
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public final void onFail(Object result) {
        StockDividendGWV50ResultPB resultPB = (StockDividendGWV50ResultPB) result;
        super.onFail(resultPB);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest(){
        return new StockDetailDividendRequest(stockDetailsDataBase.stockCode);
    }

    @Override
    public void doExposure(int pos){
        super.doExposure(pos);
        LoggerFactory.getTraceLogger().debug("WJM_EX",mClientResourceId + ": " + pos);
    }

    @Override
    public int getChildCellItemCount() {
        // A missing or empty list still reports one item, so a single row exists to carry the
        // loading or empty indicator.
        if ((dividendModel == null) || (dividendModel.dividendList == null) || (dividendModel.dividendList.size() == 0)){
            return 1;
        } else {
            return dividendModel.dividendList.size();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellInfo, Map extras) {
        super.onCreate(context, cellInfo, extras);
        itemHeight = StockGraphicsUtils.dpToPx(mContext,45.0F);
        footerHeight = StockGraphicsUtils.dpToPx(mContext,40.0F);
        // This must come before the cache read below; the lookup and the later put both depend on
        // the suffixed key.
        cacheKey = cacheKey + stockDetailsDataBase.stockCode;
        // Null on a cache miss, which leaves isDataEmpty true until a response arrives.
        dividendModel = (SDDividendModel) StockDiskCacheManager.INSTANCE.get(cacheKey, SDDividendModel.class);
        // Each color is resolved once, through the night-aware resource id, and is applied only
        // when a row is first inflated.
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_dividend_background_color));
        dividendTitleColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_dividend_title_color));
        dividendTitleTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_dividend_title_text_color));
        newsTitleTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_title_text_color));
        newsValueTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_news_value_text_color));
        newsLineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
    }

    @Override
    public View onDisplay(View convertView, int pos) {
        DividendViewHolder holder = null;
        // A recycled view is reused only when its id matches; otherwise a fresh layout is inflated
        // and its colors and listener are set once, then stored as the tag.
        if ((convertView == null) || (convertView.getId() != R.id.stockdetails_dividend_item)) {
            holder = new DividendViewHolder(this);
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_dividend_view, null);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.dividend_container);
            //分红
            holder.titleText = (TextView) convertView.findViewById(R.id.stockdetails_dividend_comment);
            holder.dateText = (TextView) convertView.findViewById(R.id.stockdetails_dividend_date);
            holder.amountText = (TextView) convertView.findViewById(R.id.stockdetails_dividend_comment_item);
            holder.rateText = (TextView) convertView.findViewById(R.id.stockdetails_dividend_date_item);
            holder.emptyText = (TextView) convertView.findViewById(R.id.line);
            holder.rowLayoutA = (LinearLayout) convertView.findViewById(R.id.stockdetails_dividend_header);
            holder.rowLayoutB = (LinearLayout) convertView.findViewById(R.id.stockdetails_dividend_item);
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.padding_container);
            //分红外框
            holder.headerLayout.setBackgroundColor(backgroundColor);
            //分红标题
            holder.rowLayoutA.setBackgroundColor(dividendTitleColor);
            holder.emptyText.setBackgroundColor(newsLineColor);
            holder.titleText.setTextColor(dividendTitleTextColor);
            holder.dateText.setTextColor(dividendTitleTextColor);
            holder.amountText.setTextColor(newsTitleTextColor);
            holder.rateText.setTextColor(newsValueTextColor);

            holder.loadingView = (AFModuleLoadingView)convertView.findViewById(R.id.stockdetails_dividend_loading);
            holder.loadingView.setOnLoadingIndicatorClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (DividendViewHolder)convertView.getTag();
        }

        // Checked on every call, because a recycled view keeps whichever mode it was last given.
        if (ThemeManager.getInstance().isNightTheme()) {
            holder.loadingView.toggleToNight();
        } else {
            holder.loadingView.toggleToDay();
        }
        holder.loadingView.setBackgroundColor(backgroundColor);
        // Both rows start hidden and are shown again only for valid positions, so a recycled view
        // never keeps stale rows.
        holder.rowLayoutB.setVisibility(View.GONE);
        holder.rowLayoutA.setVisibility(View.GONE);
        if (isDataEmpty()) {
            holder.loadingView.setVisibility(View.VISIBLE);
            // Request succeeded but gave no list: state 3 with the no-data text; finished without
            // success: state 1; otherwise state 0.
            if (isRequestSucceeded()) {
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else {
                if (isRequestFinished()) {
                    holder.loadingView.showState(1);
                } else {
                    holder.loadingView.showState(0);
                }
            }
        } else {
            if (dividendModel.dividendList.size() == 0){
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else {
                holder.loadingView.setVisibility(View.GONE);
                // A position beyond the list leaves both rows hidden.
                if (pos < dividendModel.dividendList.size()) {
                    // The header row and its line appear only above the first record.
                    if (pos == 0) {
                        holder.rowLayoutA.setVisibility(View.VISIBLE);
                        holder.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        holder.rowLayoutA.setVisibility(View.GONE);
                        holder.emptyText.setVisibility(View.GONE);
                    }
                    holder.rowLayoutB.setVisibility(View.VISIBLE);
                    StockDividendItemV50PB itemModel = (StockDividendItemV50PB) dividendModel.dividendList.get(pos);
                    holder.rateText.setText(itemModel.exDiviDateStr);
                    holder.amountText.setText(itemModel.dividendPlan);
                    if (pos != dividendModel.dividendList.size() - 1) {
                        holder.footerLayout.setVisibility(View.GONE);
                    } else {
                        // fill the remaining height below the last item
                        int height = viewHeight - footerHeight - itemHeight * dividendModel.dividendList.size();
                        // Example: with 3 records, viewHeight 600 and dpToPx giving 120 for the
                        // footer and 135 per item, height is 600 − 120 − 405 = 75, so a 75px
                        // spacer is added; with 4 records it is −60 and no spacer is added.
                        if (height > 0) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, height);
                            LinearLayout tmpLayout = new LinearLayout(mContext);
                            tmpLayout.setLayoutParams(layoutParams);
                            // Old spacers are cleared first so a recycled footer holds only the
                            // one just built.
                            if (holder.footerLayout.getChildCount() > 0) {
                                holder.footerLayout.removeAllViews();
                            }
                            holder.footerLayout.addView(tmpLayout);
                            holder.footerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Tapping the indicator reruns the request through the base class.
     */
    @Override public void onIndicatorClick () {
        onRefresh();
    }
}
