/*
 * Shows one stock's candlestick chart for one period as a list cell, with a lower region for
 * volume, amount or a configured indicator. Views are built once, on the first isSelect(true),
 * which also parses the indicator config and queues LoadDataRunnable; until then onDisplay returns
 * null and onRefresh does nothing. Requests go through KLineRPC with KLineRequestSubscriber as
 * callback, and cached candles come from KLineDataCacheManager by stock code and period. The
 * adjust choice is the static sRehabSelected, saved with the indicator name in an Intent under
 * "rehab_state_key" in mCellOperationParams.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.StrKeyValuePB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickWithIndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.financechart.KLineChartConfig;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.formatter.ETFFormatter;
import com.belrovia.wealth.financechart.formatter.FundFormatter;
import com.belrovia.wealth.financechart.formatter.HKFormatter;
import com.belrovia.wealth.financechart.formatter.HuShenFormatter;
import com.belrovia.wealth.financechart.formatter.LOFFormatter;
import com.belrovia.wealth.financechart.formatter.USFormatter;
import com.belrovia.wealth.financechart.listener.IKLineVerticalTipListener;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataCacheManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineDataManager;
import com.belrovia.wealth.financechart.model.biz.kline.KLineModel;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;
import com.belrovia.wealth.financechart.rpc.KLineRPC;
import com.belrovia.wealth.financechart.view.kline.KLineShowVerticalTipView;
import com.belrovia.wealth.financechart.view.kline.KLineVerticalView;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockIndicatorParamModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.DateUtil;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView.OnLoadingIndicatorClickListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AFWStockDetailKLineView extends BaseChildCell implements IKLineVerticalTipListener, OnLoadingIndicatorClickListener {
    /**
     * Indexed by sRehabSelected: index 0 pairs with RehabType.BEFORE and index 1 with RehabType.NO
     * in getRehabType, and both the dialog items and the button label read from this array.
     */
    static final String[] rehabTypeNames = {"前复权", "不复权"};
    /**
     * Static, so every instance shares one adjust choice. onCreate resets it to 0 and
     * initOperationParam overwrites it from saved state. It indexes rehabTypeNames, so only 0 and
     * 1 are valid.
     */
    public static int sRehabSelected = 0;
    Button rehabButton;
    private LinearLayout buttonLayout;
    private View contentView;
    private boolean isNight;

    private KLineShowVerticalTipView tipView;

    KLineVerticalView klineView;

    /**
     * Parsed SDStockIndicatorModel entries from the "KLineIndicatorConfig" setting. When
     * non-empty, element 0 is the VOLUME entry inserted in isSelect, and setIndicator renames that
     * element. It stays null when the setting is empty.
     */
    List indicatorModels;
    /**
     * The adjust choice seen at the last onDisplay. A difference from sRehabSelected makes
     * onDisplay show the loading state and refresh.
     */
    int lastRehabState;
    private String lastIndicatorName;
    String indicatorName;
    String indicatorTitle;
    /**
     * Restored from saved state or taken from the cache's showType. updateIndicatorTitle builds
     * the lower-region title from this field, not from indicatorName.
     */
    String pendingIndicatorName;
    /**
     * Period string such as "DAY", "WEEK" or "MONTH", assigned from the constructor's sellerId
     * argument. It picks the log tag, the cache data manager, the RPC period and the exposure tab
     * name.
     */
    String klineType;

    /**
     * Set when restored state names an indicator other than the current one. onDisplay consumes it
     * once, checks the cache and clears it.
     */
    private boolean needsDataCheck;

    AFModuleLoadingView loadingView;

    KLineDataManager klineDataManager;
    /**
     * Becomes "STOCK_KLINE" followed by the stock code and the period.
     */
    String cacheKey;

    AtomicInteger requestSeq;

    /**
     * Becomes true only after isSelect has built every view. Until then onDisplay returns null and
     * onRefresh is ignored.
     */
    private boolean isReady;
    /**
     * Set by initOperationParam; while true, onDisplay calls updateData. Nothing shown here clears
     * it again.
     */
    private boolean needsLoad;
    StockDetailsDataBase stockDetail;
    TransformerExpandableListView listView;

    int kLineType;
    String logTag;
    boolean hasLoaded;
    /**
     * Bound to the main looper, so its KLineHandler processes the 1001 and 1002 messages posted by
     * onDisplay on the UI thread.
     */
    Handler uiHandler;
    boolean loading;
    int pendingCount;

    public AFWStockDetailKLineView(StockDetailsDataBase stockDetail, String appId, String sellerId, int kLineType, TransformerExpandableListView listView) {
        super();
        isReady = false;
        needsLoad = false;
        this.cacheKey = "STOCK_KLINE";
        this.logTag = "[stock_detail_trend_kline_day]";
        this.lastRehabState = 0;
        this.lastIndicatorName = "VOLUME";
        this.indicatorName = "VOLUME";
        this.hasLoaded = false;
        this.requestSeq = new AtomicInteger(0);
        this.uiHandler = new KLineHandler(this, Looper.getMainLooper());
        this.loading = false;
        this.pendingCount = 0;
        this.stockDetail = stockDetail;
        this.klineType = sellerId;
        this.kLineType = kLineType;
        this.listView = listView;
        // Example: stock code "600000" with period "DAY" gives "STOCK_KLINE600000DAY".
        this.cacheKey += this.stockDetail.stockCode + this.klineType;
        // Any period other than "WEEK" or "MONTH", including null, keeps the day tag.
        if (TextUtils.equals("WEEK", this.klineType)) {
            this.logTag = "[stock_detail_trend_kline_week]";
        } else if (TextUtils.equals("MONTH", this.klineType)) {
            this.logTag = "[stock_detail_trend_kline_month]";
        } else {
            this.logTag = "[stock_detail_trend_kline_day]";
        }
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, appId);
    }

    /**
     * Only reloads when the lower region shows a configured indicator; volume and amount are left
     * alone. It sends request type 2 with the indicator's params, whereas reloadKLine sends type 0
     * or 1.
     */
    void reloadIndicator() {
        if ((!TextUtils.equals(this.indicatorName, "VOLUME")) && (!TextUtils.equals(this.indicatorName, "AMOUNT"))) {
            String rehabType = getRehabType(sRehabSelected);
            List localList = buildIndicatorParams(this.indicatorName);
            requestKLineData(this.klineType, rehabType, this.indicatorName, localList, 2);
        }
    }

    /**
     * Replaces indicatorName and lastIndicatorName only while they still hold VOLUME or AMOUNT. A
     * restored custom indicator is therefore not overwritten by the cache's showType. Each rename
     * also relabels element 0 of indicatorModels, the inserted VOLUME entry.
     */
    final void setIndicator(String indicator) {
        if (("VOLUME".equals(this.indicatorName)) || ("AMOUNT".equals(this.indicatorName))) {
            this.indicatorName = indicator;
            if ((indicatorModels != null) && (!indicatorModels.isEmpty())) {
                ((SDStockIndicatorModel) indicatorModels.get(0)).name = indicator;
            }
        }
        if (("VOLUME".equals(this.lastIndicatorName)) || ("AMOUNT".equals(this.lastIndicatorName))) {
            this.lastIndicatorName = indicator;
            if ((indicatorModels != null) && (!indicatorModels.isEmpty())) {
                ((SDStockIndicatorModel) indicatorModels.get(0)).name = indicator;
            }
        }
    }

    /**
     * Returns without sending anything when the period is empty. Otherwise it sends one request
     * for up to 150 candles for this stock. The period, request type, adjust type and indicator
     * are handed to KLineRequestSubscriber together with this cell.
     */
    final void requestKLineData(String klineType, String rehab, String indicatorName, List indicatorParams, int quoteType) {
        if (TextUtils.isEmpty(klineType)) {
            Logger.logInfo("AFWStockDetailKLineView", this.logTag, "stock: klineType is null");
            return;
        }
        // no end date is given, so the latest candles are requested
        String lastDate = null;
        if (!TextUtils.isEmpty(null)) {
            lastDate = DateUtil.convertDateString("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", (String) null);
        }
        KLineRPC localRPC = new KLineRPC();
        CandlestickWithIndicatorRequestPB request = new CandlestickWithIndicatorRequestPB();
        request.symbol = this.stockDetail.stockCode;
        request.limit = 150;
        request.period = klineType;
        request.indicatorName = indicatorName;
        request.endDate = lastDate;
        request.requestType = quoteType;
        request.adjustType = rehab;
        // When there are no params, param is left at its default instead of being set to null.
        if (indicatorParams != null) {
            request.param = indicatorParams;
        }
        localRPC.listCandlesticksWithIndicator(request, new KLineRequestSubscriber(this, klineType, quoteType, rehab, indicatorName));
    }

    /**
     * Returns false when the result holds at least one candle. For a null or empty result it
     * returns whether the local cache also lacks data for this adjust type, and only then posts
     * KLineShowEmptyRunnable on the UI thread. A true result means there is nothing at all to
     * show. loadingView must already be built, and its context must be an Activity.
     */
    boolean checkEmptyResult(CandlestickWithIndicatorResultPB result, String rehabType) {
        if ((result != null) && (result.stockCandlestickList != null) && (result.stockCandlestickList.size() > 0)) {
            return false;
        }
        Logger.logError("AFWStockDetailKLineView", this.logTag, "result is null or empty");
        boolean localDataMissing = isLocalDataMissing(rehabType);
        if (localDataMissing) {
            ((Activity) this.loadingView.getContext()).runOnUiThread(new KLineShowEmptyRunnable(this));
        }
        return localDataMissing;
    }

    /**
     * 0 maps to BEFORE and any other value maps to NO, so 1 and 5 both give NO.
     */
    static String getRehabType(int rehabSelected) {
        return rehabSelected == 0 ? KLineRPC.RehabType.BEFORE.getValue() : KLineRPC.RehabType.NO.getValue();
    }

    /**
     * Volume and amount count as present without looking at data. For any other name, only the
     * newest point is checked: with three points, index 2's indicatorMap must contain the name.
     * Null data, an empty point list or an empty name gives false.
     */
    static boolean hasIndicatorData(KLineModel data, String indicatorName) {
        if ((!TextUtils.isEmpty(indicatorName)) && ((indicatorName.equals("VOLUME")) || (indicatorName.equals("AMOUNT")))) {
            return true;
        }
        if ((data == null) || (data.pointList.isEmpty()) || (TextUtils.isEmpty(indicatorName))) {
            return false;
        }
        KLinePointModel point = data.pointList.get(data.pointList.size() - 1);
        return point.indicatorMap.containsKey(indicatorName);
    }

    /**
     * Uses the first config entry whose name matches and turns each of its params into one
     * StrKeyValuePB. For example, params P1=5 and P2=10 become [{k:P1,v:5},{k:P2,v:10}]. It
     * returns null when there is no config, no matching entry or no params, and callers then send
     * the request without param.
     */
    final List buildIndicatorParams(String indicatorName) {
        if ((this.indicatorModels == null) || (this.indicatorModels.isEmpty())) {
            return null;
        }
        Iterator localIterator1 = this.indicatorModels.iterator();
        while (localIterator1.hasNext()) {
            SDStockIndicatorModel indicator = (SDStockIndicatorModel) localIterator1.next();
            if (!TextUtils.equals(indicator.name, indicatorName)) {
                continue;
            }
            if ((indicator.indicatorParams == null) || (indicator.indicatorParams.isEmpty())) {
                return null;
            }
            List kvList = new ArrayList();
            Iterator localIterator2 = indicator.indicatorParams.iterator();
            while (localIterator2.hasNext()) {
                SDStockIndicatorParamModel param = (SDStockIndicatorParamModel) localIterator2.next();
                StrKeyValuePB kv = new StrKeyValuePB();
                kv.k = param.name;
                kv.v = param.value;
                kvList.add(kv);
            }
            return kvList.isEmpty() ? null : kvList;
        }
        return null;
    }

    /**
     * Volume and amount are fetched as plain candles: no indicator, no params, request type 1. Any
     * other indicator is fetched with its configured params and request type 0. The adjust type
     * always follows the shared sRehabSelected.
     */
    final void reloadKLine() {
        String rehabType = getRehabType(sRehabSelected);
        if ((TextUtils.equals(this.indicatorName, "VOLUME")) || (TextUtils.equals(this.indicatorName, "AMOUNT"))) {
            rehabType = getRehabType(sRehabSelected);
            requestKLineData(this.klineType, rehabType, null, null, 1);
        } else {
            List localList = buildIndicatorParams(this.indicatorName);
            requestKLineData(this.klineType, rehabType, this.indicatorName, localList, 0);
        }
    }

    /**
     * Volume and amount get fixed titles. For a configured indicator, the title is its name
     * followed by its param values. For example, name "MA" with values 5, 10, 20 gives "MA(5, 10,
     * 20)", and an entry without params gives just "MA". When there is no config or no matching
     * entry, the previous title stays.
     */
    final void updateIndicatorTitle() {
        if (TextUtils.equals(this.pendingIndicatorName, "VOLUME")) {
            this.indicatorTitle = "成交量";
            return;
        }
        if (TextUtils.equals(this.pendingIndicatorName, "AMOUNT")) {
            this.indicatorTitle = "成交额";
            return;
        }
        if (this.indicatorModels == null) {
            return;
        }
        Iterator localIterator1 = this.indicatorModels.iterator();
        while (localIterator1.hasNext()) {
            SDStockIndicatorModel model = (SDStockIndicatorModel) localIterator1.next();
            if (!TextUtils.equals(model.name, this.pendingIndicatorName)) {
                continue;
            }
            StringBuilder label = new StringBuilder().append(this.pendingIndicatorName);
            if ((model.indicatorParams != null) && (!model.indicatorParams.isEmpty())) {
                label.append("(");
                int count = model.indicatorParams.size();
                int i = 0;
                while ( i < count) {
                    SDStockIndicatorParamModel param = (SDStockIndicatorParamModel) model.indicatorParams.get(i);
                    if (i != 0) {
                        label.append(", ");
                    }
                    label.append(param.value);
                    i += 1;
                }
                label.append(")");
            }
            this.indicatorTitle = label.toString();
            return;
        }
    }

    /**
     * The dialog opens with the current shared choice checked. Picking and confirming are handled
     * by DialogChoiceListener and KLineTypeDialogListener, both bound to this cell.
     */
    void showRehabDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setSingleChoiceItems(rehabTypeNames, sRehabSelected, new DialogChoiceListener(this));
        builder.setPositiveButton("确定", new KLineTypeDialogListener(this));
        builder.show();
    }

    /**
     * Returns the row type of the first config entry named like indicatorName, or -1 when there is
     * no config or no match. Volume and amount match the inserted VOLUME entry only while it still
     * carries that name.
     */
    int getIndicatorRowType() {
        if ((this.indicatorModels != null) && (!this.indicatorModels.isEmpty())) {
            Iterator iterator = this.indicatorModels.iterator();
            while (iterator.hasNext()) {
                SDStockIndicatorModel model = (SDStockIndicatorModel) iterator.next();
                if (TextUtils.equals(model.name, this.indicatorName)) {
                    return model.indicatorRowType;
                }
            }
        }
        return -1;
    }

    @Override
    public void doExposure(int exposeFlag) {
        super.doExposure(exposeFlag);
        LoggerFactory.getTraceLogger().debug("WJM_EX", this.mClientResourceId + ": " + exposeFlag);
    }

    /**
     * The cell exposes exactly one child row of a single view type.
     */
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int i) {
        return 0;
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    /**
     * Runs before the views exist. It marks data for loading and fetches this stock and period's
     * data manager from the shared cache. If an Intent was saved under "rehab_state_key", it
     * restores the shared adjust choice and, when the name differs, the indicator. A changed
     * indicator sets needsDataCheck so onDisplay verifies that the cache has it.
     */
    @Override
    public void initOperationParam(Map operationParams) {
        super.initOperationParam(operationParams);
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, "kline-load-initOperationParam");
        this.mCellOperationParams = operationParams;

        this.needsLoad = true;
        this.klineDataManager = KLineDataCacheManager.getInstance(this.stockDetail.stockCode).getDataManager(this.klineType);
        if ((this.mCellOperationParams != null) && (this.mCellOperationParams.containsKey("rehab_state_key"))) {
            // The value under this key must be an Intent, as restoreOperationParam writes it;
            // anything else fails the cast.
            Intent savedState = (Intent) operationParams.get("rehab_state_key");
            sRehabSelected = savedState.getIntExtra("rehab_state", 0);
            this.pendingIndicatorName = savedState.getStringExtra("indicator_name");
            if ((!TextUtils.isEmpty(this.pendingIndicatorName)) && (!TextUtils.equals(this.pendingIndicatorName, this.indicatorName))) {
                this.indicatorName = this.pendingIndicatorName;
                this.lastIndicatorName = this.indicatorName;
                this.needsDataCheck = true;
            }
            // Matching lastRehabState to the restored choice stops onDisplay from treating the
            // restored value as a fresh change.
            this.lastRehabState = sRehabSelected;
        }
    }

    @Override
    public void isSelect(boolean state) {
        boolean enabled = true;
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, "kline-load-isSelect");

        super.isSelect(state);
        Logger.logInfo("AFWStockDetailKLineView", this.logTag, "KLine " + this.klineType + (state ? "is" : "isn't") + "selected");
        // The isReady check means the views and config are built only on the first selection;
        // later selections only log.
        if ((state) && (!this.isReady)) {
            this.contentView = LayoutInflater.from(this.mContext).inflate(R.layout.stockdetail_kline_view, null);
            this.buttonLayout = ((LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.stockdetail_button_view, null));
            this.klineView = ((KLineVerticalView) this.contentView.findViewById(R.id.new_stockdetails_graphics_kline_canvas));
            this.klineView.setCrossLineDelayDismiss(enabled);
            this.tipView = new KLineShowVerticalTipView(this.mContext);
            this.rehabButton = ((Button) this.buttonLayout.findViewById(R.id.rehab_button));
            this.rehabButton.setPadding(0, 0, StockGraphicsUtils.dip2px(getContext(), 3.0F), 0);
            this.rehabButton.setCompoundDrawablePadding(-StockGraphicsUtils.dip2px(getContext(), 3.0F));
            this.klineView.setOnGestureListener(new KLineGestureHandler(this));
            if (this.stockDetail != null) {
                // Market checks run before the stock-type checks and the first match wins. A
                // domestic, HK or US market therefore decides the formatter even for an ETF or
                // LOF, and anything unmatched falls back to HuShenFormatter. No formatter is set
                // when stockDetail is null.
                if (QuotationTypeUtil.isDomesticMarket(this.stockDetail.stockMarket)) {
                    this.klineView.setFormatter(new HuShenFormatter());
                }else if (QuotationTypeUtil.isHk(this.stockDetail.stockMarket)) {
                    this.klineView.setFormatter(new HKFormatter(this.stockDetail.stockType));
                }else if (QuotationTypeUtil.isUsMarket(this.stockDetail.stockMarket)) {
                    this.klineView.setFormatter(new USFormatter());
                } else if (QuotationTypeUtil.isEtf(this.stockDetail.stockType)) {
                    this.klineView.setFormatter(new ETFFormatter());
                } else if (QuotationTypeUtil.isLof(this.stockDetail.stockType)) {
                    this.klineView.setFormatter(new LOFFormatter());
                } else if (QuotationTypeUtil.isEu(this.stockDetail.stockType)) {
                    this.klineView.setFormatter(new FundFormatter());
                } else {
                    this.klineView.setFormatter(new HuShenFormatter());
                }
            }

            KLineChartConfig config = new KLineChartConfig();
            if (this.isNight) {
                //配置背景色0xE6即0.9透明度
                config.colorAlpha = 0xE6;
                //夜间模式水平网格边框和线
                config.colorRegion1GridHorizontal = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
                config.colorRegion2GridHorizontal = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
                //夜间模式垂直网格边框和线
                config.colorRegion1GridVertical = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
                config.colorRegion2GridVertical = ContextCompat.getColor(this.mContext, R.color.chart_candle_grid_night);
                //配置夜间模式十字线颜色
                config.colorCrossLine = ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color_night);
                //配置夜间模式浮框背景
                config.colorFloatBoxFill = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_box_color_night);
                //配置夜间模式浮框文本颜色
                config.colorFloatBoxText = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color_night);
                //配置夜间模式涨跌color
                config.colorPositive = ContextCompat.getColor(this.getContext(), R.color.chart_candle_positive_night);
                config.colorNegative = ContextCompat.getColor(this.getContext(), R.color.chart_candle_negative_night);
                //区域1（k线部分）文本颜色
                int region1TextColor = ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_handicap_text_color_night);
                config.colorRegion1TextTop = region1TextColor;
                config.colorRegion1TextLeft = region1TextColor;
                config.colorRegion1TextBottom = region1TextColor;
                config.colorRegion1TextRight = region1TextColor;
                //区域2（成交量和指标部分）文本颜色，与区域1相同
                config.colorRegion2TextTop = region1TextColor;
                config.colorRegion2TextLeft = region1TextColor;
                config.colorRegion2TextBottom = region1TextColor;
                config.colorRegion2TextRight = region1TextColor;
                //十字线阴影区域
                config.colorCrossShandow = config.colorFullRegion;
                //配置夜间模式最新价虚线颜色
                config.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_night);
            } else {
                //配置日间模式最新价虚线颜色
                config.colorDashLatestPriceLine = ContextCompat.getColor(mContext, R.color.chart_latest_price_line_day);
                config.colorCrossLine = ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color);
                config.colorFloatBoxFill = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_box_color);
                config.colorFloatBoxText = ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color);
                config.colorCrossShandow = config.colorCrossLine;
            }
            //是否是夜间
            config.isNight = this.isNight;

            //实心柱
            config.solidPillar = true;
            //分为两个区域部分，分别有4行和1行
            config.region1Row = 4;
            config.region2Row = 1;
            //top区域的内边距间距
            config.region1TopPanning = StockGraphicsUtils.dip2px(this.getContext(), 0f);
            //left区域的内边距间距
            config.region2LeftPanning = config.region1LeftPanning;
            //right区域的内边距间距
            config.region2RightPanning = config.region1RightPanning;
            //bottom区域的内边距间距
            config.region2BottomPanning = StockGraphicsUtils.dip2px(this.getContext(), 0f);
            //左侧区域左内边距
            config.leftColumnLeftPadding = StockGraphicsUtils.dip2px(this.getContext(), 5f);
            //左侧区域顶部内边距
            config.leftColumnTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 2f);
            //左侧区域底部内边距
            config.leftColumnBottomPadding = StockGraphicsUtils.dip2px(this.getContext(), 2f);
            //左侧区域仅仅显示最大/最小顶值
            config.onlyShowMaxMinLeftColumn = true;
            //左侧区域高度，不加上内边距
            config.leftColumnHeight = StockGraphicsUtils.dip2px(this.getContext(), 115f);
            //区域上面部分高度
            config.region1OuterHeight = StockGraphicsUtils.dip2px(this.getContext(), 142f);
            //上下两个区域间隙
            config.regionGapPadding = StockGraphicsUtils.dip2px(this.getContext(), 18f);
            //区域1底部和文本间内间距
            config.region1BottomTextTopPadding = StockGraphicsUtils.dip2px(this.getContext(), 2f);
            //显示最新价格虚线和文本框
            config.showLatestPriceLine = true;

            //配置k线图配置
            this.klineView.setChartConfig(config);
            this.klineView.init();

            // The 53×15 dp button sits 143.5 dp from the top, 1.5 dp below the 142 dp upper region
            // set in region1OuterHeight.
            FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(StockGraphicsUtils.dip2px(getContext(), 53.0F), StockGraphicsUtils.dip2px(getContext(), 15.0F));
            localLayoutParams.setMargins(0, StockGraphicsUtils.dip2px(getContext(), 143.5F), 0, 0);
            this.buttonLayout.setLayoutParams(localLayoutParams);
            this.klineView.addView(this.buttonLayout);
            this.loadingView = ((AFModuleLoadingView) this.contentView.findViewById(R.id.important_news_loading));
            // Clicking the loading indicator calls onIndicatorClick, which refreshes the chart.
            this.loadingView.setOnLoadingIndicatorClickListener(this);
            this.loadingView.showState(0);
            this.rehabButton.setOnClickListener(new RehabTypeClickListener(this));
            // -1 is MATCH_PARENT in both directions.
            LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, -1);
            this.tipView.setLayoutParams(localLayoutParams2);
            this.tipView.setTipDisplayListener(this);
            this.tipView.setOnClickListener(new EmptyClickListener(this));
            // The tip view receives the chart's tip events and reports back through
            // setTipDisplayListener to this cell's onShow and onShowEnd.
            this.klineView.setTipListener(this.tipView);
            if (this.isNight) {
                this.contentView.setBackgroundResource(R.color.jn_stockdetail_news_background_color_night);
                this.tipView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_handicap_text_color_night));
                this.tipView.setDefaultValueColor(ContextCompat.getColor(this.getContext(), R.color.jn_stockdetail_common_background_white_color));
                this.tipView.setPositiveValueColor(ContextCompat.getColor(this.getContext(), R.color.chart_tip_positive_night));
                this.tipView.setNegativeValueColor(ContextCompat.getColor(this.getContext(), R.color.chart_tip_negative_night));
                this.loadingView.toggleToNight();
                this.rehabButton.setBackgroundResource(R.color.chart_rehab_color_night);
            } else {
                this.contentView.setBackgroundResource(R.color.jn_stockdetail_common_background_white_color);
                this.tipView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.chart_scroll_text_color));
            }
            // The loading view's background is resolved through ThemeUtils for both themes, after
            // the night-only toggle above.
            this.loadingView.setBackgroundColor(ThemeUtils.getColor(mContext, ThemeUtils.getNightResourceId(mContext, R.color.jn_stockdetail_news_background_color)));

            // The indicator list comes from the app's ConfigService. An empty setting leaves
            // indicatorModels null, and the chart then offers only volume and amount titles.
            ConfigService localConfigService = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    getExtServiceByInterface(ConfigService.class.getName());
            String indicatorConfig = localConfigService.getConfig("KLineIndicatorConfig");
            if (!TextUtils.isEmpty(indicatorConfig)) {
                this.indicatorModels = SDStockIndicatorModel.getIndicatorConfig(indicatorConfig);
                if ((this.indicatorModels != null) && (!this.indicatorModels.isEmpty())) {
                    // The VOLUME entry is prepended only to a non-empty parsed list, so index 0 is
                    // always the entry that setIndicator relabels.
                    SDStockIndicatorModel volume = new SDStockIndicatorModel();
                    volume.name = "VOLUME";
                    this.indicatorModels.add(0, volume);
                }
            }
            // isReady is set before the load is queued, so once LoadDataRunnable runs, onDisplay
            // and onRefresh already accept calls.
            this.isReady = true;
            ThreadHelper.acquireExecutor("IO").execute(new LoadDataRunnable(this));
        }
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);
        // The theme is read once here, so the colours chosen in isSelect follow the theme at
        // creation time.
        this.isNight = ThemeManager.getInstance().isNightTheme();
        // Every new cell resets the shared adjust choice and the indicators to their defaults;
        // initOperationParam may then replace them from saved state.
        sRehabSelected = 0;
        this.lastRehabState = 0;
        this.indicatorName = "VOLUME";
        this.lastIndicatorName = "VOLUME";
    }

    /**
     * Drops the saved state and clears the shared KLineDataCacheManager. SaveCacheRunnable
     * is queued on the IO executor only when the data manager holds data.
     */
    public void onDestroy() {
        if (this.mCellOperationParams != null && this.mCellOperationParams.containsKey("rehab_state_key")) {
            try {
                this.mCellOperationParams.remove("rehab_state_key");
            } catch (Exception e) {
                Logger.logInfo("AFWStockDetailKLineView", this.logTag, e.toString());
            }
        }

        if ((this.klineDataManager == null) || (this.klineDataManager.isEmpty())) {
            Logger.logDebug("AFWStockDetailKLineView", this.logTag, "mKLineDataManager is Empty");
        } else {
            ThreadHelper.acquireExecutor("IO").execute(new SaveCacheRunnable(this));
        }

        // klineView exists only if isSelect built the views.
        if (this.klineView != null)
            this.klineView.uninit();
        // SaveCacheRunnable runs later on the IO thread, so it may run after the shared cache has
        // been cleared here.
        KLineDataCacheManager.clearInstance();
    }

    /**
     * Returns null until isSelect has built the views. After that it re-reads the data manager,
     * syncs the indicator with the cache's showType and sets titles. It reloads when the adjust
     * choice changed, queues updateData while needsLoad holds, and posts exposure jobs.
     */
    public View onDisplay(View view, int paramViewCell) {
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, "kline-load-onDisplay");
        if (!this.isReady) {
            return null;
        }
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, "kline-load-onDisplay2");
        View view2 = this.contentView;
        this.mTransformerRefreshManager.initPopupView(this.mCellId, this.tipView);
        this.klineDataManager = KLineDataCacheManager.getInstance(this.stockDetail.stockCode).getDataManager(this.klineType);
        LoggerFactory.getTraceLogger().debug("AFWStockDetailKLineView", "onDisplay, mKLineDataManager: " + this.klineDataManager + ", CACHE_KEY: " + this.cacheKey);
        // The manager is assumed non-null here; showType only replaces the names while they are
        // still volume or amount.
        setIndicator(this.klineDataManager.showType);
        if (this.needsDataCheck) {
            // A configured indicator always shows the lower-region loading state. Volume or amount
            // shows it only when the cache misses the data, in which case message 1001 is also
            // posted.
            boolean shouldLoading = (!TextUtils.equals(this.indicatorName, "VOLUME")) && (!TextUtils.equals(this.indicatorName, "AMOUNT"));
            String rehabType = getRehabType(sRehabSelected);
            if (!hasIndicatorData(this.klineDataManager.getData(rehabType), this.indicatorName)) {
                Message localMessage = Message.obtain();
                localMessage.what = 1001;
                this.uiHandler.sendMessage(localMessage);
                shouldLoading = true;
            }
            if (shouldLoading) {
                this.klineView.setRegion2LoadingState(1);
            }
            this.needsDataCheck = false;
        }
        this.rehabButton.setText(rehabTypeNames[sRehabSelected]);
        String rehabType = getRehabType(sRehabSelected);
        KLineDataManager manager = this.klineDataManager;
        // With no restored indicator, the cached showType becomes pending, and volume or amount
        // titles are set directly. Other names get their title from updateIndicatorTitle below.
        if (TextUtils.isEmpty(this.pendingIndicatorName)) {
            if ((manager != null) && (manager.isExist(rehabType))) {
                this.pendingIndicatorName = manager.showType;
                if (TextUtils.equals(manager.showType, "VOLUME")) {
                    this.indicatorTitle = "成交量";
                    this.klineView.setIndicatorTitle(this.indicatorTitle);
                } else if (TextUtils.equals(manager.showType, "AMOUNT")) {
                    this.indicatorTitle = "成交额";
                    this.klineView.setIndicatorTitle(this.indicatorTitle);
                }
            }
        }
        updateIndicatorTitle();
        Message dataMessage = Message.obtain();
        dataMessage.what = 1002;
        this.uiHandler.sendMessage(dataMessage);
        // When the shared choice changed since the last display, loading is shown only if the
        // cache lacks the data or the indicator, then a reload is requested. The new choice is
        // recorded so the next display does not repeat it.
        if (this.lastRehabState != sRehabSelected) {
            if ((manager == null || !manager.isExist(rehabType)) || !hasIndicatorData(manager.getData(rehabType), this.indicatorName)) {
                this.klineView.setRegion2LoadingState(1);
            }
            onRefresh();
            this.lastRehabState = sRehabSelected;
        }
        this.rehabButton.setText(rehabTypeNames[sRehabSelected]);
        if (!TextUtils.isEmpty(this.pendingIndicatorName)) {
            this.klineView.setIndicatorTitle(this.indicatorTitle);
        }
        // Redraws from cached data on every display while needsLoad is set.
        if (this.needsLoad) {
            updateData();
        }

        Map<String, String> spmParallelReplace = SpmTrackerUtils.createSpmParams(this.stockDetail, this.mTemplateTag);
        // DAY, WEEK and MONTH map to tab names DK, WK and MK. Other periods post the exposure
        // without a tab name, and a null period posts none.
        if (this.klineType != null) {
            if ("DAY".equals(this.klineType)) {
                spmParallelReplace.put("tab_name", "DK");
            } else if ("WEEK".equals(this.klineType)) {
                spmParallelReplace.put("tab_name", "WK");
            } else if ("MONTH".equals(this.klineType)) {
                spmParallelReplace.put("tab_name", "MK");
            }
            this.mTransformerJobManager.postExposureJob(new ExposureJob(this.contentView, "SJS64.P2467.c3778.d5712" + this.klineType, "AFWStockDetailKLineView", new KLineSpmExposeTask(this, spmParallelReplace)));
        }
        // The adjust button's exposure is posted only while it is visible, so none is posted while
        // onShow has hidden it.
        if (this.rehabButton.getVisibility() == View.VISIBLE) {
            this.mTransformerJobManager.postExposureJob(new ExposureJob(this.rehabButton, "SJS64.P2467.c3778.d6755" + this.klineType, "AFWStockDetailKLineView", new RehabSpmExposeTask(this, spmParallelReplace)));
        }
        return view2;
    }

    public void onIndicatorClick() {
        onRefresh();
    }

    @Override
    public void onPause() {
        if (this.isSelected)
        restoreOperationParam(null, null);
    }

    public void onRefresh() {
        // Calls before the views are built are dropped.
        if (this.isReady) {
            reloadKLine();
        }
    }

    /**
     * While the chart tip shows, the popup view is shown and the adjust button hidden; onShowEnd
     * reverses both.
     */
    public void onShow(String date, String open, String close, String high, String low, String change, String changeRatio, String volume, String amount) {
        this.mTransformerRefreshManager.showPopupView(this.mCellId);
        this.rehabButton.setVisibility(View.INVISIBLE);
    }

    public void onShowEnd() {
        this.mTransformerRefreshManager.hidePopupView(this.mCellId);
        // The button returns only for a domestic market with an isEs stock type; in every other
        // case it is removed from layout.
        if (QuotationTypeUtil.isDomesticMarket(this.stockDetail.stockMarket) && QuotationTypeUtil.isEs(this.stockDetail.stockType)) {
            this.rehabButton.setVisibility(View.VISIBLE);
        } else {
            this.rehabButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void restoreOperationParam(String key, Intent activityIntent) {
        if (this.mCellOperationParams != null) {
            try {
                Intent intent = new Intent();
                intent.putExtra("rehab_state", sRehabSelected);
                intent.putExtra("indicator_name", this.indicatorName);
                Logger.logDebug("AFWStockDetailKLineView", this.logTag, "indicator-tag-save: " + this.indicatorName + ", mKLineType: " + this.klineType + ", sRehabSelected: " + sRehabSelected);
                if (this.mCellOperationParams.containsKey("rehab_state_key")) {
                    try {
                        this.mCellOperationParams.remove("rehab_state_key");
                    } catch (Exception e) {
                        Logger.logInfo("AFWStockDetailKLineView", this.logTag, e.toString());
                    }
                }
                this.mCellOperationParams.put("rehab_state_key", intent);
            } catch (Exception e) {
                Logger.logInfo("AFWStockDetailKLineView", this.logTag, e.toString());
            }
        }
    }

    /**
     * Returns true when there is no manager, no data for this adjust type, null data or an empty
     * point list, and false only when at least one point is cached.
     */
    boolean isLocalDataMissing(String rehabType) {
        if (this.klineDataManager == null) {
            Logger.logError("AFWStockDetailKLineView", this.logTag, "mKLineDataManager is null");
            return true;
        } else if (!this.klineDataManager.isExist(rehabType)) {
            Logger.logError("AFWStockDetailKLineView", this.logTag, rehabType + ", not exist" + "mKLineDataManager is null");
            return true;
        } else {
            KLineModel localData = this.klineDataManager.getData(rehabType);
            if (localData == null) {
                Logger.logError("AFWStockDetailKLineView", this.logTag, "localData is null");
                return true;
            }
            if (localData.pointList.size() != 0) return false;
            Logger.logError("AFWStockDetailKLineView", this.logTag, "localData.pointList.size() is null");
            return true;
        }
    }

    /**
     * Redraws only when cached data exists for the current adjust type and the chart view has been
     * built. UpdateDataRunnable is posted on the UI thread through the view's context, which must
     * be an Activity. In every other case it only logs.
     */
    public final void updateData() {
        Logger.logDebug("AFWStockDetailKLineView", this.logTag, "kline-load-updateData");
        String rehabType = getRehabType(sRehabSelected);
        if ((this.klineDataManager != null) && (this.klineDataManager.isExist(rehabType))) {
            if (this.klineView != null) {
                Logger.logDebug("AFWStockDetailKLineView", this.logTag, "runOnUiThread, mKLineVerticalView: " + this.klineView + ", mKLineVerticalView.getContext(): " + this.klineView.getContext());
                ((Activity) this.klineView.getContext()).runOnUiThread(new UpdateDataRunnable(this));
            }
            return;
        }
        Logger.logError("AFWStockDetailKLineView", this.logTag, "mKLineDataManager: " + this.klineDataManager);
    }

}
