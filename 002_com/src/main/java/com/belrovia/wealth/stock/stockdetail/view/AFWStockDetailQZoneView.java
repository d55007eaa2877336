/*
 * Shows the quote summary card for one stock on a stock detail page and keeps it current from
 * quote-engine pushes. onCreate restores the last model from the disk cache and reads the display
 * key list from the request parameters. onResume registers for batch data, and onPause unregisters
 * it under the same tag. Each onSuccess result is merged into the one shared SDStockQZoneModel and
 * written back to the cache. The card's views are then redrawn, and the model is posted to the
 * page handler as messages. When the market state or suspension status changes, an event is also
 * sent to the chart cells.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.model.QEngineFormatModel;
import com.belrovia.wealth.qengine.logic.model.QEngineQuotationModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuIndicatorModel;
import com.belrovia.wealth.qengine.logic.model.QEngineSecuInfoModel;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.CAS;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneBizModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneMarketInfo;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellConstants;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellEventHelper;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * One child cell with a single row. It also receives quote-engine callbacks, so data results and
 * view rendering meet in the same object and share the qzoneModel instance.
 */
public class AFWStockDetailQZoneView extends BaseChildCell implements QEngineDataCallback {
    /**
     * Holds only this stock's code; it is the list passed to registerBatchData.
     */
    private List stockCodes;
    private StockDetailsDataBase detailsData;
    private SDStockQZoneModel qzoneModel;
    private Map showNames;
    private String[] showKeys;
    private View containerView;
    private StockInfoViewHolder holder;
    /**
     * A weak reference to the current row holder, so callbacks that arrive after the view is
     * released find null instead of a stale holder.
     */
    private WeakReference holderRef;
    /**
     * True for the markets QuotationTypeUtil.isEsHk accepts; when false, onRefresh also sets an
     * enduring type on the strategy.
     */
    private boolean isRealtime = false;
    private Handler handler;
    /**
     * Per-instance cache key; the constructor appends the stock code, so each stock reads and
     * writes its own cached model.
     */
    private String cacheKey = "AFWStockDetailQZoneView" + "SD_QZONE_MODEL";
    /**
     * Records whether onCreate found a cached model; updateViews replays the quotation and market
     * info only in that case.
     */
    private boolean hasCachedModel = false;

    /**
     * detailsData must be non-null, because its stockCode is read at once to finish the cache key.
     */
    public AFWStockDetailQZoneView(StockDetailsDataBase detailsData, Handler handler) {
        this.detailsData = detailsData;
        this.handler = handler;
        cacheKey += this.detailsData.stockCode;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellInfo, Map requestPara) {
        super.onCreate(context, cellInfo, requestPara);
        // A cached model from an earlier visit lets the card draw real values before the first
        // push arrives.
        qzoneModel = (SDStockQZoneModel)StockDiskCacheManager.INSTANCE.get(cacheKey, SDStockQZoneModel.class);
        hasCachedModel = qzoneModel != null;
        if (qzoneModel == null) {
            qzoneModel = new SDStockQZoneModel();
        }
        // Decided once per onCreate; onRefresh reads it each time it builds a new strategy.
        isRealtime = QuotationTypeUtil.isEsHk(detailsData.stockType, detailsData.stockMarket);
        stockCodes = new ArrayList<String>();
        stockCodes.add(detailsData.stockCode);
        showNames = new HashMap<String,String>();
        // Must run after super.onCreate, which is what makes mRequestPara readable here.
        initShowListAndValue();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same tag and data type as registerBatchData in onRefresh, so the subscription
        // made in onResume is dropped while the page is paused.
        QEngineServer.getInstance().unRegisterBatchData("AFWStockDetailQZoneView", 1030);
    }

