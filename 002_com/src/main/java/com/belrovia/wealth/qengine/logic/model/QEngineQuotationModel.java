/*
 * Holds one security's quote as raw/format field pairs, so callers read one shape whether the
 * quote came from the quotation service or from a stored snapshot row. The QuotationPB constructor
 * delegates to initValue. initValue runs each string field of the message through
 * QEngineConstants.getFormatNumberStringArray, keeping element 0 as the raw value and element 1 as
 * the formatted one. Boxed numeric fields are null-checked and copied unchanged into both halves
 * of their pair. The APQStockSnapshot constructor copies raw and format values straight from the
 * row without recomputing anything. A null source in either constructor leaves every field at its
 * Java default: null strings, 0 for long and int.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshot;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;

/**
 * 内部数据结构，由于service-quotation和DB-table实体存储不一致 转换步骤太多，统一将对象转换为该对象
 *
 */
public class QEngineQuotationModel extends QEngineBaseModel {

	/**
	 * Each value is stored twice: the plain field holds the source value and its format-prefixed
	 * twin holds the display form, both filled together by either constructor.
	 */
	public String symbol;
	public String formatSymbol;
    public String name;
    public String formatName;
    public String timeZone;
    public String formatTimeZone;

    /**
     * These long pairs have no formatting step. When the source value is absent they stay 0, and
     * when present both halves hold the same number.
     */
    public long date;
    public long formatDate;
    public long prePostTradeDate;
    public long formatPrePostTradeDate;
    /**
     * Unlike the other fields, openMarketDate has no format twin. Both constructors set only this
     * single field.
     */
    public long openMarketDate;

    public String lastClose;
    public String formatLastClose;
    public String avgVolume;
    public String formatAvgVolume;
    public String open;
    public String formatOpen;
    public String high;
    public String formatHigh;
    public String low;
    public String formatLow;

    public String price;
    public String formatPrice;
    public String close;
    public String formatClose;
    public String amount;
    public String formatAmount;
    public String volume;
    public String formatVolume;
    public String priceChangeAmount;
    public String formatPriceChangeAmount;
    public String priceChangePercent;
    public String formatPriceChangePercent;

    // 停复牌
    public String tradingStatus;
    public String formatTradingStatus;
    public String tradingStatusNotice;
    public String formatTradingStatusNotice;

    // 当前交易状态
    public String currentTradingStatus;
    public String formatCurrentTradingStatus;
    public String currentTradingStatusNotice;
    public String formatCurrentTradingStatusNotice;

    // ETF
    public String iopv;
    public String formatIopv;
    public String iopvTm1;
    public String formatIopvTm1;

    // LOF
    public String lastAvrgPrice;
    public String formatLastAvrgPrice;
    public String weightAvrgPrice;
    public String formatWeightAvrgPrice;
    public String positionAmount;
    public String formatPositionAmount;

    public String upPrice;
    public String formatUpPrice;
    public String downPrice;
    public String formatDownPrice;
    public String suspensionStatus;
    public String formatSuspensionStatus;
    public String stockId;
    public String formatStockId;

    public String prePostMarketStatus;
    public String formatPrePostMarketStatus;
    public String prePostMarketPrice;
    public String formatPrePostMarketPrice;
    public String prePostMarketPriceChange;
    public String formatPrePostMarketPriceChange;
    public String prePostMarketChangeRatio;
    public String formatPrePostMarketChangeRatio;
    /**
     * These int pairs default to 0 whenever the service message leaves them unset. The raw and
     * format halves always end up equal when built from a QuotationPB.
     */
    public int prePostMarketChangeStatus;
    public int formatPrePostMarketChangeStatus;
    public int priceChangeStatus;
    public int formatPriceChangeStatus;

    /**
     * Leaves every field at its default (null or 0) for callers that fill the public fields by
     * hand.
     */
    public QEngineQuotationModel() {

    };

