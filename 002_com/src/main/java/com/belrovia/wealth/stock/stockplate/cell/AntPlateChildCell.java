/*
 * Shows up to two sector entries from an AntSectorResultPB as a cell of rows. onCreate loads the
 * last result from a disk cache under a key built from the template id and cell id. onRefresh,
 * also run on every resume, drops any held AntPlateRequest and sends a new one whose callbacks
 * store, cache and report the result through mTransformerRefreshManager. getChildCellItemCount and
 * onDisplay turn the current result into rows: a placeholder row while there is no data, or a
 * title row followed by one content row for the first two items.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.stock.antSector.AntSectorItemPB;
import com.alipay.finscbff.stock.antSector.AntSectorResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.commonui.widget.APImageView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.AntPlateRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockRelativeLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered as its own ResponseCallBack, so onSuccess, onFail and onException of each request it
 * sends land here and set requestFinished.
 */
public class AntPlateChildCell extends BaseChildCell implements ResponseCallBack {

    /**
     * Cell数据请求封装
     */
    private AntPlateRequest request;

    /**
     * 标题
     */
    private String title;

    /**
     * 当前状态
     */
    private boolean requestFinished;

    /**
     * 当前数据
     */
    private AntSectorResultPB result;

    /**
     * 缓存标识
     */
    private String cacheKey = "ant_plate_cache_key";

    /**
     * Only stores and logs the title; cacheKey keeps its base value until onCreate appends the
     * template and cell ids.
     */
    public AntPlateChildCell(String title) {
        this.title = title;
        Logger.logDebug("AntPlateChildCell", "[stock_quotation_antsector]", title);
    }

