/*
 * Holds one quotation record as a Wire protobuf message with 47 public mutable fields, each paired
 * with a DEFAULT_ constant of the same type and a TAG_ number from 1 to 47. Values arrive by
 * direct assignment, through the copy constructor, or one at a time through fillTagValue, which
 * maps a tag number to its field and casts the value to that field's type. equals compares every
 * field in declaration order. hashCode folds the same fields into one int and caches it in the
 * hashCode field inherited from Message. Because hashCode keeps the first nonzero result it
 * computes, all fields should be set before the first call to it.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class QuotationInfoV50PB extends Message {

    /**
     * There is one default per field, typed like its field: String defaults are empty, the two
     * Long defaults are zero, and the only Boolean default is false. No code in this class assigns
     * these constants to the fields, so the fields start out null.
     */
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_SUBTYPE = "";
    public static final String DEFAULT_STOCKID = "";
    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_STOCKNAME = "";
    public static final String DEFAULT_MARKETSHORTCODE = "";
    public static final String DEFAULT_AVERAGEPRICE = "";
    public static final String DEFAULT_STATE = "";
    public static final String DEFAULT_EXCHANGETYPE = "";
    public static final String DEFAULT_STATUS = "";
    public static final String DEFAULT_STATUSDESC = "";
    public static final String DEFAULT_PRICECHANGERATIOSTATE = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICECHANGERATIOAMOUNT = "";
    public static final String DEFAULT_PRICECHANGERATIORATE = "";
    public static final String DEFAULT_OPEN = "";
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_HIGH = "";
    public static final String DEFAULT_LOW = "";
    public static final String DEFAULT_VOLUME = "";
    /**
     * This default is a boxed Long rather than a String so that it matches the volumeCount field.
     * It and DEFAULT_QUOTATIONDATE are the only numeric defaults.
     */
    public static final Long DEFAULT_VOLUMECOUNT = 0L;
    public static final String DEFAULT_TURNOVERRATE = "";
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_QUARTER = "";
    public static final String DEFAULT_EARNINGSPERSHARE = "";
    public static final String DEFAULT_PERATIO = "";
    public static final String DEFAULT_TOTALMARKETVALUE = "";
    public static final String DEFAULT_CIRCULATIONMARKETVALUE = "";
    public static final String DEFAULT_NAV = "";
    public static final String DEFAULT_HIGH52WEEK = "";
    public static final String DEFAULT_LOW52WEEK = "";
    public static final String DEFAULT_ADVANCE = "";
    public static final String DEFAULT_DECLINE = "";
    public static final String DEFAULT_DRAW = "";
    public static final String DEFAULT_AMPLITUDE = "";
    public static final String DEFAULT_LOCALDATE = "";
    public static final String DEFAULT_TRADEDATE = "";
    public static final Long DEFAULT_QUOTATIONDATE = 0L;
    public static final String DEFAULT_REHAB = "";
    /**
     * This is the only Boolean default, matching dataClean, the only Boolean field.
     */
    public static final Boolean DEFAULT_DATACLEAN = false;
    public static final String DEFAULT_REFRESHFREQUENCY = "";
    public static final String DEFAULT_STOCKSESSION = "";
    public static final String DEFAULT_TRADECONDTIME = "";
    public static final String DEFAULT_TRADECONDPRICE = "";
    public static final String DEFAULT_TRADECONDPRICECHANGERATIOAMOUNT = "";
    public static final String DEFAULT_TRADECONDPRICECHANGERATIORATE = "";
    public static final String DEFAULT_TRADECONDPRICECHANGESTATUS = "";

    /**
     * Tags run from 1 to 47 without gaps, in the same order as the field declarations. They are
     * the case labels in fillTagValue, so each must be a distinct compile-time constant; a
     * repeated value would make that switch fail to compile. Adding a field means adding a tag, a
     * switch case, a copy line, an equals term and a hashCode term.
     */
    public static final int TAG_TYPE = 1;
    public static final int TAG_SUBTYPE = 2;
    public static final int TAG_STOCKID = 3;
    public static final int TAG_STOCKCODE = 4;
    public static final int TAG_STOCKNAME = 5;
    public static final int TAG_MARKETSHORTCODE = 6;
    public static final int TAG_AVERAGEPRICE = 7;
    public static final int TAG_STATE = 8;
    public static final int TAG_EXCHANGETYPE = 9;
    public static final int TAG_STATUS = 10;
    public static final int TAG_STATUSDESC = 11;
    public static final int TAG_PRICECHANGERATIOSTATE = 12;
    public static final int TAG_PRICE = 13;
    public static final int TAG_PRICECHANGERATIOAMOUNT = 14;
    public static final int TAG_PRICECHANGERATIORATE = 15;
    public static final int TAG_OPEN = 16;
    public static final int TAG_LASTCLOSE = 17;
    public static final int TAG_HIGH = 18;
    public static final int TAG_LOW = 19;
    public static final int TAG_VOLUME = 20;
    public static final int TAG_VOLUMECOUNT = 21;
    public static final int TAG_TURNOVERRATE = 22;
    public static final int TAG_AMOUNT = 23;
    public static final int TAG_QUARTER = 24;
    public static final int TAG_EARNINGSPERSHARE = 25;
    public static final int TAG_PERATIO = 26;
    public static final int TAG_TOTALMARKETVALUE = 27;
    public static final int TAG_CIRCULATIONMARKETVALUE = 28;
    public static final int TAG_NAV = 29;
    public static final int TAG_HIGH52WEEK = 30;
    public static final int TAG_LOW52WEEK = 31;
    public static final int TAG_ADVANCE = 32;
    public static final int TAG_DECLINE = 33;
    public static final int TAG_DRAW = 34;
    public static final int TAG_AMPLITUDE = 35;
    public static final int TAG_LOCALDATE = 36;
    public static final int TAG_TRADEDATE = 37;
    public static final int TAG_QUOTATIONDATE = 38;
    public static final int TAG_REHAB = 39;
    public static final int TAG_DATACLEAN = 40;
    public static final int TAG_REFRESHFREQUENCY = 41;
    public static final int TAG_STOCKSESSION = 42;
    public static final int TAG_TRADECONDTIME = 43;
    public static final int TAG_TRADECONDPRICE = 44;
    public static final int TAG_TRADECONDPRICECHANGERATIOAMOUNT = 45;
    public static final int TAG_TRADECONDPRICECHANGERATIORATE = 46;
    public static final int TAG_TRADECONDPRICECHANGESTATUS = 47;

    /**
     * None of the fields below has an initializer, so each is null until it is set. Code that
     * reads them must handle null as well as the DEFAULT_ values.
     */
    public String type;

    public String subType;

    public String stockId;

    /**
     * 股票代码
     */
    public String stockCode;

    /**
     * 股票名
     */
    public String stockName;

    public String marketShortCode;

    /**
     * 均价
     */
    public String averagePrice;

    public String state;

    public String exchangeType;

    public String status;

    public String statusDesc;

    /**
     * 涨跌比状态
     */
    public String priceChangeRatioState;

    public String price;

    /**
     * 涨跌幅额度
     */
    public String priceChangeRatioAmount;

    /**
     * 涨跌幅比例
     */
    public String priceChangeRatioRate;

    /**
     * 开盘价
     */
    public String open;

    /**
     * 昨收
     */
    public String lastClose;

    /**
     * 最高
     */
    public String high;

    /**
     * 最低
     */
    public String low;

    /**
     * 成交量
     */
    public String volume;

    /**
     * 成交量数量
     */
    public Long volumeCount;

    /**
     * 换手率
     */
    public String turnoverRate;

    /**
     * 成交额
     */
    public String amount;

    /**
     * 季度
     */
    public String quarter;

    /**
     * 每股盈利
     */
    public String earningsPerShare;

    /**
     * 市盈率
     */
    public String peRatio;

    /**
     * 总市值
     */
    public String totalMarketValue;

    /**
     * 流通市值
     */
    public String circulationMarketValue;

    /**
     * 基金净值
     */
    public String nav;

    /**
     * 最近一年最高
     */
    public String high52Week;

    /**
     * 最近一年最低
     */
    public String low52Week;

    public String advance;

    public String decline;

    public String draw;

    /**
     * 振幅
     */
    public String amplitude;

    public String localDate;

    public String tradeDate;

    /**
     * 行情时间
     */
    public Long quotationDate;

    public String rehab;

    /**
     * This is a boxed Boolean, so it has three states: null, true and false. equals and hashCode
     * treat null as a value of its own, not as false.
     */
    public Boolean dataClean;

    public String refreshFrequency;

    public String stockSession;

    public String tradeCondTime;

    public String tradeCondPrice;

    public String tradeCondPriceChangeRatioAmount;

    public String tradeCondPriceChangeRatioRate;

    public String tradeCondPriceChangeStatus;

    /**
     * Leaves every field null. Values can then be set by assignment or by chained fillTagValue
     * calls.
     */
    public QuotationInfoV50PB() {
    }

    /**
     * Copies all 47 field references from the source. Every field type is String, Long or Boolean,
     * which are immutable JDK types, so sharing the objects is harmless. Reassigning a field on
     * the copy later does not change the source. The source's cached hash is not copied, so the
     * copy computes its own hash on the first hashCode call.
     */
    public QuotationInfoV50PB(QuotationInfoV50PB quotationInfoV50PB) {
        super();
        // A null source yields an instance with every field null instead of throwing.
        if (quotationInfoV50PB != null) {
            this.type = quotationInfoV50PB.type;
            this.subType = quotationInfoV50PB.subType;
            this.stockId = quotationInfoV50PB.stockId;
            this.stockCode = quotationInfoV50PB.stockCode;
            this.stockName = quotationInfoV50PB.stockName;
            this.marketShortCode = quotationInfoV50PB.marketShortCode;
            this.averagePrice = quotationInfoV50PB.averagePrice;
            this.state = quotationInfoV50PB.state;
            this.exchangeType = quotationInfoV50PB.exchangeType;
            this.status = quotationInfoV50PB.status;
            this.statusDesc = quotationInfoV50PB.statusDesc;
            this.priceChangeRatioState = quotationInfoV50PB.priceChangeRatioState;
            this.price = quotationInfoV50PB.price;
            this.priceChangeRatioAmount = quotationInfoV50PB.priceChangeRatioAmount;
            this.priceChangeRatioRate = quotationInfoV50PB.priceChangeRatioRate;
            this.open = quotationInfoV50PB.open;
            this.lastClose = quotationInfoV50PB.lastClose;
            this.high = quotationInfoV50PB.high;
            this.low = quotationInfoV50PB.low;
            this.volume = quotationInfoV50PB.volume;
            this.volumeCount = quotationInfoV50PB.volumeCount;
            this.turnoverRate = quotationInfoV50PB.turnoverRate;
            this.amount = quotationInfoV50PB.amount;
            this.quarter = quotationInfoV50PB.quarter;
            this.earningsPerShare = quotationInfoV50PB.earningsPerShare;
            this.peRatio = quotationInfoV50PB.peRatio;
            this.totalMarketValue = quotationInfoV50PB.totalMarketValue;
            this.circulationMarketValue = quotationInfoV50PB.circulationMarketValue;
            this.nav = quotationInfoV50PB.nav;
            this.high52Week = quotationInfoV50PB.high52Week;
            this.low52Week = quotationInfoV50PB.low52Week;
            this.advance = quotationInfoV50PB.advance;
            this.decline = quotationInfoV50PB.decline;
            this.draw = quotationInfoV50PB.draw;
            this.amplitude = quotationInfoV50PB.amplitude;
            this.localDate = quotationInfoV50PB.localDate;
            this.tradeDate = quotationInfoV50PB.tradeDate;
            this.quotationDate = quotationInfoV50PB.quotationDate;
            this.rehab = quotationInfoV50PB.rehab;
            this.dataClean = quotationInfoV50PB.dataClean;
            this.refreshFrequency = quotationInfoV50PB.refreshFrequency;
            this.stockSession = quotationInfoV50PB.stockSession;
            this.tradeCondTime = quotationInfoV50PB.tradeCondTime;
            this.tradeCondPrice = quotationInfoV50PB.tradeCondPrice;
            this.tradeCondPriceChangeRatioAmount = quotationInfoV50PB.tradeCondPriceChangeRatioAmount;
            this.tradeCondPriceChangeRatioRate = quotationInfoV50PB.tradeCondPriceChangeRatioRate;
            this.tradeCondPriceChangeStatus = quotationInfoV50PB.tradeCondPriceChangeStatus;
        }
    }

    /**
     * Two messages are equal exactly when all 47 fields match pairwise. The cached hash is not
     * part of the comparison, so an instance whose hash is already cached still equals a fresh
     * instance with the same fields.
     */
    @Override
    public final boolean equals(Object object) {
        // The identity check returns at once when an instance is compared with itself, skipping
        // all 47 field comparisons.
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing. Any other
        // type, including other Message subclasses, is rejected the same way.
        if (!(object instanceof QuotationInfoV50PB)) {
            return false;
        }
        QuotationInfoV50PB another = (QuotationInfoV50PB)object;
        // Each pair is compared through the two-argument equals helper inherited from Message, in
        // the same order as the field declarations. The && chain stops at the first differing
        // field; if type differs, none of the other 46 fields is read.
        return equals(type,another.type) && equals(subType,another.subType) && equals(stockId,another.stockId) && equals(stockCode,another.stockCode)
                && equals(stockName,another.stockName) && equals(marketShortCode,another.marketShortCode)
                && equals(averagePrice,another.averagePrice) && equals(state,another.state)
                && equals(exchangeType,another.exchangeType) && equals(status,another.status)
                && equals(statusDesc,another.statusDesc) && equals(priceChangeRatioState,another.priceChangeRatioState)
                && equals(price,another.price) && equals(priceChangeRatioAmount,another.priceChangeRatioAmount)
                && equals(priceChangeRatioRate,another.priceChangeRatioRate) && equals(open,another.open)
                && equals(lastClose,another.lastClose) && equals(high,another.high) && equals(low,another.low)
                && equals(volume,another.volume) && equals(volumeCount,another.volumeCount)
                && equals(turnoverRate,another.turnoverRate) && equals(amount,another.amount)
                && equals(quarter,another.quarter) && equals(earningsPerShare,another.earningsPerShare)
                && equals(peRatio,another.peRatio) && equals(totalMarketValue,another.totalMarketValue)
                && equals(circulationMarketValue,another.circulationMarketValue) && equals(nav,another.nav)
                && equals(high52Week,another.high52Week) && equals(low52Week,another.low52Week)
                && equals(advance,another.advance) && equals(decline,another.decline) && equals(draw,another.draw)
                && equals(amplitude,another.amplitude) && equals(localDate,another.localDate)
                && equals(tradeDate,another.tradeDate) && equals(quotationDate,another.quotationDate)
                && equals(rehab,another.rehab) && equals(dataClean,another.dataClean)
                && equals(refreshFrequency,another.refreshFrequency) && equals(stockSession,another.stockSession)
                && equals(tradeCondTime,another.tradeCondTime) && equals(tradeCondPrice,another.tradeCondPrice)
                && equals(tradeCondPriceChangeRatioAmount,another.tradeCondPriceChangeRatioAmount)
                && equals(tradeCondPriceChangeRatioRate,another.tradeCondPriceChangeRatioRate)
                && equals(tradeCondPriceChangeStatus,another.tradeCondPriceChangeStatus);
    }

    /**
     * Sets the field with the given tag to the value; unknown tags are ignored.
     */
    public final QuotationInfoV50PB fillTagValue(int tag, Object value) {
        // The value is cast to the field's declared type: String for most tags, Long for tags 21
        // and 38, and Boolean for tag 40. For example, fillTagValue(13, "10.5") sets price to
        // "10.5". A null value passes every cast and resets the chosen field to null.
        switch (tag) {
            case TAG_TYPE:
                this.type = (String) value;
                break;
            case TAG_SUBTYPE:
                this.subType = (String) value;
                break;
            case TAG_STOCKID:
                this.stockId = (String) value;
                break;
            case TAG_STOCKCODE:
                this.stockCode = (String) value;
                break;
            case TAG_STOCKNAME:
                this.stockName = (String) value;
                break;
            case TAG_MARKETSHORTCODE:
                this.marketShortCode = (String) value;
                break;
            case TAG_AVERAGEPRICE:
                this.averagePrice = (String) value;
                break;
            case TAG_STATE:
                this.state = (String) value;
                break;
            case TAG_EXCHANGETYPE:
                this.exchangeType = (String) value;
                break;
            case TAG_STATUS:
                this.status = (String) value;
                break;
            case TAG_STATUSDESC:
                this.statusDesc = (String) value;
                break;
            case TAG_PRICECHANGERATIOSTATE:
                this.priceChangeRatioState = (String) value;
                break;
            case TAG_PRICE:
                this.price = (String) value;
                break;
            case TAG_PRICECHANGERATIOAMOUNT:
                this.priceChangeRatioAmount = (String) value;
                break;
            case TAG_PRICECHANGERATIORATE:
                this.priceChangeRatioRate = (String) value;
                break;
            case TAG_OPEN:
                this.open = (String) value;
                break;
            case TAG_LASTCLOSE:
                this.lastClose = (String) value;
                break;
            case TAG_HIGH:
                this.high = (String) value;
                break;
            case TAG_LOW:
                this.low = (String) value;
                break;
            case TAG_VOLUME:
                this.volume = (String) value;
                break;
            case TAG_VOLUMECOUNT:
                // Tag 21 needs a Long. Passing an Integer such as 5 throws ClassCastException
                // before the assignment, so volumeCount keeps its old value.
                this.volumeCount = (Long) value;
                break;
            case TAG_TURNOVERRATE:
                this.turnoverRate = (String) value;
                break;
            case TAG_AMOUNT:
                this.amount = (String) value;
                break;
            case TAG_QUARTER:
                this.quarter = (String) value;
                break;
            case TAG_EARNINGSPERSHARE:
                this.earningsPerShare = (String) value;
                break;
            case TAG_PERATIO:
                this.peRatio = (String) value;
                break;
            case TAG_TOTALMARKETVALUE:
                this.totalMarketValue = (String) value;
                break;
            case TAG_CIRCULATIONMARKETVALUE:
                this.circulationMarketValue = (String) value;
                break;
            case TAG_NAV:
                this.nav = (String) value;
                break;
            case TAG_HIGH52WEEK:
                this.high52Week = (String) value;
                break;
            case TAG_LOW52WEEK:
                this.low52Week = (String) value;
                break;
            case TAG_ADVANCE:
                this.advance = (String) value;
                break;
            case TAG_DECLINE:
                this.decline = (String) value;
                break;
            case TAG_DRAW:
                this.draw = (String) value;
                break;
            case TAG_AMPLITUDE:
                this.amplitude = (String) value;
                break;
            case TAG_LOCALDATE:
                this.localDate = (String) value;
                break;
            case TAG_TRADEDATE:
                this.tradeDate = (String) value;
                break;
            case TAG_QUOTATIONDATE:
                // Tag 38 has the same Long rule as tag 21. An int literal autoboxes to Integer and
                // fails this cast.
                this.quotationDate = (Long) value;
                break;
            case TAG_REHAB:
                this.rehab = (String) value;
                break;
            case TAG_DATACLEAN:
                // Tag 40 needs a Boolean. A String such as "true" throws ClassCastException here
                // rather than being parsed.
                this.dataClean = (Boolean) value;
                break;
            case TAG_REFRESHFREQUENCY:
                this.refreshFrequency = (String) value;
                break;
            case TAG_STOCKSESSION:
                this.stockSession = (String) value;
                break;
            case TAG_TRADECONDTIME:
                this.tradeCondTime = (String) value;
                break;
            case TAG_TRADECONDPRICE:
                this.tradeCondPrice = (String) value;
                break;
            case TAG_TRADECONDPRICECHANGERATIOAMOUNT:
                this.tradeCondPriceChangeRatioAmount = (String) value;
                break;
            case TAG_TRADECONDPRICECHANGERATIORATE:
                this.tradeCondPriceChangeRatioRate = (String) value;
                break;
            case TAG_TRADECONDPRICECHANGESTATUS:
                this.tradeCondPriceChangeStatus = (String) value;
                break;
            // Tags outside 1 to 47, such as 0 or 48, land here. The object is left unchanged and
            // no error is raised, so a mistyped tag fails silently.
            default:
                break;
        }
        // Returning this allows chained calls such as new QuotationInfoV50PB().fillTagValue(4,
        // a).fillTagValue(5, b). The cached hash is not touched here, so any change made after a
        // nonzero hashCode result will not show up in later hashCode calls.
        return this;
    }

    /**
     * The result must agree with equals. Both methods cover the same 47 fields, so equal instances
     * produce equal hashes. Adding a field to one method without the other would break hash-based
     * collections.
     */
    @Override
    public final int hashCode() {

        // The inherited cache field holds 0 until a hash is stored, so 0 means "not yet computed".
        // Working on a local copy means the field is written only once, with the finished value.
        int hashCode = this.hashCode;
        // If the combined result is itself 0, for example when every field is null, nothing useful
        // is cached. The full computation then runs again on every call; this costs time but gives
        // the same answer.
        if (hashCode == 0) {
            // The first field seeds the sum with no multiplier. For example, type "A" has String
            // hash 65. With subType null, the next step gives 65 * 37 + 0 = 2405, and each later
            // field multiplies the running value by 37 again.
            hashCode = (type != null ? type.hashCode() : 0);
            // Multiplying by 37 before each addition makes the result depend on field order.
            // Swapping the values of type and subType usually changes the hash even though the
            // same strings are present. Overflow simply wraps in int arithmetic.
            hashCode = hashCode * 37 + (subType != null ? subType.hashCode() : 0);
            hashCode = hashCode * 37 + (stockId != null ? stockId.hashCode() : 0);
            hashCode = hashCode * 37 + (stockCode != null ? stockCode.hashCode() : 0);
            hashCode = hashCode * 37 + (stockName != null ? stockName.hashCode() : 0);
            hashCode = hashCode * 37 + (marketShortCode != null ? marketShortCode.hashCode() : 0);
            hashCode = hashCode * 37 + (averagePrice != null ? averagePrice.hashCode() : 0);
            hashCode = hashCode * 37 + (state != null ? state.hashCode() : 0);
            hashCode = hashCode * 37 + (exchangeType != null ? exchangeType.hashCode() : 0);
            hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
            hashCode = hashCode * 37 + (statusDesc != null ? statusDesc.hashCode() : 0);
            hashCode = hashCode * 37 + (priceChangeRatioState != null ? priceChangeRatioState.hashCode() : 0);
            hashCode = hashCode * 37 + (price != null ? price.hashCode() : 0);
            hashCode = hashCode * 37 + (priceChangeRatioAmount != null ? priceChangeRatioAmount.hashCode() : 0);
            hashCode = hashCode * 37 + (priceChangeRatioRate != null ? priceChangeRatioRate.hashCode() : 0);
            hashCode = hashCode * 37 + (open != null ? open.hashCode() : 0);
            hashCode = hashCode * 37 + (lastClose != null ? lastClose.hashCode() : 0);
            hashCode = hashCode * 37 + (high != null ? high.hashCode() : 0);
            hashCode = hashCode * 37 + (low != null ? low.hashCode() : 0);
            hashCode = hashCode * 37 + (volume != null ? volume.hashCode() : 0);
            // Long contributes its standard hash, which folds the high and low 32 bits together,
            // so a volumeCount of 0 adds nothing to the sum.
            hashCode = hashCode * 37 + (volumeCount != null ? volumeCount.hashCode() : 0);
            hashCode = hashCode * 37 + (turnoverRate != null ? turnoverRate.hashCode() : 0);
            hashCode = hashCode * 37 + (amount != null ? amount.hashCode() : 0);
            hashCode = hashCode * 37 + (quarter != null ? quarter.hashCode() : 0);
            hashCode = hashCode * 37 + (earningsPerShare != null ? earningsPerShare.hashCode() : 0);
            hashCode = hashCode * 37 + (peRatio != null ? peRatio.hashCode() : 0);
            hashCode = hashCode * 37 + (totalMarketValue != null ? totalMarketValue.hashCode() : 0);
            hashCode = hashCode * 37 + (circulationMarketValue != null ? circulationMarketValue.hashCode() : 0);
            hashCode = hashCode * 37 + (nav != null ? nav.hashCode() : 0);
            hashCode = hashCode * 37 + (high52Week != null ? high52Week.hashCode() : 0);
            hashCode = hashCode * 37 + (low52Week != null ? low52Week.hashCode() : 0);
            hashCode = hashCode * 37 + (advance != null ? advance.hashCode() : 0);
            hashCode = hashCode * 37 + (decline != null ? decline.hashCode() : 0);
            hashCode = hashCode * 37 + (draw != null ? draw.hashCode() : 0);
            hashCode = hashCode * 37 + (amplitude != null ? amplitude.hashCode() : 0);
            hashCode = hashCode * 37 + (localDate != null ? localDate.hashCode() : 0);
            hashCode = hashCode * 37 + (tradeDate != null ? tradeDate.hashCode() : 0);
            // quotationDate is a Long like volumeCount and goes through the same standard Long
            // hash.
            hashCode = hashCode * 37 + (quotationDate != null ? quotationDate.hashCode() : 0);
            hashCode = hashCode * 37 + (rehab != null ? rehab.hashCode() : 0);
            // A Boolean adds 1231 for true and 1237 for false, while null adds 0. All three states
            // of dataClean therefore hash differently.
            hashCode = hashCode * 37 + (dataClean != null ? dataClean.hashCode() : 0);
            hashCode = hashCode * 37 + (refreshFrequency != null ? refreshFrequency.hashCode() : 0);
            hashCode = hashCode * 37 + (stockSession != null ? stockSession.hashCode() : 0);
            hashCode = hashCode * 37 + (tradeCondTime != null ? tradeCondTime.hashCode() : 0);
            hashCode = hashCode * 37 + (tradeCondPrice != null ? tradeCondPrice.hashCode() : 0);
            // This expression only continues onto the next line; it applies the same null-as-zero
            // rule as the other fields.
            hashCode = hashCode * 37 + (tradeCondPriceChangeRatioAmount != null ? tradeCondPriceChangeRatioAmount
                .hashCode() : 0);
            hashCode = hashCode * 37 + (tradeCondPriceChangeRatioRate != null ? tradeCondPriceChangeRatioRate.hashCode() : 0);
            hashCode = hashCode * 37 + (tradeCondPriceChangeStatus != null ? tradeCondPriceChangeStatus.hashCode() : 0);
            // The value is stored so that later calls skip the 47-step loop, provided the result
            // is nonzero.
            this.hashCode = hashCode;
        }
        // Returns the local value, which is the same value just stored, or the cached one when
        // this branch was skipped.
        return hashCode;
    }
}