    @Override
    public void onSuccess(Map dataMap, int excludeFields, int fromType) {
        Logger.logInfo("AFWStockDetailQZoneView", "[stock_detail_info]", ".....onBatchDataSuccess...dataType=" + excludeFields);
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        switch (excludeFields) {
            case 2:
                if(null == dataMap || 0 == dataMap.size()) {
                    break;
                }
                // Indicator data: the per-key formatted values used to fill the extra info rows.
                QEngineSecuIndicatorModel carryModel = (QEngineSecuIndicatorModel)dataMap.get(detailsData.stockCode);
                if(carryModel != null && carryModel.mStrKeyValueMap !=null && !carryModel.mStrKeyValueMap.isEmpty()) {

                    // Rebuilds the whole row list so that indicator values override the quotation
                    // fallbacks. The model is cached afterwards so the rows survive a restart.
                    buildMoreInfoModels(carryModel);

                    StockDiskCacheManager.INSTANCE.putAndLog(cacheKey, qzoneModel);

                    if(getHolder() != null) {
                        getHolder().infoView.updateQuotationInfo(qzoneModel.mMoreInfoModels, detailsData, true);
                    }

                }
                break;

            case 1024:
                if(dataMap == null || dataMap.isEmpty()) {
                    return;
                }
                // Basic security info supplies the display name and the listing state. The state
                // is "1" when the status is DELISTED, matched without regard to case, and "2" for
                // anything else.
                QEngineSecuInfoModel biModel = (QEngineSecuInfoModel) dataMap.get(detailsData.stockCode);
                if (biModel != null) {
                    if (qzoneModel.mMarketInfo == null) {
                        qzoneModel.mMarketInfo = new SDStockQZoneMarketInfo();
                    }

                    qzoneModel.mQuotation.stockName = biModel.name;

                    if ("DELISTED".equalsIgnoreCase(biModel.listedStatus)) {
                        qzoneModel.mQuotation.state = "1";
                    } else {
                        qzoneModel.mQuotation.state = "2";
                    }

                    StockInfoViewHolder holder = getHolder();
                    if (holder != null) {
                        // Only a delisted stock pushes its key info and quote message from here;
                        // listed stocks wait for the quotation push.
                        if ("1".equals(qzoneModel.mQuotation.state)) {
                            holder.infoView.updateKeyInfo(qzoneModel);
                            sendQuotationMessage(qzoneModel);
                        }
                    }
                }
                break;
            case 4:
                if(0 == dataMap.size()) {
                    break;
                }
                // Quotation data: the formatted quote fields are copied into mQuotation, and the
                // raw price goes into detailsData for other users of that object.
                QEngineQuotationModel qeData = (QEngineQuotationModel) dataMap.get(detailsData.stockCode);
                if (null != qeData) {
                    detailsData.price=qeData.price;
                    if (qzoneModel.mQuotation == null) {
                        qzoneModel.mQuotation = new SDStockQZoneQuotation();
                    }
                    qzoneModel.mQuotation.stockCode = qeData.symbol;
                    qzoneModel.mQuotation.open = qeData.formatOpen;
                    qzoneModel.mQuotation.lastClose = qeData.formatLastClose;
                    qzoneModel.mQuotation.amount = qeData.formatAmount;
                    qzoneModel.mQuotation.volume = qeData.formatVolume;
                    qzoneModel.mQuotation.high = qeData.formatHigh;
                    qzoneModel.mQuotation.low = qeData.formatLow;
                    qzoneModel.mQuotation.price = qeData.formatPrice;
                    //0 before，1 in，2 after
                    if ("BEFORE".equals(qeData.prePostMarketStatus)) {
                        qzoneModel.mQuotation.stockSession = "0";
                    } else if ("IN".equals(qeData.prePostMarketStatus)) {
                        qzoneModel.mQuotation.stockSession = "1";
                    } else if ("AFTER".equals(qeData.prePostMarketStatus)) {
                        qzoneModel.mQuotation.stockSession = "2";
                    }
                    // Concatenating with "" turns the change-status value into the string form
                    // that updateQuotationView compares against "1".
                    qzoneModel.mQuotation.tradeCondPriceChangeStatus = "" + qeData.prePostMarketChangeStatus;
                    qzoneModel.mQuotation.tradeCondPrice = qeData.formatPrePostMarketPrice;
                    qzoneModel.mQuotation.tradeCondPriceChangeRatioAmount = qeData.formatPrePostMarketPriceChange;//涨跌额
                    qzoneModel.mQuotation.tradeCondPriceChangeRatioRate = qeData.formatPrePostMarketChangeRatio;//涨跌幅
                    qzoneModel.mQuotation.priceChangeRatioState = "" + qeData.priceChangeStatus;
                    // Any of the three suspension values, matched without regard to case, marks
                    // the stock as suspended with status "1". Every other value, including null,
                    // gives "0".
                    if ("YES".equalsIgnoreCase(qeData.suspensionStatus) || "LONG_TERM".equalsIgnoreCase(qeData.suspensionStatus)
                            || "SHORT_TERM".equalsIgnoreCase(qeData.suspensionStatus)) {
                        qzoneModel.mQuotation.status = "1";
                    } else {
                        qzoneModel.mQuotation.status = "0";
                    }
                    qzoneModel.mQuotation.priceChangeRatioAmount = qeData.formatPriceChangeAmount;//涨跌额
                    qzoneModel.mQuotation.priceChangeRatioRate = qeData.formatPriceChangePercent;//涨跌幅
                    qzoneModel.mMarketInfo.stateDec = qeData.currentTradingStatusNotice;
                    // The parsed trade phase is compared in updateQuotationView with the last
                    // value seen, to detect state changes.
                    int tradeState = QuotationTypeUtil.parseTradePhase(qeData.currentTradingStatus);
                    qzoneModel.mMarketInfo.state = tradeState;
                    // A negative timestamp gives an empty trade date. The extended-session time is
                    // filled only for US markets, and is empty otherwise.
                    qzoneModel.mQuotation.tradeDate = qeData.date < 0 ? "" : formatTradeDate(qeData.timeZone, qeData.date);
                    qzoneModel.mQuotation.date = qeData.date;
                    qzoneModel.mQuotation.tradeCondTime = qeData.prePostTradeDate < 0 || !QuotationTypeUtil.isUsMarket(detailsData.stockMarket) ? "" : formatTradeCondTime(qeData.timeZone, qeData.prePostTradeDate);
                    // Must come after the mQuotation fields above are set, because it copies open,
                    // high, low and the other quote values into the info rows.
                    updateQuotationInfo();

                    StockDiskCacheManager.INSTANCE.put(cacheKey, qzoneModel);
                    // Draws the card first and then posts the market info. Finally it tells the
                    // refresh manager this cell received data, so the page's refresh state can
                    // finish.
                    updateQuotationView(qzoneModel);
                    sendMarketInfoMessage(qzoneModel);
                    mTransformerRefreshManager.dataReceived(mCellId, true);
                }
                break;
            default:
        }
    }

