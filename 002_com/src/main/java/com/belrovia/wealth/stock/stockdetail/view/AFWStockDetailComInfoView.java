/*
 * Shows a stock's company introduction as a single cell of title and value rows. onCreate inflates
 * the layout, works out margins and theme colours, and reads an earlier result from the disk cache
 * under a key built from the market and code. onRefresh cancels any outstanding request and sends
 * one company-info request chosen by the stock's market; each callback object receives this view.
 * onResume hands that refresh to a lazy loader, and selecting the cell or tapping the loading
 * indicator also triggers it. onDisplay passes the current model to bindInfos, which shows either
 * the loading view or freshly built rows.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDIntroductionBaseModel;
import com.belrovia.wealth.stock.stockdetail.model.SDIntroductionBaseModel.SDNewsProfilesInfo;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCompanyInfoHKRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCompanyInfoSHRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailCompanyInfoUSRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

public class AFWStockDetailComInfoView extends BaseChildCell implements OnLoadingIndicatorClickListener{
    private LinearLayout infoLayout;
    private View contentView;
    private SDIntroductionBaseModel introModel;
    private int infoCount = 0;
    private int titleLeftMargin;
    private int valueLeftMargin;
    private int topMargin;
    private int textSize = 14;
    private StockDetailsDataBase stockDetailsData;
    private StockDetailCompanyInfoSHRequest shRequest;
    private StockDetailCompanyInfoHKRequest hkRequest;
    private StockDetailCompanyInfoUSRequest usRequest;
    private boolean nightTheme;
    private int backgroundColor;
    private RelativeLayout containerLayout;
    private AFModuleLoadingView loadingView;
    /**
     * onCreate appends the market and code to this value, and the result becomes the disk-cache
     * key for the introduction model.
     */
    String logTag = "AFWStockDetailComInfo";
    /**
     * Starts at -1 and is reset to -1 by each onRefresh. bindInfos shows the empty text for 0,
     * loading state 1 for positive values and state 0 for negative ones. isSelect skips refreshing
     * only when it is 0.
     */
    int requestState = -1;

    Runnable refreshTask = new ComInfoRefreshRunnable(this);

    /**
     * clientResourceId is only logged. stockDetailsData is dereferenced in onCreate and onRefresh,
     * so it must be non-null.
     */
    public AFWStockDetailComInfoView(StockDetailsDataBase stockDetailsData, int clientResourceId){
        Logger.logDebug("AFWStockDetailComInfoView", "[stock_detail_material]",String.valueOf(clientResourceId));
        this.stockDetailsData = stockDetailsData;
    }

    /*
    绑定信息
     */
    final void bindInfos(SDIntroductionBaseModel model){
        // Keeps the model so that later displays and isInfoEmpty see it. loadingView and
        // infoLayout come from onCreate, so this must run after it.
        introModel = model;
        if (isInfoEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            // With no data, requestState decides what the loading view shows: 0 pairs state 3 with
            // the empty text, a positive value picks state 1, and anything else picks state 0.
            if(requestState == 0){
                loadingView.showState(3);
                loadingView.setEmptyText("暂无相关数据");
            }else if(requestState > 0){
                loadingView.showState(1);
            }else{
                loadingView.showState(0);
            }
        } else if(introModel.getInfos().size() == 0){
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showState(3);
            loadingView.setEmptyText("暂无相关数据");
        }else {
            loadingView.setVisibility(View.GONE);
            // onDisplay calls this on every display, so the old rows are removed first; otherwise
            // each display would append another copy.
            if(infoLayout.getChildCount() > 0){
                infoLayout.removeAllViews();
            }
            LinearLayout aV = new LinearLayout(mContext);
            aV.setOrientation(LinearLayout.VERTICAL);
            infoCount = introModel.getInfos().size();
            for (int i = 0; i < infoCount; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(params);
                // Every element of getInfos must be an SDNewsProfilesInfo, or this cast throws
                // ClassCastException.
                String titleStr = ((SDNewsProfilesInfo) introModel.getInfos().get(i)).getTitle();
                String labelStr = ((SDNewsProfilesInfo) introModel.getInfos().get(i)).getContent();

                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.topMargin = topMargin;
                titleParams.leftMargin = titleLeftMargin;
                TextView titleTextView = new TextView(mContext);
                // A colon is appended to the title, so a title "Name" shows as "Name:".
                titleTextView.setText(titleStr+":");
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                titleTextView.setTextColor(mContext.getResources().getColor(nightTheme?R.color.jn_stockdetail_finance_body_text_color_night:R.color.jn_stockdetail_finance_body_text_color));
                titleTextView.setGravity(Gravity.LEFT);
                titleTextView.setMaxLines(1);
                titleTextView.setLayoutParams(titleParams);

                LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                valueParams.topMargin = topMargin;
                valueParams.leftMargin = valueLeftMargin;
                valueParams.rightMargin = StockGraphicsUtils.dpToPx(mContext,15f);
                AutoAdapterTextView labelTextView = new AutoAdapterTextView(mContext,null);
                labelTextView.setText(labelStr);
                labelTextView.setLineSpacing(0,1.3f);
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                labelTextView.setTextColor(mContext.getResources().getColor(nightTheme?R.color.jn_stockdetail_info_value_text_color_night:R.color.jn_stockdetail_info_value_text_color));
                // Only the last row may grow, up to 100 lines; every earlier row is cut at 2 lines
                // with an end ellipsis. For 3 infos, rows 0 and 1 cap at 2 lines and row 2 at 100.
                if(i == infoCount-1){
                    labelTextView.setMaxLines(100);
                }else{
                    labelTextView.setMaxLines(2);
                }
                labelTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                labelTextView.setGravity(Gravity.LEFT);
                labelTextView.setLayoutParams(valueParams);
                // The 20dp bottom padding goes on the last row only, leaving space below the list.
                if(i == infoCount-1)
                    labelTextView.setPadding(0,0,0, StockGraphicsUtils.dpToPx(mContext,20f));
                linearLayout.addView(titleTextView);
                linearLayout.addView(labelTextView);
                aV.addView(linearLayout);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The column of rows is added as one child, so the removeAllViews above clears every
            // row at once.
            infoLayout.addView(aV, params);
        }
    }
    /**
     * 公司简介数据是否为空
     */
    final boolean isInfoEmpty() {
        // Treats a null model, a null list and an empty list the same way, so callers never call
        // size on a null list.
        return this.introModel == null || this.introModel.getInfos() ==null || this.introModel.getInfos().size() == 0;
    }

    /**
     * 停止异步加载信息。
     */
    private void cancelRequests(){
        // Each request is cleared and its field set to null, so after this no request is
        // outstanding; fields that are already null are skipped.
        if (shRequest != null) {
            shRequest.clear();
            shRequest = null;
        }

        if (hkRequest !=null){
            hkRequest.clear();
            hkRequest = null;
        }

        if (usRequest !=null){
            usRequest.clear();
            usRequest = null;
        }
    }

    /**
     * 数据为空时通知刷新列表
     */
    static void notifyIfEmpty(AFWStockDetailComInfoView view){
        // Asks the list to redraw only while the data is still empty, so the loading view can
        // change state.
        if (view.isInfoEmpty()) {
            view.mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public int getChildCellItemCount() {
        // The whole introduction is drawn as one item, inside contentView.
        return 1;
    }

    @Override
    public void isSelect(boolean sel) {
        super.isSelect(sel);
        Logger.logDebug("AFWStockDetailComInfo", "[stock_detail_material]","isSelectCallback, select: "+sel
                +", requestState: "+requestState);
        // Selecting the cell starts a new request unless requestState is 0.
        if(sel && requestState != 0){
            onRefresh();
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map properties) {
        super.onCreate(context, cellBasicInfo, properties);

        titleLeftMargin = StockGraphicsUtils.dpToPx(mContext,15f);
        topMargin = StockGraphicsUtils.dpToPx(mContext,12f);
        valueLeftMargin =StockGraphicsUtils.dpToPx(mContext,20f);
        // The cache key is the base tag plus market plus code; market "A" and code "123" give
        // "AFWStockDetailComInfoA123".
        logTag += stockDetailsData.stockMarket+stockDetailsData.stockCode;
        // A cached model lets the first display show content before any request returns; if
        // nothing is cached it is null and bindInfos shows the loading view.
        introModel = (SDIntroductionBaseModel) StockDiskCacheManager.INSTANCE.get(logTag, SDIntroductionBaseModel.class);
        nightTheme = ThemeManager.getInstance().isNightTheme();
        backgroundColor = ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext,R.color.jn_stockdetail_info_background_color));
        contentView = mLayoutInflater.inflate(R.layout.stockdetail_com_info_view,null);
        containerLayout = (RelativeLayout)contentView.findViewById(R.id.com_info_container);
        infoLayout = (LinearLayout)contentView.findViewById(R.id.stockdetails_ziliao_layout);
        containerLayout.setBackgroundColor(backgroundColor);
        loadingView = (AFModuleLoadingView)contentView.findViewById(R.id.stockdetails_data_loading);
        // Tapping the indicator reaches onIndicatorClick, which calls onRefresh.
        loadingView.setOnLoadingIndicatorClickListener(this);
        if(ThemeManager.getInstance().isNightTheme()){
            loadingView.toggleToNight();
        }else{
            loadingView.toggleToDay();
        }
        // The loading view gets the same background colour as the container, so the two blend.
        loadingView.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDestroy() {
        // Drops any outstanding request when the cell is destroyed.
        this.cancelRequests();
    }

    @Override
    public View onDisplay(View view, int i) {
        // The rows are rebuilt from introModel on each display, so any model stored since the last
        // display is shown.
        bindInfos(introModel);
        return contentView;
    }

    @Override
    public void onIndicatorClick() {
        this.onRefresh();
    }

    public void onRefresh(){
        Logger.logDebug("AFWStockDetailComInfo", "[stock_detail_material]","C_onRefresh: AFWStockDetailComInfo");
        // Cancelling first means only the request sent below stays referenced; resetting
        // requestState makes bindInfos show loading state 0 until requestState changes.
        this.cancelRequests();
        requestState = -1;
        // Shanghai and Shenzhen share the SH request. The three checks are separate ifs, so a
        // market that matches none sends nothing.
        if(QuotationTypeUtil.isSh(stockDetailsData.stockMarket) || QuotationTypeUtil.isSz(stockDetailsData.stockMarket)){
            shRequest = new StockDetailCompanyInfoSHRequest(stockDetailsData.stockCode);
            shRequest.setResultCallBack(new IntroductionSHResponseCallback(this));
            shRequest.send();
        }
        if(QuotationTypeUtil.isHk(stockDetailsData.stockMarket)){
            hkRequest = new StockDetailCompanyInfoHKRequest(stockDetailsData.stockCode);
            hkRequest.setResultCallBack(new IntroductionHKResponseCallback(this));
            hkRequest.send();
        }
        if(QuotationTypeUtil.isUsMarket(stockDetailsData.stockMarket)){
            usRequest = new StockDetailCompanyInfoUSRequest(stockDetailsData.stockCode);
            usRequest.setResultCallBack(new IntroductionUSResponseCallback(this));
            usRequest.send();
        }
    }

    /**
     * 交由懒加载器按父容器类型和选中状态加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("AFWStockDetailComInfo", "[stock_detail_material]","parentType: "
                +mParentType+", select: "+isSelected);
        // The lazy loader receives the parent type, the selection state and the resource id along
        // with a refresh runnable, and decides whether to run it.
        StockDetailRpcLazyLoader.getInstance().runIfNeeded(new ComInfoRefreshRunnable(this), mParentType, isSelected, mClientResourceId);
    }

}
