/*
 * Holds one security quote as a Wire protobuf message made of 36 public nullable fields, each
 * paired with a DEFAULT_ value and a TAG_ field number. A caller fills it one value at a time
 * through fillTagValue, which picks the field by tag number and casts the value to that field's
 * type, or writes the public fields directly. equals and hashCode both walk the fields in tag
 * order from 1 to 36. hashCode keeps its result in the hashCode field inherited from Message, so
 * fields must hold their final values before hashCode is first called. The copy constructor gives
 * a second instance that refers to the same field values.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

public final class QuotationPB extends Message {
    /**
     * Per-field default values. Nothing in this class assigns them: a new instance starts with
     * every field null, so for equals and hashCode a null field and a field holding its default
     * are different states.
     */
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_AVGVOLUME = "";
    public static final String DEFAULT_CLOSE = "";
    public static final String DEFAULT_CURRENTTRADINGSTATUS = "";
    public static final String DEFAULT_CURRENTTRADINGSTATUSNOTICE = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_DOWNPRICE = "";
    public static final String DEFAULT_HIGH = "";
    public static final String DEFAULT_IOPV = "";
    public static final String DEFAULT_IOPVTM1 = "";
    public static final String DEFAULT_LASTAVRGPRICE = "";
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_LOW = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_OPEN = "";
    public static final Long DEFAULT_OPENMARKETDATE = 0L;
    public static final String DEFAULT_POSITIONAMOUNT = "";
    public static final String DEFAULT_PREPOSTMARKETCHANGERATIO = "";
    public static final Integer DEFAULT_PREPOSTMARKETCHANGESTATUS = 0;
    public static final String DEFAULT_PREPOSTMARKETPRICE = "";
    public static final String DEFAULT_PREPOSTMARKETPRICECHANGE = "";
    public static final String DEFAULT_PREPOSTMARKETSTATUS = "";
    public static final Long DEFAULT_PREPOSTTRADEDATE = 0L;
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICECHANGEAMOUNT = "";
    public static final String DEFAULT_PRICECHANGEPERCENT = "";
    public static final Integer DEFAULT_PRICECHANGESTATUS = 0;
    public static final String DEFAULT_STOCKID = "";
    public static final String DEFAULT_SUSPENSIONSTATUS = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_TIMEZONE = "";
    public static final String DEFAULT_TRADINGSTATUS = "";
    public static final String DEFAULT_TRADINGSTATUSNOTICE = "";
    public static final String DEFAULT_UPPRICE = "";
    public static final String DEFAULT_VOLUME = "";
    public static final String DEFAULT_WEIGHTAVRGPRICE = "";
    /**
     * Protobuf field numbers. Each one matches a case label in fillTagValue, and equals and
     * hashCode visit fields in ascending order of these numbers, not in the alphabetical order
     * used for these declarations. Renumbering a tag means changing its case label too.
     */
    public static final int TAG_AMOUNT = 12;
    public static final int TAG_AVGVOLUME = 6;
    public static final int TAG_CLOSE = 11;
    public static final int TAG_CURRENTTRADINGSTATUS = 18;
    public static final int TAG_CURRENTTRADINGSTATUSNOTICE = 19;
    public static final int TAG_DATE = 4;
    public static final int TAG_DOWNPRICE = 26;
    public static final int TAG_HIGH = 8;
    public static final int TAG_IOPV = 20;
    public static final int TAG_IOPVTM1 = 21;
    public static final int TAG_LASTAVRGPRICE = 23;
    public static final int TAG_LASTCLOSE = 5;
    public static final int TAG_LOW = 9;
    public static final int TAG_NAME = 2;
    public static final int TAG_OPEN = 7;
    public static final int TAG_OPENMARKETDATE = 36;
    public static final int TAG_POSITIONAMOUNT = 24;
    public static final int TAG_PREPOSTMARKETCHANGERATIO = 33;
    public static final int TAG_PREPOSTMARKETCHANGESTATUS = 34;
    public static final int TAG_PREPOSTMARKETPRICE = 31;
    public static final int TAG_PREPOSTMARKETPRICECHANGE = 32;
    public static final int TAG_PREPOSTMARKETSTATUS = 29;
    public static final int TAG_PREPOSTTRADEDATE = 30;
    public static final int TAG_PRICE = 10;
    public static final int TAG_PRICECHANGEAMOUNT = 14;
    public static final int TAG_PRICECHANGEPERCENT = 15;
    public static final int TAG_PRICECHANGESTATUS = 35;
    public static final int TAG_STOCKID = 28;
    public static final int TAG_SUSPENSIONSTATUS = 27;
    public static final int TAG_SYMBOL = 1;
    public static final int TAG_TIMEZONE = 3;
    public static final int TAG_TRADINGSTATUS = 16;
    public static final int TAG_TRADINGSTATUSNOTICE = 17;
    public static final int TAG_UPPRICE = 25;
    public static final int TAG_VOLUME = 13;
    public static final int TAG_WEIGHTAVRGPRICE = 22;
    /**
     * Message fields, all public and mutable; null means the field was never set. Prices, amounts
     * and ratios are carried as String, so this class does no numeric parsing or rounding.
     */
    public String amount;
    public String avgVolume;
    public String close;
    public String currentTradingStatus;
    public String currentTradingStatusNotice;
    /**
     * One of three Long fields, with prePostTradeDate and openMarketDate; fillTagValue casts the
     * values for their tags 4, 30 and 36 to Long.
     */
    public Long date;
    public String downPrice;
    public String high;
    public String iopv;
    public String iopvTm1;
    public String lastAvrgPrice;
    public String lastClose;
    public String low;
    public String name;
    public String open;
    public Long openMarketDate;
    public String positionAmount;
    public String prePostMarketChangeRatio;
    /**
     * prePostMarketChangeStatus and priceChangeStatus are the only Integer fields, filled from
     * tags 34 and 35.
     */
    public Integer prePostMarketChangeStatus;
    public String prePostMarketPrice;
    public String prePostMarketPriceChange;
    public String prePostMarketStatus;
    public Long prePostTradeDate;
    public String price;
    public String priceChangeAmount;
    public String priceChangePercent;
    public Integer priceChangeStatus;
    public String stockId;
    public String suspensionStatus;
    public String symbol;
    public String timeZone;
    public String tradingStatus;
    public String tradingStatusNotice;
    public String upPrice;
    public String volume;
    public String weightAvrgPrice;

    /**
     * Leaves every field null, ready to be filled through fillTagValue or by direct field writes.
     */
    public QuotationPB() {
    }

    /**
     * Copies each of the 36 field references from the given message. String, Long and Integer are
     * immutable, so a shared value cannot change under either instance; only a later field
     * assignment on one instance makes the two differ.
     */
    public QuotationPB(QuotationPB quotationPB) {
        super();
        // A null source is allowed and yields the same all-null instance as the no-argument
        // constructor.
        if (quotationPB != null) {
            this.symbol = quotationPB.symbol;
            this.name = quotationPB.name;
            this.timeZone = quotationPB.timeZone;
            this.date = quotationPB.date;
            this.lastClose = quotationPB.lastClose;
            this.avgVolume = quotationPB.avgVolume;
            this.open = quotationPB.open;
            this.high = quotationPB.high;
            this.low = quotationPB.low;
            this.price = quotationPB.price;
            this.close = quotationPB.close;
            this.amount = quotationPB.amount;
            this.volume = quotationPB.volume;
            this.priceChangeAmount = quotationPB.priceChangeAmount;
            this.priceChangePercent = quotationPB.priceChangePercent;
            this.tradingStatus = quotationPB.tradingStatus;
            this.tradingStatusNotice = quotationPB.tradingStatusNotice;
            this.currentTradingStatus = quotationPB.currentTradingStatus;
            this.currentTradingStatusNotice = quotationPB.currentTradingStatusNotice;
            this.iopv = quotationPB.iopv;
            this.iopvTm1 = quotationPB.iopvTm1;
            this.weightAvrgPrice = quotationPB.weightAvrgPrice;
            this.lastAvrgPrice = quotationPB.lastAvrgPrice;
            this.positionAmount = quotationPB.positionAmount;
            this.upPrice = quotationPB.upPrice;
            this.downPrice = quotationPB.downPrice;
            this.suspensionStatus = quotationPB.suspensionStatus;
            this.stockId = quotationPB.stockId;
            this.prePostMarketStatus = quotationPB.prePostMarketStatus;
            this.prePostTradeDate = quotationPB.prePostTradeDate;
            this.prePostMarketPrice = quotationPB.prePostMarketPrice;
            this.prePostMarketPriceChange = quotationPB.prePostMarketPriceChange;
            this.prePostMarketChangeRatio = quotationPB.prePostMarketChangeRatio;
            this.prePostMarketChangeStatus = quotationPB.prePostMarketChangeStatus;
            this.priceChangeStatus = quotationPB.priceChangeStatus;
            this.openMarketDate = quotationPB.openMarketDate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-reference shortcut. The instanceof test below also returns false for null, since
        // null is never an instance of any type.
        if (obj == this) {
            return true;
        }
        // The class is final, so this test accepts only QuotationPB itself, which keeps equality
        // symmetric.
        if (!(obj instanceof QuotationPB)) {
            return false;
        }
        QuotationPB quotationPB = (QuotationPB) obj;
        // Compares field by field in tag order with the inherited two-argument equals helper,
        // stopping at the first mismatch. All 36 fields must match, so two quotes with the same
        // symbol but a different price are unequal. The cached hash plays no part here.
        return equals(this.symbol, quotationPB.symbol) && equals(this.name, quotationPB.name) && equals(this.timeZone, quotationPB.timeZone) && equals(this.date, quotationPB.date) && equals(this.lastClose, quotationPB.lastClose) && equals(this.avgVolume, quotationPB.avgVolume) && equals(this.open, quotationPB.open) && equals(this.high, quotationPB.high) && equals(this.low, quotationPB.low) && equals(this.price, quotationPB.price) && equals(this.close, quotationPB.close) && equals(this.amount, quotationPB.amount) && equals(this.volume, quotationPB.volume) && equals(this.priceChangeAmount, quotationPB.priceChangeAmount) && equals(this.priceChangePercent, quotationPB.priceChangePercent) && equals(this.tradingStatus, quotationPB.tradingStatus) && equals(this.tradingStatusNotice, quotationPB.tradingStatusNotice) && equals(this.currentTradingStatus, quotationPB.currentTradingStatus) && equals(this.currentTradingStatusNotice, quotationPB.currentTradingStatusNotice) && equals(this.iopv, quotationPB.iopv) && equals(this.iopvTm1, quotationPB.iopvTm1) && equals(this.weightAvrgPrice, quotationPB.weightAvrgPrice) && equals(this.lastAvrgPrice, quotationPB.lastAvrgPrice) && equals(this.positionAmount, quotationPB.positionAmount) && equals(this.upPrice, quotationPB.upPrice) && equals(this.downPrice, quotationPB.downPrice) && equals(this.suspensionStatus, quotationPB.suspensionStatus) && equals(this.stockId, quotationPB.stockId) && equals(this.prePostMarketStatus, quotationPB.prePostMarketStatus) && equals(this.prePostTradeDate, quotationPB.prePostTradeDate) && equals(this.prePostMarketPrice, quotationPB.prePostMarketPrice) && equals(this.prePostMarketPriceChange, quotationPB.prePostMarketPriceChange) && equals(this.prePostMarketChangeRatio, quotationPB.prePostMarketChangeRatio) && equals(this.prePostMarketChangeStatus, quotationPB.prePostMarketChangeStatus) && equals(this.priceChangeStatus, quotationPB.priceChangeStatus) && equals(this.openMarketDate, quotationPB.openMarketDate);
    }

    /**
     * Sets the field whose field number is tag to obj and returns this, so calls can be chained.
     * obj must have the field's type (Long for tags 4, 30 and 36, Integer for 34 and 35, String
     * for the rest), or the cast throws ClassCastException. A null obj clears the field. A tag
     * outside 1 to 36 matches no case and leaves the message unchanged without error. This method
     * does not reset the cached hash.
     */
    public final QuotationPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.symbol = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.timeZone = (String) obj;
                break;
            // The cast does not widen, so passing Integer 20240 for tag 4 throws
            // ClassCastException even though the number would fit in a Long.
            case 4:
                this.date = (Long) obj;
                break;
            case 5:
                this.lastClose = (String) obj;
                break;
            case 6:
                this.avgVolume = (String) obj;
                break;
            case 7:
                this.open = (String) obj;
                break;
            case 8:
                this.high = (String) obj;
                break;
            case 9:
                this.low = (String) obj;
                break;
            case 10:
                this.price = (String) obj;
                break;
            case 11:
                this.close = (String) obj;
                break;
            case 12:
                this.amount = (String) obj;
                break;
            case 13:
                this.volume = (String) obj;
                break;
            case 14:
                this.priceChangeAmount = (String) obj;
                break;
            case 15:
                this.priceChangePercent = (String) obj;
                break;
            case 16:
                this.tradingStatus = (String) obj;
                break;
            case 17:
                this.tradingStatusNotice = (String) obj;
                break;
            case 18:
                this.currentTradingStatus = (String) obj;
                break;
            case 19:
                this.currentTradingStatusNotice = (String) obj;
                break;
            case 20:
                this.iopv = (String) obj;
                break;
            case 21:
                this.iopvTm1 = (String) obj;
                break;
            case 22:
                this.weightAvrgPrice = (String) obj;
                break;
            case 23:
                this.lastAvrgPrice = (String) obj;
                break;
            case 24:
                this.positionAmount = (String) obj;
                break;
            case 25:
                this.upPrice = (String) obj;
                break;
            case 26:
                this.downPrice = (String) obj;
                break;
            case 27:
                this.suspensionStatus = (String) obj;
                break;
            case 28:
                this.stockId = (String) obj;
                break;
            case 29:
                this.prePostMarketStatus = (String) obj;
                break;
            case 30:
                this.prePostTradeDate = (Long) obj;
                break;
            case 31:
                this.prePostMarketPrice = (String) obj;
                break;
            case 32:
                this.prePostMarketPriceChange = (String) obj;
                break;
            case 33:
                this.prePostMarketChangeRatio = (String) obj;
                break;
            // Tags 34 and 35 take Integer, so a Long value here throws at the cast.
            case 34:
                this.prePostMarketChangeStatus = (Integer) obj;
                break;
            case 35:
                this.priceChangeStatus = (Integer) obj;
                break;
            case 36:
                this.openMarketDate = (Long) obj;
                break;
        }
        return this;
    }

    /**
     * Computes a base-37 polynomial over all 36 fields in tag order. It starts from symbol's hash;
     * each step adds the next field's hash (0 when null) to the running value and multiplies by
     * 37; openMarketDate's hash is added last, with no multiply. The int arithmetic wraps on
     * overflow, and that wrapped value is the result. With only symbol set to hash h, the result
     * is h * 37^35 wrapped to int.
     */
    @Override
    public final int hashCode() {
        int nameHash;
        int timeZoneHash;
        int dateHash;
        int lastCloseHash;
        int avgVolumeHash;
        int openHash;
        int highHash;
        // lowHash and openMarketDateHash start at 0 because their null branches below assign
        // nothing; the other hash locals are set on both branches.
        int lowHash = 0;
        int openMarketDateHash = 0;
        // this.hashCode is the cache inherited from Message, and 0 is read as not yet computed.
        int result = this.hashCode;
        // When the computed hash is itself 0, as it is for an all-null message, the cache never
        // takes hold and the full computation reruns on every call.
        if (result == 0) {
            int symbolHash = this.symbol != null ? this.symbol.hashCode() : 0;
            // symbol is the first term, so its hash is multiplied by 37 once here and once at each
            // later step: 35 times in all.
            int afterSymbol = symbolHash * 37;
            if (this.name != null) {
                nameHash = this.name.hashCode();
            } else {
                nameHash = 0;
            }
            int afterName = (nameHash + afterSymbol) * 37;
            if (this.timeZone != null) {
                timeZoneHash = this.timeZone.hashCode();
            } else {
                timeZoneHash = 0;
            }
            int afterTimeZone = (timeZoneHash + afterName) * 37;
            if (this.date != null) {
                dateHash = this.date.hashCode();
            } else {
                dateHash = 0;
            }
            int afterDate = (dateHash + afterTimeZone) * 37;
            if (this.lastClose != null) {
                lastCloseHash = this.lastClose.hashCode();
            } else {
                lastCloseHash = 0;
            }
            int afterLastClose = (lastCloseHash + afterDate) * 37;
            if (this.avgVolume != null) {
                avgVolumeHash = this.avgVolume.hashCode();
            } else {
                avgVolumeHash = 0;
            }
            int afterAvgVolume = (avgVolumeHash + afterLastClose) * 37;
            if (this.open != null) {
                openHash = this.open.hashCode();
            } else {
                openHash = 0;
            }
            int afterOpen = (openHash + afterAvgVolume) * 37;
            if (this.high != null) {
                highHash = this.high.hashCode();
            } else {
                highHash = 0;
            }
            int afterHigh = (highHash + afterOpen) * 37;
            if (this.low != null) {
                lowHash = this.low.hashCode();
            }
            int afterLow = (lowHash + afterHigh) * 37;
            int priceHash = this.price != null ? this.price.hashCode() : 0;
            int afterPrice = (priceHash + afterLow) * 37;
            int closeHash = this.close != null ? this.close.hashCode() : 0;
            int afterClose = (closeHash + afterPrice) * 37;
            int amountHash = this.amount != null ? this.amount.hashCode() : 0;
            int afterAmount = (amountHash + afterClose) * 37;
            int volumeHash = this.volume != null ? this.volume.hashCode() : 0;
            int afterVolume = (volumeHash + afterAmount) * 37;
            int priceChangeAmountHash = this.priceChangeAmount != null ? this.priceChangeAmount.hashCode() : 0;
            int afterPriceChangeAmount = (priceChangeAmountHash + afterVolume) * 37;
            int priceChangePercentHash = this.priceChangePercent != null ? this.priceChangePercent.hashCode() : 0;
            int afterPriceChangePercent = (priceChangePercentHash + afterPriceChangeAmount) * 37;
            int tradingStatusHash = this.tradingStatus != null ? this.tradingStatus.hashCode() : 0;
            int afterTradingStatus = (tradingStatusHash + afterPriceChangePercent) * 37;
            int tradingStatusNoticeHash = this.tradingStatusNotice != null ? this.tradingStatusNotice.hashCode() : 0;
            int afterTradingStatusNotice = (tradingStatusNoticeHash + afterTradingStatus) * 37;
            int currentTradingStatusHash = this.currentTradingStatus != null ? this.currentTradingStatus.hashCode() : 0;
            int afterCurrentTradingStatus = (currentTradingStatusHash + afterTradingStatusNotice) * 37;
            int currentTradingStatusNoticeHash = this.currentTradingStatusNotice != null ? this.currentTradingStatusNotice.hashCode() : 0;
            int afterCurrentTradingStatusNotice = (currentTradingStatusNoticeHash + afterCurrentTradingStatus) * 37;
            int iopvHash = this.iopv != null ? this.iopv.hashCode() : 0;
            int afterIopv = (iopvHash + afterCurrentTradingStatusNotice) * 37;
            int iopvTm1Hash = this.iopvTm1 != null ? this.iopvTm1.hashCode() : 0;
            int afterIopvTm1 = (iopvTm1Hash + afterIopv) * 37;
            int weightAvrgPriceHash = this.weightAvrgPrice != null ? this.weightAvrgPrice.hashCode() : 0;
            int afterWeightAvrgPrice = (weightAvrgPriceHash + afterIopvTm1) * 37;
            int lastAvrgPriceHash = this.lastAvrgPrice != null ? this.lastAvrgPrice.hashCode() : 0;
            int afterLastAvrgPrice = (lastAvrgPriceHash + afterWeightAvrgPrice) * 37;
            int positionAmountHash = this.positionAmount != null ? this.positionAmount.hashCode() : 0;
            int afterPositionAmount = (positionAmountHash + afterLastAvrgPrice) * 37;
            int upPriceHash = this.upPrice != null ? this.upPrice.hashCode() : 0;
            int afterUpPrice = (upPriceHash + afterPositionAmount) * 37;
            int downPriceHash = this.downPrice != null ? this.downPrice.hashCode() : 0;
            int afterDownPrice = (downPriceHash + afterUpPrice) * 37;
            int suspensionStatusHash = this.suspensionStatus != null ? this.suspensionStatus.hashCode() : 0;
            int afterSuspensionStatus = (suspensionStatusHash + afterDownPrice) * 37;
            int stockIdHash = this.stockId != null ? this.stockId.hashCode() : 0;
            int afterStockId = (stockIdHash + afterSuspensionStatus) * 37;
            int prePostMarketStatusHash = this.prePostMarketStatus != null ? this.prePostMarketStatus.hashCode() : 0;
            int afterPrePostMarketStatus = (prePostMarketStatusHash + afterStockId) * 37;
            int prePostTradeDateHash = this.prePostTradeDate != null ? this.prePostTradeDate.hashCode() : 0;
            int afterPrePostTradeDate = (prePostTradeDateHash + afterPrePostMarketStatus) * 37;
            int prePostMarketPriceHash = this.prePostMarketPrice != null ? this.prePostMarketPrice.hashCode() : 0;
            int afterPrePostMarketPrice = (prePostMarketPriceHash + afterPrePostTradeDate) * 37;
            int prePostMarketPriceChangeHash = this.prePostMarketPriceChange != null ? this.prePostMarketPriceChange.hashCode() : 0;
            int afterPrePostMarketPriceChange = (prePostMarketPriceChangeHash + afterPrePostMarketPrice) * 37;
            int prePostMarketChangeRatioHash = this.prePostMarketChangeRatio != null ? this.prePostMarketChangeRatio.hashCode() : 0;
            int afterPrePostMarketChangeRatio = (prePostMarketChangeRatioHash + afterPrePostMarketPriceChange) * 37;
            int prePostMarketChangeStatusHash = this.prePostMarketChangeStatus != null ? this.prePostMarketChangeStatus.hashCode() : 0;
            int afterPrePostMarketChangeStatus = (prePostMarketChangeStatusHash + afterPrePostMarketChangeRatio) * 37;
            int priceChangeStatusHash = this.priceChangeStatus != null ? this.priceChangeStatus.hashCode() : 0;
            int afterPriceChangeStatus = (priceChangeStatusHash + afterPrePostMarketChangeStatus) * 37;
            if (this.openMarketDate != null) {
                openMarketDateHash = this.openMarketDate.hashCode();
            }
            // openMarketDate, tag 36, is added after the last multiply, so it contributes its raw
            // hash. For example, openMarketDate 5L with every other field null gives
            // Long.hashCode(5) = 5.
            result = afterPriceChangeStatus + openMarketDateHash;
            // The hash is stored once and not cleared anywhere in this class, including
            // fillTagValue, so every field needs its final value before hashCode is first called.
            this.hashCode = result;
        }
        // Later calls return the cached value here without reading any field.
        return result;
    }
}
