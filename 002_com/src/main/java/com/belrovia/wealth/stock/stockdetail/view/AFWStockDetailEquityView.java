/*
 * A stock-detail child cell that requests a stock's shareholder list, caches it on disk per stock
 * code and shows one row per shareholder with name, end date and equity volume. When there is no
 * data it shows a loading or no-data indicator instead. onCreate seeds the model from the disk
 * cache, and the base class drives createRequest and the onSuccess, onFail and onException
 * callbacks. A successful result is not redrawn at once; instead an EquityNotifyRunnable goes to
 * StockDetailRpcLazyLoader along with the parent type and selection flag. onDisplay renders each
 * position from the model and requestState.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.stockv50.model.HkShareholderInfoGWV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkShareholderGWV50ResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDStockShareholderModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailEquityRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

public class AFWStockDetailEquityView extends StockDetailBaseChildCell implements OnLoadingIndicatorClickListener {
    /**
     * Suffixed with stockCode in onCreate; a put made before onCreate would use the bare prefix.
     */
    private String cacheKey = "AFWStockDetailEquityView";
    /**
     * Stays null when the constructor gets no data object or no code; the request and cache key
     * are then built from that null.
     */
    private String stockCode;
    /**
     * Null until a cache hit or a non-null response; a null shareholderInfoList counts as no data.
     */
    private SDStockShareholderModel shareholderModel;
    private int backgroundColor;
    private int titleColor;
    private int titleTextColor;
    private int valueTextColor;
    private int lineColor;
    /**
     * Compared against dpToPx pixel values, so this is expected in pixels.
     */
    private int viewHeight;
    private int itemHeight;
    private int footerHeight;

    public AFWStockDetailEquityView(StockDetailsDataBase stockDetailsDataBase,int viewHeight){
        if(stockDetailsDataBase != null && stockDetailsDataBase.stockCode != null){
            stockCode = stockDetailsDataBase.stockCode;
        }
        this.viewHeight = viewHeight;
    }

    /**
     * Redraws after a failure only when nothing is loaded, so the indicator can leave its pending
     * state; cached or earlier rows stay as drawn.
     */
    private void cancelRequest(){
        if (isDataEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * A non-null empty list is treated as data, and onDisplay then shows the no-data text for it.
     */
    private boolean isDataEmpty(){
        return (shareholderModel == null || shareholderModel.shareholderInfoList == null ? true : false);
    }

    @Override
    public final void onException(Exception exception, RpcTask task) {
        super.onException(exception, task);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object result) {
        HkShareholderGWV50ResultPB resultPB = (HkShareholderGWV50ResultPB)result;
        super.onSuccess(resultPB);
        // A null result changes nothing and triggers no redraw, unlike the dividend cell.
        if(resultPB != null){
            shareholderModel = new SDStockShareholderModel(resultPB);
            // Per-stock cache entry read back by the next onCreate for this code.
            StockDiskCacheManager.INSTANCE.put(cacheKey, shareholderModel);
            StockDetailRpcLazyLoader.getInstance();
            // The redraw is passed to runIfNeeded with mParentType and isSelected rather than done
            // here; whether and when EquityNotifyRunnable runs is decided there.
            StockDetailRpcLazyLoader.runIfNeeded(new EquityNotifyRunnable(this), mParentType, isSelected);
        }
    }

    @Override
    public final void onFail(Object result) {
        HkShareholderGWV50ResultPB resultProto = (HkShareholderGWV50ResultPB) result;
        super.onFail(resultProto);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest(){
        return new StockDetailEquityRequest(stockCode);
    }

    @Override
    public void doExposure(int pos){
        super.doExposure(pos);
        LoggerFactory.getTraceLogger().debug("WJM_EX",mClientResourceId + ": " + pos);
    }

    @Override
    public int getChildCellItemCount() {
        // Absent or empty data still yields one item, the row that hosts the indicator.
        if ((shareholderModel == null) || (shareholderModel.shareholderInfoList == null) || (shareholderModel.shareholderInfoList.size() == 0)){
            return 1;
        } else {
            return shareholderModel.shareholderInfoList.size();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellInfo, Map extras) {
        super.onCreate(context, cellInfo, extras);
        itemHeight = StockGraphicsUtils.dpToPx(mContext,45.0F);
        footerHeight = StockGraphicsUtils.dpToPx(mContext,40.0F);
        // Must precede the cache read so the lookup uses the per-stock key.
        cacheKey = cacheKey + stockCode;
        // A miss returns null, leaving the indicator branch in onDisplay active.
        shareholderModel = (SDStockShareholderModel) StockDiskCacheManager.INSTANCE.get(cacheKey, SDStockShareholderModel.class);
        // Colors are resolved once via night-aware ids and applied only when a row is first
        // inflated.
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_news_background_color));
        titleColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_dividend_title_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_line_color));
        titleTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_dividend_title_text_color));
        valueTextColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_info_value_text_color));
    }
    @Override
    public View onDisplay(View convertView, int pos) {
        EquityViewHolder holder = null;
        // Reuse needs the recycled root's id to match this layout's container; otherwise inflate,
        // style once and keep the holder in the tag.
        if ((convertView == null) || (convertView.getId() != R.id.equity_view_container)) {
            holder = new EquityViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_equity_view, null);
            holder.headerLayout = (com.alipay.mobile.commonui.widget.APRelativeLayout) convertView.findViewById(R.id.equity_view_container);
            //内容
            holder.rowLayoutA = (com.alipay.mobile.commonui.widget.APLinearLayout) convertView.findViewById(R.id.equity_data_container);
            holder.labelA = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_holder);
            holder.valueA = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_date);
            holder.valueB = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_change);
            //标题
            holder.rowLayoutB = (com.alipay.mobile.commonui.widget.APLinearLayout) convertView.findViewById(R.id.equity_data_container_title);
            holder.labelB = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_holder_title);
            holder.valueC = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_date_title);
            holder.valueD = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_change_title);
            holder.valueE = (com.alipay.mobile.commonui.widget.APTextView) convertView.findViewById(R.id.equity_line);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.padding_container);
            //外框
            holder.headerLayout.setBackgroundColor(backgroundColor);
            //股权标题
            holder.rowLayoutB.setBackgroundColor(titleColor);
            holder.labelA.setTextColor(valueTextColor);
            holder.valueA.setTextColor(valueTextColor);
            holder.valueB.setTextColor(valueTextColor);
            holder.labelB.setTextColor(titleTextColor);
            holder.valueC.setTextColor(titleTextColor);
            holder.valueD.setTextColor(titleTextColor);
            holder.valueE.setBackgroundColor(lineColor);

            holder.loadingView = (AFModuleLoadingView)convertView.findViewById(R.id.equity_loading);
            holder.loadingView.setOnLoadingIndicatorClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (EquityViewHolder)convertView.getTag();
        }

        // Re-applied on every call since a recycled loading view keeps its last mode.
        if (ThemeManager.getInstance().isNightTheme()) {
            holder.loadingView.toggleToNight();
        } else {
            holder.loadingView.toggleToDay();
        }
        holder.loadingView.setBackgroundColor(backgroundColor);
        // Both rows reset to hidden so a recycled view shows only what this position sets below.
        holder.rowLayoutA.setVisibility(View.GONE);
        holder.rowLayoutB.setVisibility(View.GONE);
        if (isDataEmpty()) {
            holder.loadingView.setVisibility(View.VISIBLE);
            // requestState 0 shows state 3 with the no-data text; a positive value shows state 1;
            // a negative one shows state 0.
            if (requestState == 0) {
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else {
                if (requestState > 0) {
                    holder.loadingView.showState(1);
                } else {
                    holder.loadingView.showState(0);
                }
            }
        } else {
            if (shareholderModel.shareholderInfoList.size() == 0){
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else {
                holder.loadingView.setVisibility(View.GONE);
                // Positions past the list end leave both rows hidden.
                if (pos < shareholderModel.shareholderInfoList.size()) {
                    // Only the first record shows the title row; its separator is hidden here and
                    // reset by the last-item check below.
                    if (pos == 0){
                        holder.rowLayoutB.setVisibility(View.VISIBLE);
                        holder.valueE.setVisibility(View.GONE);
                    } else {
                        holder.rowLayoutB.setVisibility(View.GONE);
                    }
                    holder.rowLayoutA.setVisibility(View.VISIBLE);
                    HkShareholderInfoGWV50PB itemModel = (HkShareholderInfoGWV50PB) shareholderModel.shareholderInfoList.get(pos);
                    holder.labelA.setText(itemModel.shName);
                    holder.valueA.setText(itemModel.endDate);
                    holder.valueB.setText(itemModel.equityVolume);
                    // Every record but the last gets a separator line, and its spacer container is
                    // hidden.
                    if (pos != shareholderModel.shareholderInfoList.size() - 1) {
                        holder.valueE.setVisibility(View.VISIBLE);
                        holder.contentLayout.setVisibility(View.GONE);
                    } else {
                        holder.valueE.setVisibility(View.GONE);
                        // fill the remaining height below the last item
                        int height = viewHeight - footerHeight - itemHeight * shareholderModel.shareholderInfoList.size();
                        // Example: viewHeight 900, footer 120, item 135 and 5 shareholders give
                        // 900 − 120 − 675 = 105, a 105px spacer; with 6 the result is −30 and the
                        // container is hidden.
                        if (height > 0) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, height);
                            LinearLayout tmpLayout = new LinearLayout(mContext);
                            tmpLayout.setLayoutParams(layoutParams);
                            // Clearing earlier spacers keeps a recycled container to the single
                            // one added next.
                            if (holder.contentLayout.getChildCount() > 0) {
                                holder.contentLayout.removeAllViews();
                            }
                            holder.contentLayout.addView(tmpLayout);
                            holder.contentLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.contentLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * The indicator's tap reruns the request through onRefresh.
     */
    @Override public void onIndicatorClick () {
        onRefresh();
    }
}