    /**
     * US markets get a time zone suffix and English zone names through Locale.US; other markets
     * use the default locale with no suffix. Example: date 0 with zone "GMT" gives "01-01 00:00:00
     * GMT" for a US stock and "01-01 00:00:00" for any other.
     */
    private String formatTradeDate(String timeZone, long date) {
        SimpleDateFormat format;
        if (QuotationTypeUtil.isUsMarket(detailsData.stockMarket)) {
            format = new SimpleDateFormat("MM-dd HH:mm:ss zzz", Locale.US);
        } else {
            format = new SimpleDateFormat("MM-dd HH:mm:ss");
        }
        // An unknown zone ID makes TimeZone.getTimeZone fall back to GMT rather than fail.
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(date));
    }

    /**
     * Only hours and minutes are shown, plus the zone. Example: date 0 with zone "GMT" gives
     * "00:00 GMT".
     */
    private String formatTradeCondTime(String timeZone, long date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(date));
    }

    @Override
    public void onFail(int errorCode, String appTips, String errorMessage, int fromType) {
        // On a failed request, the card is still redrawn from whatever the model already holds,
        // which may be the cached copy.
        updateViews(getHolder());
    }

    @Override
    public void onException(int from, Exception exception, int type) {
        updateViews(getHolder());
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int idx) {
        return 0;
    }

    @Override
    public View onDisplay(View convertView, int position) {
        // A recycled view is reused only if it is this cell's container. Anything else, or null,
        // is inflated fresh, and its holder is built from the layout's child views.
        if (convertView == null || convertView.getId() != R.id.stockdetail_qzone_container) {
            containerView = mLayoutInflater.inflate(R.layout.stockdetail_qzone_container_view, null);
            holder = new StockInfoViewHolder((byte) 0);
            // The strong reference sits in the holder field and in the view tag; the callbacks
            // reach it only through this weak reference.
            holderRef = new WeakReference<StockInfoViewHolder>(holder);
            holder.infoContainer = (LinearLayout) containerView.findViewById(R.id.stockdetail_qz);
            holder.infoView = (SDStockDetailInfoView) containerView.findViewById(R.id.stock_detail_info_view);
            holder.priceContainer = (LinearLayout) containerView.findViewById(R.id.stock_qz_us);
            holder.priceText = (TextView) containerView.findViewById(R.id.stock_qz_us_prive);
            holder.changeText = (TextView) containerView.findViewById(R.id.stock_qz_us_increase_num);
            holder.volumeText = (TextView) containerView.findViewById(R.id.stock_qz_us_increase_rate);
            holder.turnoverText = (TextView) containerView.findViewById(R.id.stock_qz_us_time);
            holder.timeText = (TextView) containerView.findViewById(R.id.stock_qz_us_title);
            // The background for the extended-session price strip follows the day or night theme.
            holder.priceContainer.setBackgroundResource(ThemeUtils.getNightResourceId(getContext(), R.drawable.stock_detail_qz_us));

            convertView = containerView;
            // The tag lets the reuse branch below recover this holder without looking up the views
            // again.
            convertView.setTag(holder);
            // The first paint of a new view uses the current model, so cached values appear before
            // any push.
            updateViews(holder);
        } else {
            holder = (StockInfoViewHolder)convertView.getTag();
            // The weak reference is pointed again at the reused holder, so later callbacks update
            // the row that is actually shown.
            holderRef = new WeakReference<StockInfoViewHolder>(holder);
        }

        return convertView;
    }

    /**
     * sdkShowList is a comma-separated key order and sdkShowValue is a JSON object mapping each
     * key to its label. Example: "open,high" gives showKeys ["open","high"]. Both must be present,
     * or the defaults stay as they are. A parse error is only logged, and showKeys may already
     * have been set when it happens.
     */
    private void initShowListAndValue(){
        String showListJson = (String)mRequestPara.get("sdkShowList");
        String showValueJson = (String)mRequestPara.get("sdkShowValue");
        if(showListJson != null && showValueJson != null){
            try {
                showKeys = showListJson.split(",");
                showNames  =  JSON.parseObject(showValueJson,Map.class);
            }catch (Exception e){
                Logger.logError("AFWStockDetailQZoneView", "[stock_detail_info]", "initShowListAndValue error = "+e.getMessage());
            }
        }
    }

    /**
     * Builds one row per show key, in list order, and replaces mMoreInfoModels entirely. A row's
     * value comes from the indicator map first. If that is empty, it comes from the matching
     * mQuotation field for the six quote keys, and otherwise it is "--". Example: key "open" with
     * no indicator value and mQuotation.open "10.00" yields "10.00". With no show keys the list
     * ends up empty.
     */
    private void buildMoreInfoModels(QEngineSecuIndicatorModel carryModel){
        List<SDStockQZoneBizModel> modelList = new ArrayList<SDStockQZoneBizModel>();
        if(showKeys != null && showNames != null){
            for(int i = 0; i < showKeys.length; i++){
                String key = showKeys[i];
                SDStockQZoneBizModel model = new SDStockQZoneBizModel();
                model.mKey = key;
                model.mName = (String)showNames.get(key);

                if(carryModel != null && carryModel.mStrKeyValueMap != null){
                    QEngineFormatModel formatModel  = (QEngineFormatModel)carryModel.mStrKeyValueMap.get(key);
                    if(formatModel != null) {
                        model.mValue = formatModel.mFormatValue;
                    }
                }
                if(TextUtils.isEmpty(model.mValue)){
                    String value = "--";
                    // Without a quotation yet, every row whose indicator value is empty shows
                    // "--".
                    if(qzoneModel.mQuotation != null) {
                        if ("open".equals(key)) {
                            value = qzoneModel.mQuotation.open;
                        } else if ("lastClose".equals(key)) {
                            value = qzoneModel.mQuotation.lastClose;
                        } else if ("amount".equals(key)) {
                            value = qzoneModel.mQuotation.amount;
                        } else if ("high".equals(key)) {
                            value = qzoneModel.mQuotation.high;
                        } else if ("low".equals(key)) {
                            value = qzoneModel.mQuotation.low;
                        } else if ("volume".equals(key)) {
                            value = qzoneModel.mQuotation.volume;
                        }
                    }
                    model.mValue = value;
                }

                modelList.add(model);
            }
        }
        qzoneModel.mMoreInfoModels = modelList;
    }

    /**
     * Refreshes the info rows after a quotation push. With no rows yet, they are built from the
     * quotation alone. Otherwise only the six quote-backed keys are overwritten, so indicator
     * values on other keys are kept. The result is then cached and pushed to the info view.
     */
    private void updateQuotationInfo(){
        if(qzoneModel.mMoreInfoModels == null || qzoneModel.mMoreInfoModels.isEmpty()){
            buildMoreInfoModels(null);
        }else{
            for(int i = 0; i < qzoneModel.mMoreInfoModels.size(); i++){
                SDStockQZoneBizModel model = (SDStockQZoneBizModel)qzoneModel.mMoreInfoModels.get(i);
                // Rows without a key cannot be matched to a quote field, so they are left as they
                // are.
                if(model == null || TextUtils.isEmpty(model.mKey)){
                    continue;
                }
                String key = model.mKey;
                if("open".equals(key)){
                    model.mValue = qzoneModel.mQuotation.open;
                }else if("lastClose".equals(key)){
                    model.mValue = qzoneModel.mQuotation.lastClose;
                }else if("amount".equals(key)){
                    model.mValue = qzoneModel.mQuotation.amount;
                }else if("high".equals(key)){
                    model.mValue = qzoneModel.mQuotation.high;
                }else if("low".equals(key)){
                    model.mValue = qzoneModel.mQuotation.low;
                }else if("volume".equals(key)){
                    model.mValue = qzoneModel.mQuotation.volume;
                }
            }
        }
        StockDiskCacheManager.INSTANCE.putAndLog(cacheKey, qzoneModel);
        if(getHolder() != null) {
            getHolder().infoView.updateQuotationInfo(qzoneModel.mMoreInfoModels, detailsData, true);
        }
    }

    /**
     * Last market state and suspension status reported to the chart cells. These are the starting
     * values the first quotation is compared against.
     */
    private int marketState = -100;
    private String stockStatus = "-100";
    /**
     * A single intent reused for every state-change event; its extras are overwritten each time.
     */
    private Intent statusIntent = new Intent();

    /**
     * Shows the extended-session strip only for US stocks whose session is "0" or "2". The strip
     * shows a session label, the extended-session price and change colored by change status, and
     * the trade time. In every other case it is hidden. Key info is redrawn whenever a holder
     * exists, and the quote message is sent even with no holder.
     */
    private void updateQuotationView(SDStockQZoneModel qzoneModel){
        if(qzoneModel.mQuotation != null) {
            if(getHolder() != null){
                if (("0".equals(qzoneModel.mQuotation.stockSession) || "2".equals(qzoneModel.mQuotation.stockSession)) && QuotationTypeUtil.isUsMarket(detailsData.stockMarket)) {
                    CAS.setVisibilityIfChanged(getHolder().priceContainer, View.VISIBLE);
                    if (getHolder() != null && qzoneModel.mQuotation != null) {
                        String session = "";
                        if ("0".equals(qzoneModel.mQuotation.stockSession)) {
                            session = "盘前";
                        } else if ("2".equals(qzoneModel.mQuotation.stockSession)) {
                            session = "盘后";
                        }
                        CAS.setTextIfChanged(getHolder().timeText,session);
                        int nightColor = QuotationTextUtil.getTopBackgroundColor(mContext, qzoneModel.mQuotation.tradeCondPriceChangeStatus);
                        CAS.setTextColorIfChanged(getHolder().priceText, nightColor);
                        CAS.setTextColorIfChanged(getHolder().changeText, nightColor);
                        CAS.setTextColorIfChanged(getHolder().volumeText, nightColor);
                        CAS.setTextIfChanged(getHolder().priceText,qzoneModel.mQuotation.tradeCondPrice);
                        String priceChange = qzoneModel.mQuotation.tradeCondPriceChangeRatioAmount;
                        String priceChangePercent =  qzoneModel.mQuotation.tradeCondPriceChangeRatioRate;
                        // Status "1" adds a plus sign in front of both values, for example "0.52"
                        // becomes "+0.52". Empty values stay empty, so no lone sign is shown.
                        if (TextUtils.equals(qzoneModel.mQuotation.tradeCondPriceChangeStatus,"1")){
                            //如果是涨，正负号单独控制
                            priceChange = TextUtils.isEmpty(priceChange)?priceChange:"+"+priceChange;
                            priceChangePercent = TextUtils.isEmpty(priceChangePercent)?priceChangePercent:"+"+priceChangePercent;
                        }
                        CAS.setTextIfChanged(getHolder().changeText,priceChange);
                        CAS.setTextIfChanged(getHolder().volumeText,priceChangePercent);
                        // An empty time leaves the previous text in place rather than clearing it.
                        if (TextUtils.isEmpty(qzoneModel.mQuotation.tradeCondTime)) {
                            Logger.logInfo("AFWStockDetailQZoneView", "[stock_detail_info]", "......mQZoneMode.mQuotation.tradeCondTime is null");
                        } else {
                            CAS.setTextIfChanged(getHolder().turnoverText,qzoneModel.mQuotation.tradeCondTime);
                        }
                    }
                } else {
                    CAS.setVisibilityIfChanged(getHolder().priceContainer, View.GONE);
                }
                getHolder().infoView.updateKeyInfo(qzoneModel);
            }
            sendQuotationMessage(qzoneModel);
            //检测是否进行了状态切换，如果有切换，通知对应的数据源进行刷新
            if (marketState != qzoneModel.mMarketInfo.state
                    || (!TextUtils.equals(stockStatus,qzoneModel.mQuotation.status)
                    && !TextUtils.isEmpty(qzoneModel.mQuotation.status))){
                // Reached when the market state differs from the last one sent, or when the status
                // changed to a non-empty value. The new pair is stored so the same state does not
                // send events again.
                marketState = qzoneModel.mMarketInfo.state;
                stockStatus = qzoneModel.mQuotation.status;
                statusIntent.putExtra("market_state",qzoneModel.mMarketInfo.state);
                statusIntent.putExtra("stock_status",qzoneModel.mQuotation.status);
                // Both events carry the same intent. The intraday chart always gets one. The
                // five-day chart gets one only if its destination cell ID resolved to something
                // non-empty and the status is known.
                TransformerCellEvent timeSharing = new TransformerCellEvent(SDCellEventHelper.getValue(SDCellConstants.getTimeSharingCardType()),0,TransformerCellEvent.Action.ACTION_TRANSFER_DATA,"", statusIntent);
                TransformerCellEvent fiveTimeSharing = new TransformerCellEvent(SDCellEventHelper.getValue(SDCellConstants.getFiveDayMinuteChartCardType()),0,TransformerCellEvent.Action.ACTION_TRANSFER_DATA,"", statusIntent);
                mTransformerCellEventDispatcher.postEvent(timeSharing);
                if (!TextUtils.isEmpty(fiveTimeSharing.destCellID)
                        && !TextUtils.isEmpty(qzoneModel.mQuotation.status)) {
                    mTransformerCellEventDispatcher.postEvent(fiveTimeSharing);
                }
            }
        }
    }
    /**
     * Used for first paint and on request failure. It makes sure info rows exist and pushes them
     * to the view. Quotation and market info are replayed only when onCreate restored a cached
     * model, so an empty new model is not sent to the handler.
     */
    private void updateViews(StockInfoViewHolder holder){
        if(holder != null) {
            if(qzoneModel.mMoreInfoModels == null || qzoneModel.mMoreInfoModels.isEmpty()){
                buildMoreInfoModels(null);
            }
            holder.infoView.updateQuotationInfo(qzoneModel.mMoreInfoModels, detailsData, true);
            if (hasCachedModel) {
                updateQuotationView(qzoneModel);
                sendMarketInfoMessage(qzoneModel);
            }
        }
    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher dispatcher) {
        this.mTransformerCellEventDispatcher = dispatcher;
    }

    /**
     * Returns null both before the first onDisplay and after the holder has been collected; every
     * caller checks for that.
     */
    private StockInfoViewHolder getHolder() {
        return holderRef != null ? (StockInfoViewHolder) holderRef.get() : null;
    }

    /**
     * Fills an empty stock name from detailsData before sending. The handler receives what 0 with
     * the model under "QUO_INFO", and the message is sent even if the model is null.
     */
    private void sendQuotationMessage(SDStockQZoneModel model){

        if (model != null && model.mQuotation != null) {
            if (TextUtils.isEmpty(model.mQuotation.stockName) && !TextUtils.isEmpty(detailsData.stockName)){
                model.mQuotation.stockName = detailsData.stockName;
            }
        }
        Message msg = Message.obtain();
        msg.what = 0;
        Bundle qBundle = new Bundle();
        qBundle.putSerializable("QUO_INFO", model);
        msg.setData(qBundle);
        handler.sendMessage(msg);
    }

    /**
     * Sent as what 1 with the whole model under "MARKET_INFO", and only when market info exists.
     */
    private void sendMarketInfoMessage(SDStockQZoneModel model){

        if (model != null && model.mMarketInfo != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            Bundle qBundle = new Bundle();
            qBundle.putSerializable("MARKET_INFO", model);
            msg.setData(qBundle);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onRefresh() {
        QEngineSingleStrategy strategy = new QEngineSingleStrategy();
        strategy.setRefreshType(3);
        strategy.setDataType(1030);
        if (!isRealtime) {
            strategy.setEnduringType(6);
        }
        QEngineServer.getInstance().registerBatchData(stockCodes, "AFWStockDetailQZoneView", strategy, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume subscribes again, matching the unsubscribe in onPause.
        onRefresh();
    }

}