    /**
     * 通过service-quotation 中quotationPB构造
     *
     * @param quotationPB
     */
    public QEngineQuotationModel(QuotationPB quotationPB) {
        // A null message skips initValue entirely, so the model stays at defaults instead of
        // throwing.
        if (null != quotationPB) {
        	initValue(quotationPB);
        }
    }

    /**
     * Fills every field from the service message. The order of the steps has no effect, because
     * each pair depends only on its own source field. The shared values array is overwritten by
     * each call, so each pair must be assigned before the next call replaces it.
     */
    private void initValue(QuotationPB quotationPB) {
        // Element 0 of the returned array goes to the raw field and element 1 to the format field.
        // The same two-index pattern repeats for every string field below.
        String[] values = QEngineConstants.getFormatNumberStringArray(quotationPB.symbol);
        this.symbol = values[0];
        this.formatSymbol=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.name);
        this.name = values[0];
        this.formatName=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.timeZone);
        this.timeZone = values[0];
        this.formatTimeZone=values[1];
        // quotationPB.date is a boxed value, and auto-unboxing a null would throw
        // NullPointerException, so a missing date leaves date and formatDate at 0. For example,
        // date 1 gives date = formatDate = 1.
        if (null != quotationPB.date) {
            this.date = quotationPB.date;
            this.formatDate=this.date;
        }
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.lastClose);
        this.lastClose = values[0];
        this.formatLastClose=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.avgVolume);
        this.avgVolume = values[0];
        this.formatAvgVolume=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.open);
        this.open = values[0];
        this.formatOpen=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.high);
        this.high = values[0];
        this.formatHigh=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.low);
        this.low = values[0];
        this.formatLow=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.price);
        this.price = values[0];
        this.formatPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.close);
        this.close = values[0];
        this.formatClose=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.amount);
        this.amount = values[0];
        this.formatAmount=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.volume);
        this.volume = values[0];
        this.formatVolume=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.priceChangeAmount);
        this.priceChangeAmount = values[0];
        this.formatPriceChangeAmount=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.priceChangePercent);
        this.priceChangePercent = values[0];
        this.formatPriceChangePercent=values[1];
        // The status and notice strings pass through the same formatting helper as prices. They
        // get no separate handling.
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.tradingStatus);
        this.tradingStatus = values[0];
        this.formatTradingStatus=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.tradingStatusNotice);
        this.tradingStatusNotice = values[0];
        this.formatTradingStatusNotice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.currentTradingStatus);
        this.currentTradingStatus = values[0];
        this.formatCurrentTradingStatus=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.currentTradingStatusNotice);
        this.currentTradingStatusNotice = values[0];
        this.formatCurrentTradingStatusNotice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.iopv);
        this.iopv = values[0];
        this.formatIopv=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.iopvTm1);
        this.iopvTm1 = values[0];
        this.formatIopvTm1=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.weightAvrgPrice);
        this.weightAvrgPrice = values[0];
        this.formatWeightAvrgPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.lastAvrgPrice);
        this.lastAvrgPrice = values[0];
        this.formatLastAvrgPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.positionAmount);
        this.positionAmount = values[0];
        this.formatPositionAmount=values[1];

        // The up/down price, suspension and stock id fields follow the same raw/format split as
        // the prices above.
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.upPrice);
        this.upPrice = values[0];
        this.formatUpPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.downPrice);
        this.downPrice = values[0];
        this.formatDownPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.suspensionStatus);
        this.suspensionStatus = values[0];
        this.formatSuspensionStatus=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.stockId);
        this.stockId = values[0];
        this.formatStockId=values[1];

        values = QEngineConstants.getFormatNumberStringArray(quotationPB.prePostMarketStatus);
        this.prePostMarketStatus = values[0];
        this.formatPrePostMarketStatus=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.prePostMarketPrice);
        this.prePostMarketPrice = values[0];
        this.formatPrePostMarketPrice=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.prePostMarketPriceChange);
        this.prePostMarketPriceChange = values[0];
        this.formatPrePostMarketPriceChange=values[1];
        values = QEngineConstants.getFormatNumberStringArray(quotationPB.prePostMarketChangeRatio);
        this.prePostMarketChangeRatio = values[0];
        this.formatPrePostMarketChangeRatio=values[1];
        // Unlike date, the null case here writes 0 to both fields explicitly. A null status yields
        // 0/0, and a status of 2 yields 2/2.
        if(null == quotationPB.prePostMarketChangeStatus){
        	this.prePostMarketChangeStatus = 0;
        	this.formatPrePostMarketChangeStatus = 0;
        }else{
        	this.prePostMarketChangeStatus = quotationPB.prePostMarketChangeStatus;
        	this.formatPrePostMarketChangeStatus=this.prePostMarketChangeStatus;
        }
        // Same null-to-0 rule as prePostMarketChangeStatus, applied to the regular-session change
        // status.
        if(null == quotationPB.priceChangeStatus){
        	this.priceChangeStatus = 0;
        	this.formatPriceChangeStatus = 0;
        }else{
        	this.priceChangeStatus = quotationPB.priceChangeStatus;
        	this.formatPriceChangeStatus=this.priceChangeStatus;
        }
        // Same boxed null check as date, so an unset pre/post trade date leaves both halves at 0.
        if (null != quotationPB.prePostTradeDate) {
            this.prePostTradeDate = quotationPB.prePostTradeDate;
            this.formatPrePostTradeDate=this.prePostTradeDate;
        }
        // Any exception thrown while reading or unboxing openMarketDate is caught and resets the
        // field to 0L. A failure here therefore cannot abort construction after every other field
        // has been filled.
        try {
            if (null != quotationPB.openMarketDate) {
                this.openMarketDate = quotationPB.openMarketDate;
            }
        } catch (Exception e) {
        	this.openMarketDate = 0L;
        }
    }

    /**
     * 通过DB-table中APQStockSnapshot 构造
     *
     * @param qStockSnapshot
     */
    public QEngineQuotationModel(APQStockSnapshot qStockSnapshot) {
        // A null row leaves every field at its default, the same as the null-message case of the
        // other constructor.
        if (null != qStockSnapshot) {
        	// Format values come from the stored row rather than through
        	// getFormatNumberStringArray. The model therefore shows whatever display form was
        	// persisted with the snapshot.
        	this.symbol = qStockSnapshot.symbol;
        	this.formatSymbol=qStockSnapshot.formatSymbol;
        	this.name = qStockSnapshot.name;
        	this.formatName=qStockSnapshot.formatName;
        	this.timeZone = qStockSnapshot.timeZone;
        	this.formatTimeZone=qStockSnapshot.formatTimeZone;
        	// The row's date fields are assigned directly, with no null check.
        	this.date = qStockSnapshot.date;
        	this.formatDate=qStockSnapshot.formatDate;
        	this.lastClose = qStockSnapshot.lastClose;
        	this.formatLastClose=qStockSnapshot.formatLastClose;
        	this.avgVolume = qStockSnapshot.avgVolume;
        	this.formatAvgVolume=qStockSnapshot.formatAvgVolume;
        	this.open = qStockSnapshot.open;
        	this.formatOpen=qStockSnapshot.formatOpen;
        	this.high = qStockSnapshot.high;
        	this.formatHigh=qStockSnapshot.formatHigh;
        	this.low = qStockSnapshot.low;
        	this.formatLow=qStockSnapshot.formatLow;
        	this.price = qStockSnapshot.price;
        	this.formatPrice=qStockSnapshot.formatPrice;
        	this.close = qStockSnapshot.close;
        	this.formatClose=qStockSnapshot.formatClose;
        	this.amount = qStockSnapshot.amount;
        	this.formatAmount=qStockSnapshot.formatAmount;
        	this.volume = qStockSnapshot.volume;
        	this.formatVolume=qStockSnapshot.formatVolume;
        	this.priceChangeAmount = qStockSnapshot.priceChangeAmount;
        	this.formatPriceChangeAmount=qStockSnapshot.formatPriceChangeAmount;
        	this.priceChangePercent = qStockSnapshot.priceChangePercent;
        	this.formatPriceChangePercent=qStockSnapshot.formatPriceChangePercent;
        	this.tradingStatus = qStockSnapshot.tradingStatus;
        	this.formatTradingStatus=qStockSnapshot.formatTradingStatus;
        	this.tradingStatusNotice = qStockSnapshot.tradingStatusNotice;
        	this.formatTradingStatusNotice=qStockSnapshot.formatTradingStatusNotice;
        	this.currentTradingStatus = qStockSnapshot.currentTradingStatus;
        	this.formatCurrentTradingStatus=qStockSnapshot.formatCurrentTradingStatus;
            this.currentTradingStatusNotice = qStockSnapshot.currentTradingStatusNotice;
            this.formatCurrentTradingStatusNotice= qStockSnapshot.formatCurrentTradingStatusNotice;
            this.iopv = qStockSnapshot.iopv;
            this.formatIopv=qStockSnapshot.formatIopv;
            this.iopvTm1 = qStockSnapshot.iopvTm1;
            this.formatIopvTm1=qStockSnapshot.formatIopvTm1;
            this.weightAvrgPrice = qStockSnapshot.weightAvrgPrice;
            this.formatWeightAvrgPrice=qStockSnapshot.formatWeightAvrgPrice;
            this.lastAvrgPrice = qStockSnapshot.lastAvrgPrice;
            this.formatLastAvrgPrice=qStockSnapshot.formatLastAvrgPrice;
            this.positionAmount = qStockSnapshot.positionAmount;
            this.formatPositionAmount=qStockSnapshot.formatPositionAmount;
            this.upPrice = qStockSnapshot.upPrice;
            this.formatUpPrice=qStockSnapshot.formatUpPrice;
            this.downPrice = qStockSnapshot.downPrice;
            this.formatDownPrice=qStockSnapshot.formatDownPrice;
            this.suspensionStatus = qStockSnapshot.suspensionStatus;
            this.formatSuspensionStatus=qStockSnapshot.formatSuspensionStatus;
            this.stockId = qStockSnapshot.stockId;
            this.formatStockId=qStockSnapshot.formatStockId;
            this.prePostMarketStatus = qStockSnapshot.prePostMarketStatus;
            this.formatPrePostMarketStatus=qStockSnapshot.formatPrePostMarketStatus;
            this.prePostMarketPrice = qStockSnapshot.prePostMarketPrice;
            this.formatPrePostMarketPrice=qStockSnapshot.formatPrePostMarketPrice;
            this.prePostMarketPriceChange = qStockSnapshot.prePostMarketPriceChange;
            this.formatPrePostMarketPriceChange=qStockSnapshot.formatPrePostMarketPriceChange;
            this.prePostMarketChangeRatio = qStockSnapshot.prePostMarketChangeRatio;
            this.formatPrePostMarketChangeRatio=qStockSnapshot.formatPrePostMarketChangeRatio;
            // The int status pairs are copied as stored. Unlike the service path, no 0
            // substitution happens here.
            this.prePostMarketChangeStatus = qStockSnapshot.prePostMarketChangeStatus;
            this.formatPrePostMarketChangeStatus=qStockSnapshot.formatPrePostMarketChangeStatus;
            this.priceChangeStatus = qStockSnapshot.priceChangeStatus;
            this.formatPriceChangeStatus=qStockSnapshot.formatPriceChangeStatus;
            this.prePostTradeDate = qStockSnapshot.prePostTradeDate;
            this.formatPrePostTradeDate=qStockSnapshot.formatPrePostTradeDate;
            // Only the single openMarketDate value is copied, matching the field's lack of a
            // format twin.
            this.openMarketDate = qStockSnapshot.openMarketDate;
        }
    }
}