    /**
     * The cache key is built after super.onCreate, from the inherited mTemplateTag and mCellId.
     */
    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);

        mTag = "AntPlateChildCell";
        // Each cell instance gets its own cache entry; for example, template id 7 and cell id 12
        // give "ant_plate_cache_key_7_12".
        cacheKey = cacheKey + "_" + TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag).getTemplateId() + "_" + mCellId;
        // A cached result lets the cell show data before the first request answers, and it stays
        // in place if later requests fail.
        result = (AntSectorResultPB) StockDiskCacheManager.INSTANCE.get(cacheKey, AntSectorResultPB.class);
    }

    @Override
    public void onRefresh() {
        // The previous request is cleared first, so this cell holds at most one request at a time.
        cancelRequest();
        // Registering the refresh lets the callbacks later report dataReceived or dataReceivedFail
        // for this cell id.
        mTransformerRefreshManager.registerRefresh(mCellId);

        request = new AntPlateRequest(2);
        request.setResultCallBack(this);
        request.send();
    }

    @Override
    public void onDestroy() {
        // Clearing the held request here keeps it from being kept by the cell after destruction.
        cancelRequest();
    }

    /**
     * For example, with no cache and no answer yet the count is 1; after a failure with still no
     * data it is 0; with any non-empty result it is 2.
     */
    @Override
    public int getChildCellItemCount() {
        // no data: hidden once the request is done, else one placeholder row; with data: title and content rows
        return isDataEmpty()
                ? (requestFinished ? 0 : 1)
                : 2;
    }

    @Override
    public View onDisplay(View containerView, int position) {

        // 0: placeholder view, 1: title view, 2: data view
        int viewType = 0;
        // With data, position 0 is the title and every other position the content row; without
        // data every position gets the placeholder.
        if (isDataEmpty()) {
            viewType = 0;
        } else if (position == 0) {
            viewType = 1;
        } else {
            viewType = 2;
        }

        // Only the holder matching viewType gets set below; the others stay null.
        View currentView = null;
        TitleHolder titleHolder = null;
        AntPlateChildCellViewHolder contentHolder = null;
        DefaultViewHolder defaultHolder = null;
        switch (viewType) {
            case 0:
                // A recycled view is reused only when its id is default_bg_container, because the
                // same container may come back holding a title or content row.
                if (containerView == null || containerView.getId() != R.id.default_bg_container) {
                    defaultHolder = new DefaultViewHolder();
                    currentView = mLayoutInflater.inflate(R.layout.stockplate_cell_default_view_layout, null);
                    defaultHolder.rootLayout = (StockRelativeLayout) currentView.findViewById(R.id.title_container);
                    defaultHolder.titleView = (StockTextView) currentView.findViewById(R.id.title_content);
                    defaultHolder.arrowView = (APImageView) currentView.findViewById(R.id.title_arrow);
                    defaultHolder.splitView = (StockSplitView) currentView.findViewById(R.id.split_view);
                    defaultHolder.loadingView = (AFModuleLoadingView) currentView.findViewById(R.id.default_bg_view);
                    currentView.setTag(defaultHolder);
                } else {
                    currentView = containerView;
                    defaultHolder = (DefaultViewHolder) currentView.getTag();
                }

                // Theme colours are applied on every bind, not only on inflate, so a reused view
                // follows the current day or night theme.
                defaultHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable.stock_plate_cell_index_item_background_drawable));
                defaultHolder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_text_color));
                defaultHolder.splitView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_line_color));

                    // The loading view follows the current theme each time. showState(4) is
                    // applied once the request has finished or data exists; otherwise the view
                    // keeps its current state.
                    if (ThemeManager.getInstance().isNightTheme()) {
                        defaultHolder.loadingView.toggleToNight();
                    } else {
                        defaultHolder.loadingView.toggleToDay();
                    }
                    if (requestFinished) {
                        defaultHolder.loadingView.showState(4);
                    } else if (!isDataEmpty()) {
                        defaultHolder.loadingView.showState(4);
                    }
                break;
            case 1:
                // The same reuse rule applies here, keyed on title_root_container.
                if (containerView == null || containerView.getId() != R.id.title_root_container) {
                    titleHolder = new TitleHolder();
                    currentView = mLayoutInflater.inflate(R.layout.stockplate_cell_title_view, null);
                    titleHolder.rootLayout = (StockRelativeLayout) currentView.findViewById(R.id.title_container);
                    titleHolder.titleView = (StockTextView) currentView.findViewById(R.id.title_content);
                    titleHolder.arrowView = (APImageView) currentView.findViewById(R.id.title_arrow);
                    titleHolder.splitView = (StockSplitView) currentView.findViewById(R.id.split_view);
                    currentView.setTag(titleHolder);
                } else {
                    currentView = containerView;
                    titleHolder = (TitleHolder) currentView.getTag();
                }

                // The arrow is hidden on every bind, including on reused views.
                titleHolder.arrowView.setVisibility(View.GONE);
                titleHolder.rootLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable.stock_plate_cell_index_item_background_drawable));
                titleHolder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_text_color));
                titleHolder.splitView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_line_color));

                bindTitle(titleHolder);
                bindTitle(titleHolder);
                break;
            case 2:
                // The same reuse rule applies here, keyed on plate_root_container.
                if (containerView == null || containerView.getId() != R.id.plate_root_container) {
                    contentHolder = new AntPlateChildCellViewHolder();
                    currentView = mLayoutInflater.inflate(R.layout.stockplate_cell_ant_plate_view, null);
                    contentHolder.rootLayout = (StockLinearLayout) currentView.findViewById(R.id.plate_root_container);
                    // Both halves contain the same item ids, so every text is looked up inside its
                    // own half. titleLayout shows the first item and chartLayout the second,
                    // whatever the holder field names.
                    contentHolder.titleLayout = (LinearLayout) currentView.findViewById(R.id.stockplate_cell_ant_plate_item_left);
                    contentHolder.nameText = (TextView) contentHolder.titleLayout.findViewById(R.id.ant_plate_item_title);
                    contentHolder.priceText = (TextView) contentHolder.titleLayout.findViewById(R.id.ant_plate_item_name);
                    contentHolder.changeText = (TextView) contentHolder.titleLayout.findViewById(R.id.ant_plate_item_change_ratio);
                    contentHolder.ratioText = (TextView) contentHolder.titleLayout.findViewById(R.id.ant_plate_item_change_ratio_percent);
                    contentHolder.chartLayout = (LinearLayout) currentView.findViewById(R.id.stockplate_cell_ant_plate_item_right);
                    contentHolder.timeText = (TextView) contentHolder.chartLayout.findViewById(R.id.ant_plate_item_title);
                    contentHolder.highText = (TextView) contentHolder.chartLayout.findViewById(R.id.ant_plate_item_name);
                    contentHolder.lowText = (TextView) contentHolder.chartLayout.findViewById(R.id.ant_plate_item_change_ratio);
                    contentHolder.volumeText = (TextView) contentHolder.chartLayout.findViewById(R.id.ant_plate_item_change_ratio_percent);
                    currentView.setTag(contentHolder);
                } else {
                    currentView = containerView;
                    contentHolder = (AntPlateChildCellViewHolder) currentView.getTag();
                }
                
                // Backgrounds are reapplied per bind for the same theme reason as the other rows.
                contentHolder.titleLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable.stock_plate_cell_background_drawable));
                contentHolder.chartLayout.setBackgroundResource(ThemeUtils.getNightResourceId(mContext, R.drawable.stock_plate_cell_background_drawable));

                if (!isDataEmpty()) {
                    final AntSectorResultPB model = result;
                    int count = model.antSectorItemList.size();
                    Map<String, Object> mapLeft = new HashMap<String, Object>();
                    mapLeft.put("ob_type", "plate");
                    // Item 0 fills the left half and item 1 the right half; any further items are
                    // not shown here.
                    if (count > 0) {
                        AntSectorItemPB item = (AntSectorItemPB) model.antSectorItemList.get(0);
                        contentHolder.nameText.setText(valueOrDash(item.subSectorName));
                        contentHolder.priceText.setText(valueOrDash(item.leader.stockName));
                        contentHolder.changeText.setText(valueOrDash(item.leader.currentPrice));
                        // A "+" is added only when netChangeStatus is 1. For example, "2.31%" with
                        // status 1 shows "+2.31%", with status -1 stays "2.31%", and a null or
                        // empty value shows "--".
                        String positive = item.leader.netChangePct;
                        if(!TextUtils.isEmpty(item.leader.netChangePct)){
                            if(item.leader.netChangeStatus == 1){
                                positive = TextUtils.concat("+", positive).toString();
                            }
                        }else{
                            positive = "--";
                        }
                        contentHolder.ratioText.setText(positive);

                        // The price and the percent share the status colour, while name texts keep
                        // their layout colour.
                        contentHolder.changeText.setTextColor(getChangeColor(item.leader.netChangeStatus));
                        contentHolder.ratioText.setTextColor(getChangeColor(item.leader.netChangeStatus));

                        contentHolder.titleLayout.setOnClickListener(new AntPlateChildCellSpmClickListener(AntPlateChildCell.this, item));
                    }
                    if (count > 1) {
                        AntSectorItemPB item = (AntSectorItemPB) model.antSectorItemList.get(1);
                        contentHolder.timeText.setText(valueOrDash(item.subSectorName));
                        contentHolder.highText.setText(valueOrDash(item.leader.stockName));
                        contentHolder.lowText.setText(valueOrDash(item.leader.currentPrice));
                        String positive = item.leader.netChangePct;
                        if(!TextUtils.isEmpty(item.leader.netChangePct)){
                            if(item.leader.netChangeStatus == 1){
                                positive = TextUtils.concat("+", positive).toString();
                            }
                        }else{
                            positive = "--";
                        }
                        contentHolder.volumeText.setText(positive);

                        contentHolder.lowText.setTextColor(getChangeColor(item.leader.netChangeStatus));
                        contentHolder.volumeText.setTextColor(getChangeColor(item.leader.netChangeStatus));
                        contentHolder.chartLayout.setOnClickListener(new AntPlateChildCellClickListener(AntPlateChildCell.this, item));
                    }

                    // INVISIBLE keeps the half's space in the layout, so with one item the left
                    // half stays in place and the right half is blank.
                    contentHolder.titleLayout.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                    contentHolder.chartLayout.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
        return currentView;
    }

    
    /**
     * Status -1 maps to the decline colour, 1 to the raise colour, and 0 or any other value to the
     * flat colour.
     */
    private int getChangeColor(int status) {
    	int changeColor;
    	switch(status) {
    	case -1:
    		changeColor = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_decline_color);
    		break;
    	case 0:
    		changeColor = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_flat_color);
    		break;
    	case 1:
    		changeColor = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_raise_color);
    		break;
    	default:
    		changeColor = ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_flat_color);
    		break;
    	}
    	return changeColor;
    }

    /**
     * 将字符串为空的数据处理为有效数据
     *
     * @param value 判断是否为空
     */
    private static String valueOrDash(String value) {
        // Null and empty strings both become "--", matching the placeholder used in the content
        // row.
        return TextUtils.isEmpty(value) ? "--" : value;
    }


    /**
     * 绑定标题view
     *
     * @param viewHolder holder
     */
    private void bindTitle(TitleHolder viewHolder) {
        // A null or empty header clears the title text; with no data the title view is left
        // unchanged.
        if (!isDataEmpty() && result != null) {
            viewHolder.titleView.setText(TextUtils.isEmpty(result.header) ? "" : result.header);
        }
    }


    /**
     * 请求反馈数据是否为空
     */
    private boolean isDataEmpty() {
        // A missing result, a null list and an empty list all count as no data, so the row count,
        // the view type and exposure agree.
        return result == null || result.antSectorItemList == null || result.antSectorItemList.size() == 0;
    }

    @Override
    public void onSuccess(final Object response) {
        // This is set before the null check, so a null answer with nothing cached makes
        // getChildCellItemCount return 0.
        requestFinished = true;

        // Any response that is not an AntSectorResultPB throws ClassCastException here.
        AntSectorResultPB model = (AntSectorResultPB) response;

        // A null response keeps the earlier result, whether cached or fetched. Group visibility is
        // switched on only when going from no data to a result.
        if (model != null) {
            if (isDataEmpty()) {
                setGroupVisibility(true);
            }
            // 首先缓存
            StockDiskCacheManager.INSTANCE.put(cacheKey, model);
            result = model;
        }
        // dataReceived is reported even when the response is null and the earlier result stays.
        mTransformerRefreshManager.dataReceived(mCellId);
        // While the list scrolls, no notify is sent here; the stored result is used the next time
        // onDisplay runs.
        if (!isScrolling()) {
            // 真正的数据显示
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public void onFail(Object obj) {
        // Failure and exception take the same path, so both end the loading state.
        requestFinished = true;
        dispatchDataState();
    }

    @Override
    public void onException(Exception exception, RpcTask task) {
        requestFinished = true;
        dispatchDataState();
    }

    /**
     * With no data, the group is hidden, failure is reported and the list is notified so the row
     * count of 0 takes effect. With cached or earlier data, the old result stays shown and is
     * reported as received.
     */
    private void dispatchDataState() {
        if (isDataEmpty()) {
            setGroupVisibility(false);
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            mTransformerRefreshManager.dataReceived(mCellId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a new request, and onRefresh drops any request still held.
        onRefresh();
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        // Nulling the field turns a second call into a no-op.
        if (request != null) {
            request.clear();
            request = null;
        }
    }

    @Override
    public void doExposure(int positionIndex) {
        super.doExposure(positionIndex);
        Logger.logDebug("ABC_EX", "[stock_quotation_antsector]", "AntPlateChild: " + positionIndex);
        // Position 0 is the title row, so only content positions send exposures. Each of the first
        // two items is exposed under its own id with one shared map whose ob_id is overwritten
        // between the two calls.
        if (!isDataEmpty() && positionIndex != 0) {
            if (result != null && result.antSectorItemList != null) {
                int count = result.antSectorItemList.size();
                Map<String, String> map = new HashMap<String, String>();
                map.put("ob_type", "plate");
                if (count > 0) {
                    AntSectorItemPB item = (AntSectorItemPB) result.antSectorItemList.get(0);
                    map.put("ob_id", item.subSectorName);
                    SpmTracker.expose(this, "SJS64.b1840.c9431.1", Constants.MONITOR_BIZ_CODE, map);
                }
                if (count > 1) {
                    AntSectorItemPB item = (AntSectorItemPB) result.antSectorItemList.get(1);
                    map.put("ob_id", item.subSectorName);
                    SpmTracker.expose(this, "SJS64.b1840.c9431.2", Constants.MONITOR_BIZ_CODE, map);
                }
            } else {
                Logger.logDebug("AntPlateChildCell", "[stock_quotation_antsector]", "exposure model is null");
            }
        }
    }
}
