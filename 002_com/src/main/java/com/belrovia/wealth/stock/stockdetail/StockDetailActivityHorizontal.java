/*
 * Landscape stock detail screen that renders a fixed set of cells through the Transformer engine
 * inside a LinearLayout container. onCreate reads the stock from the intent and registers a
 * screen-off receiver. It then pads and themes the container, builds the cell factory and render
 * model, and initializes the engine under this activity's tag identity. The lifecycle callbacks
 * forward pause, resume, stop and destroy to the engine with that same identity and report page
 * events to SpmTracker.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.utils.AUStatusBarUtil;
import com.alipay.mobile.antui.utils.ToolUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellConstants;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailCellFactory;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailTemplate;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stock.stockdetail.view.SpmTrackerUtils;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerAdapter;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerLinearLayoutAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

import java.util.ArrayList;
import java.util.List;

public class StockDetailActivityHorizontal extends BaseActivity implements ActivityStatusBarSupport{
    /**
     * Key that ties this page's template, adapter and lifecycle calls together in the singleton
     * TransformerEngine; every engine call in this class passes it.
     */
    private TransformerTagIdentity tagIdentity = new TransformerTagIdentity();
    /**
     * Fetched from the engine at the end of onCreate; it stays null when onCreate finishes early.
     */
    private TransformerAdapter adapter;
    /**
     * Package-visible so HorizontalExposureHelper can hand it to the engine as the exposure view.
     */
    LinearLayout container;
    private ScreenOffReceiver screenReceiver;
    /**
     * Set when registration throws, so onDestroy does not unregister a receiver that was never
     * registered.
     */
    private boolean receiverRegisterFailed;
    /**
     * Market code from resolveMarketCode, sent with the page-pause tracking params.
     */
    private String stockTypeCode;
    private StockDetailsDataBase stockDetailsData;

    /**
     * Maps the stock's type and market to a tracking code by checking QuotationTypeUtil predicates
     * in order. The first match wins, so a stock that matches several keeps the earlier code, and
     * one that matches none stays "unknown".
     */
    private static String resolveMarketCode(StockDetailsDataBase stockDetailsDataBase) {
        String marketCode = "unknown";
        String mStockType = stockDetailsDataBase.stockType;
        String mStockMarket = stockDetailsDataBase.stockMarket;
        if (QuotationTypeUtil.isEsShSz(mStockType, mStockMarket)) {
            marketCode = "es_sh";
        } else if (QuotationTypeUtil.isMriDomesticExchange(mStockType, mStockMarket)) {
            marketCode = "mri_cn";
        } else if (QuotationTypeUtil.isEsHk(mStockType, mStockMarket)) {
            marketCode = "es_hk";
        } else if (QuotationTypeUtil.isMriHk(mStockType, mStockMarket)) {
            marketCode = "mri_hk";
        } else if (QuotationTypeUtil.isEsOrderType(mStockType, mStockMarket)) {
            marketCode = "es_us";
        } else if (QuotationTypeUtil.isMriUsStock(mStockType, mStockMarket)) {
            marketCode = "mri_us";
        }
        return marketCode;
    }

    @Override
    public int getStatusBarColor() {
        return ThemeUtils.getThemedColor(this, R.color.jn_stockdetail_qz_bak_color);
    }

    @Override
    public int getSupportType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.stockdetail_activity_layout_horizontal);
        Intent intent = getIntent();
        // Reading the serializable extra can throw. A null intent, a missing extra or any
        // exception each finish the activity before anything else is set up.
        try {
            if (intent != null) {
                this.stockDetailsData = (StockDetailsDataBase) intent.getSerializableExtra("stock_detail_data");
                if (this.stockDetailsData == null) {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }
        } catch (Exception e) {
            // The failure goes to the trace log and is also sent as a behavior event tagged
            // parcel_unmarshalling for crash monitoring.
            LoggerFactory.getTraceLogger().error("StockDetailActivityHorizontal", e.toString());
            Behavor behavor10 = new Behavor();
            behavor10.setBehaviourPro("AFWStock");
            behavor10.addExtParam("data", "crashMonitor");
            behavor10.addExtParam("source", "StockDetailActivityHorizontal");
            behavor10.addExtParam("tag", "parcel_unmarshalling");
            behavor10.addExtParam("message", e.toString());
            LoggerFactory.getBehavorLogger().event(null, behavor10);
            finish();
            return;
        }
        //receiver screenoff
        try {
            StockDetailActivityHorizontal.this.screenReceiver = new ScreenOffReceiver(this, (byte) 0);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(StockDetailActivityHorizontal.this.screenReceiver, intentFilter);
        } catch (Exception e) {
            // A registration failure is not fatal: it is recorded and reported, and the page
            // continues to load without the receiver.
            receiverRegisterFailed = true;
            LoggerFactory.getTraceLogger().error("StockDetailActivityHorizontal", e.toString());
            Behavor behavor10 = new Behavor();
            behavor10.setBehaviourPro("AFWStock");
            behavor10.addExtParam("data", "crashMonitor");
            behavor10.addExtParam("source", "StockDetailActivityHorizontal");
            behavor10.addExtParam("tag", "receiver_too_many");
            behavor10.addExtParam("message", e.toString());
            LoggerFactory.getBehavorLogger().event(null, behavor10);
        }
        new StockDetailTemplate();
        container = (LinearLayout) findViewById(R.id.linearlayout_container);
        // Only notched screens get extra left padding, sized by the status bar height; for
        // example, a 24px left padding with a 66px status bar becomes 90px. The other three sides
        // are unchanged.
        boolean isConcaveScreen = ToolUtils.isConcaveScreen(this);
        Logger.logDebug("StockDetailActivityHorizontal", "[stock]", "isConcaveScreen: "+isConcaveScreen);
        if (isConcaveScreen) {
            int top = container.getPaddingTop();// top
            int bottom = container.getPaddingBottom();// bottom
            int left = container.getPaddingLeft();// left
            int right = container.getPaddingRight();// right
            int statusBarHeight = AUStatusBarUtil.getStatusBarHeight(this);
            Logger.logDebug("StockDetailActivityHorizontal", "[stock]", "getStatusBarHeight: "+statusBarHeight);
            //左边添加一个statusBarHeight距离
            container.setPadding(left + statusBarHeight, top, right, bottom);
        }
        // The background follows the day or night theme as it is when the page is created.
        if (ThemeManager.getInstance().isNightTheme()) {
            container.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
        } else {
            container.setBackgroundResource(R.color.jn_stockdetail_common_background_white_color);
        }
        // Configures tagIdentity for the landscape page tag and this stock before the factory and
        // the engine receive it.
        StockDetailTemplate.configureIdentity(tagIdentity, StockDetailTemplate.LANDSCAPE_PAGE_TAG,
                stockDetailsData);
        // 构建cellFactory
        StockDetailCellFactory factory = new StockDetailCellFactory(tagIdentity,
                stockDetailsData, MobileUtil.getScreenHeight(this));
        // 构建模板模型(直接制定非模板更新的模板方式)
        TransformerTemplateToRenderModel model = buildTestModel();
        // The model's UT name gets the same market code that is later stored in stockTypeCode.
        model.templateUTName = resolveMarketCode(stockDetailsData);
        // 配置信息类，可以支持.
        TransformerConfigInfo configInfo = new TransformerConfigInfo.Builder()
                .setContainerType(2)
                .isForceDefaultTemplate(false).isAutoExposure(true)
                .setExposureHelper(new HorizontalExposureHelper(this))
                .build();
        // 初始化引擎
        TransformerEngine.INSTANCE.initTemplateEngine(StockDetailActivityHorizontal.this, tagIdentity, model, factory, configInfo);
        // The adapter is read only after initTemplateEngine has run for the same identity. The
        // config above enables automatic exposure, with HorizontalExposureHelper supplying the
        // container.
        adapter = TransformerEngine.INSTANCE.getTransformerAdapter(tagIdentity);
        stockTypeCode = resolveMarketCode(stockDetailsData);
        // Page creation is reported under the same page code that onPause and onResume use.
        SpmTracker.onPageCreate(this, "SJS64.b1870");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver exists and its registration did not fail; after an
        // early finish in onCreate the receiver is null.
        if (this.screenReceiver != null && !receiverRegisterFailed) this.unregisterReceiver(this.screenReceiver);
        TransformerEngine.INSTANCE.onTransformerOnDestroy(tagIdentity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause is reported with tracking params built from the stock data and market code, and
        // only then is the engine paused.
        SpmTracker.onPagePause(this, "SJS64.b1870", Constants.MONITOR_BIZ_CODE, SpmTrackerUtils.fillSpmParams(this.stockDetailsData, this.stockTypeCode), null);
        TransformerEngine.INSTANCE.onTransformerOnPause(tagIdentity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmTracker.onPageResume(this, "SJS64.b1870");
        TransformerEngine.INSTANCE.onTransformerOnResume(tagIdentity, 0);
        // The container is set again as the adapter's content view on every resume. The cast
        // requires the engine to have returned a TransformerLinearLayoutAdapter.
        if (adapter!=null) {
            ((TransformerLinearLayoutAdapter) adapter).setContentView(container);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        TransformerEngine.INSTANCE.onTransformerOnStop(tagIdentity);
    }

    /**
     * Builds the render model locally rather than from a received template. The first cell is
     * always shown, and the second carries a visibility flag.
     */
    private TransformerTemplateToRenderModel buildTestModel() {
        // 1122: stock info card, 1123: minute chart card
        TransformerTemplateToRenderModel mToRenderModel = new TransformerTemplateToRenderModel();
        mToRenderModel.templateName = "ant_fortune_stock_detail";
        mToRenderModel.legoTemplateID = "9";
        mToRenderModel.legoTemplateID = "40";
        mToRenderModel.legoTemplateVersion = "1";
        mToRenderModel.lastModified = 0L;

        List cells = new ArrayList<>();
        cells.add(StockDetailTemplate.createCell("1122", "1122", "SINGLE", SDCellConstants.getInfoLandscapeCardType(),"0"));
        // The minute chart cell is visible only when the market is domestic and
        // isMriDomesticExchange is false; the cell is added either way, with this flag.
        boolean timeCellVisible = QuotationTypeUtil.isDomesticMarket(stockDetailsData.stockMarket) && !QuotationTypeUtil.isMriDomesticExchange(stockDetailsData.stockType, stockDetailsData.stockMarket);
        cells.add(StockDetailTemplate.createTimeCell("1123", "1123", "TAB", SDCellConstants.getMinuteChartCardType(), "0", timeCellVisible));
        mToRenderModel.cells = cells;
        return mToRenderModel;
    }
}
