/*
 * Shows up to four constituent stocks of an index, plus a fifth "see more" row, as child items of
 * a cell. onCreate loads a cached result and resolves colours and the template id. The base class
 * sends the request built by createRequest and reports back through onSuccess, onFail or
 * onException. Each of these asks the list to redraw, always on success and only when the result
 * is still empty otherwise. onDisplay fills a recycled row holder for each position and falls back
 * to the loading view or hides the group when there is no result. doExposure records an exposure
 * event for each visible stock row and for the "see more" row.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockDetailIndexComponentResult;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.model.QuotationPlateStockInfoVo;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailConstituentRequest;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.List;
import java.util.Map;

public class AFWStockDetailConstituentView extends StockDetailBaseChildCell implements OnLoadingIndicatorClickListener{
    /**
     * onCreate appends the stock code to this value, and the result becomes the disk-cache key for
     * indexResult.
     */
    private String         logTag    = "AFWStockDetailConstituentView";
    StockDetailsDataBase    stockData;
    /**
     * Filled from the disk cache in onCreate and replaced by each non-null result in onSuccess.
     */
    StockDetailIndexComponentResult indexResult;
    private ConstituentViewHolder holder     = null;
    private boolean        nightTheme;
    private int            backgroundColor;
    private int            titleColor;
    private int            sourceColor;
    private int            lineColor;
    private int declineColor;
    private int flatColor;
    private int raiseColor;

    private StockDetailsDataBase stockDetailsData;
    /**
     * Set in onCreate and passed to createRequest, so requests must be built after onCreate.
     */
    private String templateId;

    /**
     * stockData always receives the argument, but stockDetailsData only receives a non-null one.
     * onCreate reads stockDetailsData.stockCode, so a non-null argument is required.
     */
    public AFWStockDetailConstituentView(StockDetailsDataBase resultStockData){
        this.stockData = resultStockData;
        if(resultStockData!=null){
            stockDetailsData = resultStockData;
        }
    }

    @Override
    public int getChildCellItemCount() {
        // Positions 0–3 are stock rows and position 4 is the "see more" row; with no data a single
        // item carries the loading or empty view.
        return isResultEmpty() ?1:5;//如果为空则只显示一行的缺省图，否则显示全部的
    }

    private void cancelRequest() {
        // Despite the name, nothing is cancelled: the list redraws only when there is still no
        // data, so the loading view can show the failure state.
        if (isResultEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }
    private boolean isResultEmpty(){
        // Covers a null result, a null list and an empty list, so callers can index the list after
        // it returns false.
        return indexResult==null|| indexResult.list==null || indexResult.list.size()==0;
    }

    @Override
    public final void onException(Exception exception,RpcTask task) {
        super.onException(exception, task);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object task) {
        // A null result leaves the previous, possibly cached, indexResult in place; a non-null one
        // replaces it and is written to the disk cache for the next onCreate.
        StockDetailIndexComponentResult result = (StockDetailIndexComponentResult)task;
        super.onSuccess(result);
        if (result!=null){
            indexResult = result;
            StockDiskCacheManager.INSTANCE.put(logTag, indexResult);
        }
        // Redraws even when the result is null, so the rows reflect the request having finished.
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public final void onFail(Object task) {
        StockDetailIndexComponentResult result = (StockDetailIndexComponentResult)task;
        super.onFail(result);
        cancelRequest();
    }

    @Override
    public final CellRequest createRequest() {
        // Built from the stock, the template id resolved in onCreate and the cell id.
        return new StockDetailConstituentRequest(stockData, templateId, mCellId);
    }

    @Override
    public void doExposure(int position) {
        super.doExposure(position);
        LoggerFactory.getTraceLogger().debug("WJM_EX",mClientResourceId+": "+position);

        // With no data there is no row to report, so no event is sent.
        if (isResultEmpty()) {
            return;
        }

        List<QuotationPlateStockInfoVo> list = indexResult.list;
        // Position 4 counts as the "see more" row only when the list has more than 4 items.
        // Otherwise it falls through, and because 4 is not below a list size of 4 or less, nothing
        // is sent.
        if(position == 4 && list.size()>4){
            Map spm = SpmTrackerUtils.getSpmParams(stockData, mTemplateTag);
            spm.put("tab_name", "constituent");
            SpmTracker.expose(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, spm);
        }else if(position <list.size()){
            Map spm = SpmTrackerUtils.getSpmParams(stockData, mTemplateTag);
            spm.put("tab_name", "constituent");
            SpmTracker.expose(this, "SJS64.P2467.c3780."+(position+1),  Constants.MONITOR_BIZ_CODE, spm);
        }

    }

    @Override
    public void onCreate(Context context, CellBasicInfo info, Map properties) {
        super.onCreate(context, info, properties);
        logTag += stockDetailsData.stockCode;
        // Reading the cached result here lets the first onDisplay show stocks before the request
        // returns.
        indexResult = (StockDetailIndexComponentResult) StockDiskCacheManager.INSTANCE.get(logTag, StockDetailIndexComponentResult.class);
        declineColor = mContext.getResources().getColor(R.color.stock_plate_cell_decline_color);
        raiseColor = mContext.getResources().getColor(R.color.stock_plate_cell_raise_color);
        flatColor = mContext.getResources().getColor(R.color.stock_plate_cell_flat_color);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        // Each colour is resolved through its night-resource variant, so the theme is fixed when
        // the cell is created.
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_news_background_color));
        lineColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_news_line_color));
        titleColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.stock_detail_cell_constituent_title_color));
        sourceColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.stock_detail_cell_constituent_source_color));
        templateId = TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId();
    }

    @Override
    public View onDisplay(View convertView, int position) {
        // A view is reused only if it is this layout's root, whose tag holds the holder; any other
        // view triggers a fresh inflate and a new holder.
        if(convertView !=null && convertView.getId() == R.id.constituent_container){
            holder = (ConstituentViewHolder)convertView.getTag();
        }else{
            holder = new ConstituentViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.stockdetail_constituent_view, null);
            holder.headerLayout = (APRelativeLayout) convertView.findViewById(R.id.constituent_container);
            holder.contentLayout = (APRelativeLayout) convertView.findViewById(R.id.constituent_layout);
            holder.footerLayout = (APRelativeLayout) convertView.findViewById(R.id.single_card_container);
            holder.emptyText    = (TextView)holder.footerLayout.findViewById(R.id.single_card_title);
            holder.dividerView = (APView)convertView.findViewById(R.id.constituent_view_line);
            holder.tailText = (APTextView)convertView.findViewById(R.id.constituent_more_txt);
            holder.valueTextOne = (APTextView)convertView.findViewById(R.id.constituent_company_name);
            holder.valueTextTwo = (APTextView)convertView.findViewById(R.id.constituent_stock_code);
            holder.labelText = (APTextView)convertView.findViewById(R.id.constituent_stock_price);
            holder.unitText = (APTextView)convertView.findViewById(R.id.constituent_stock_price_change);
            holder.extraText = (APTextView)convertView.findViewById(R.id.constituent_nomore);
            // Theme colours and backgrounds are set once, when the holder is created; recycled
            // views keep them.
            holder.footerLayout.setBackgroundColor(backgroundColor);
            holder.dividerView.setBackgroundColor(lineColor);
            holder.dividerView.setBackgroundColor(lineColor);
            holder.emptyText.setTextColor(titleColor);
            holder.valueTextOne.setTextColor(titleColor);
            holder.valueTextTwo.setTextColor(sourceColor);
            holder.labelText.setTextColor(titleColor);
            holder.extraText.setTextColor(titleColor);
            holder.tailText.setTextColor(titleColor);
            holder.contentLayout.setBackgroundResource(nightTheme?R.drawable.stock_detail_cell_news_bg_night:R.drawable.stock_detail_cell_news_bg);
            holder.tailText.setBackgroundResource(nightTheme?R.drawable.stock_detail_cell_news_bg_night:R.drawable.stock_detail_cell_news_bg);
            holder.loadingView = (AFModuleLoadingView)convertView.findViewById(R.id.constituent_loading);
            convertView.setTag(holder);
        }

        // The theme is checked again on every display, so the loading view follows the current
        // theme even on a recycled view.
        ConstituentViewHolder holder=this.holder;
        if(ThemeManager.getInstance().isNightTheme()){
            holder.loadingView.toggleToNight();
        }else{
            holder.loadingView.toggleToDay();
        }
        holder.loadingView.setBackgroundColor(backgroundColor);
        holder.loadingView.setOnLoadingIndicatorClickListener(this);
        // Recycled views may still show the previous position's rows, so all three are hidden
        // before each position decides what to show.
        holder.tailText.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.GONE);
        holder.extraText.setVisibility(View.GONE);
        if(indexResult!=null && indexResult.list!=null){
            // In a SINGLE parent, position 0 also shows the title bar above its row.
            if (position==0 && mParentType.equals("SINGLE")) {//单个cell时，在首行显示title
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.emptyText.setText("成份股");
            } else {
                holder.footerLayout.setVisibility(View.GONE);
            }
            List<QuotationPlateStockInfoVo> items = indexResult.list;
            // Only one item exists and the list is empty, so position 0 shows the empty text after
            // success, state 1 once the request has finished without success, and state 0
            // otherwise.
            if(getChildCellItemCount() == 1 && items.size()==0){
                //空列表处理
                if(isRequestSucceeded()){
                    holder.loadingView.showState(3);
                    holder.loadingView.setEmptyText("暂无数据");
                }else if(isRequestFinished()){
                    holder.loadingView.showState(1);
                }else{
                    holder.loadingView.showState(0);
                }
            }else{
                holder.loadingView.setVisibility(View.GONE);
                // With fewer than 3 stocks, rows past the data use a plain background colour
                // instead of the card drawable. With 2 stocks, positions 2, 3 and 4 get the plain
                // colour.
                if(items.size()<3 && position >= items.size()){
                    holder.tailText.setBackgroundResource(nightTheme ?R.color.jn_stockdetail_news_background_color_night:R.color.jn_stockdetail_news_background_color);
                    holder.contentLayout.setBackgroundResource(nightTheme ?R.color.jn_stockdetail_news_background_color_night:R.color.jn_stockdetail_news_background_color);
                }else{
                    holder.tailText.setBackgroundResource(nightTheme?R.drawable.stock_detail_cell_news_bg_night:R.drawable.stock_detail_cell_news_bg);
                    holder.contentLayout.setBackgroundResource(nightTheme?R.drawable.stock_detail_cell_news_bg_night:R.drawable.stock_detail_cell_news_bg);
                }
                //第五项是查看更多
                if (position == 4) {
                    // "See more" shows, with its click handler, only when there are at least 4
                    // stocks; otherwise the row stays visible as blank, unclickable space so the
                    // layout keeps its height.
                    if (items.size() >= 4) {
                        holder.tailText.setVisibility(View.VISIBLE);
                        holder.tailText.setText("查看更多");
                        holder.tailText.setOnClickListener(new ConstituentMoreClickListener(this));
                    } else {
                        holder.tailText.setVisibility(View.VISIBLE);
                        holder.tailText.setText("");
                        holder.tailText.setOnClickListener(null);
                    }
                }else{
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    if(position >= 0 && position < items.size()){
                        QuotationPlateStockInfoVo item = items.get(position);
                        // The divider appears only under position 3, and only when at least 4
                        // stocks are listed.
                        holder.dividerView.setVisibility(position == 3 && items.size()>=4 ? View.VISIBLE : View.GONE);
                        holder.valueTextOne.setText(item.name);
                        holder.valueTextTwo.setText(item.symbol);
                        holder.labelText.setText(item.price);
                        holder.unitText.setText(item.changeRatio);
                        // A status of -1 uses the decline colour and 1 the raise colour; any other
                        // value, including 0, uses the flat colour.
                        int changeRatioStatus = item.changeRatioStatus;
                        if (changeRatioStatus==-1) {//下跌
                            holder.unitText.setTextColor(declineColor);
                        } else if (changeRatioStatus==1) { //1:上涨 ； 其他：平
                            holder.unitText.setTextColor(raiseColor);
                        } else {
                            holder.unitText.setTextColor(flatColor);
                        }
                        holder.contentLayout.setOnClickListener(
                                new ConstituentItemClickListener(this, position, item));
                    }else{
                        //手动添加的一项，显示内容指定为空
                        holder.valueTextOne.setText("");
                        holder.valueTextTwo.setText("");
                        holder.labelText.setText("");
                        holder.unitText.setText("");
                        // Filler rows keep the row height but drop the click listener and divider,
                        // so an empty slot does nothing when tapped.
                        holder.contentLayout.setVisibility(View.VISIBLE);
                        holder.tailText.setVisibility(View.GONE);
                        holder.contentLayout.setOnClickListener(null);
                        holder.dividerView.setVisibility(View.GONE);
                    }
                }
            }
        }else if (mParentType.equals("SINGLE")){
            holder.footerLayout.setVisibility(View.GONE);
            setGroupVisibility(false);
        }else {
            // Elsewhere the loading view stays in the row and shows the same three
            // request-dependent states as the empty-list case.
            holder.loadingView.setVisibility(View.VISIBLE);
            if(isRequestSucceeded()){
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无数据");
            }else if(isRequestFinished()){
                holder.loadingView.showState(1);
            }else{
                holder.loadingView.showState(0);
            }
        }
        return convertView;
    }

    @Override
    public void onIndicatorClick() {
        // Tapping the loading indicator starts the request again through the inherited onRefresh.
        this.onRefresh();
    }

}
