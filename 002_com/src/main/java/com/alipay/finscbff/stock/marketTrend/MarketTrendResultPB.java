/*
 * Returns the market-trend query outcome as a Wire protobuf message. It holds a success flag,
 * resultCode, resultDesc and resultView strings, an actionUrl, a marketTrendList of
 * MarketTrendItemPB, and a timeZone string, under tags 1 to 7. As with the other messages, fields
 * arrive through the copy constructor or fillTagValue. equals and hashCode walk them in tag order,
 * and the hash is cached in the inherited hashCode field. The single list field is copied with
 * copyOf, wrapped with immutableCopyOf, and hashed as 1 when null.
 */
package com.alipay.finscbff.stock.marketTrend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MarketTrendResultPB extends Message {
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * An empty-list default that is not applied to marketTrendList. The field stays null until
     * set.
     */
    public static final List<MarketTrendItemPB> DEFAULT_MARKETTRENDLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TIMEZONE = "";
    public static final int TAG_ACTIONURL = 5;
    public static final int TAG_MARKETTRENDLIST = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TIMEZONE = 7;
    public String actionUrl;
    public List<MarketTrendItemPB> marketTrendList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;
    public String timeZone;

    /**
     * The scalars are assigned directly, and marketTrendList goes through the inherited copyOf
     * helper. The MarketTrendItemPB entries are not rebuilt here.
     */
    public MarketTrendResultPB(MarketTrendResultPB marketTrendResultPB) {
        super();
        if (marketTrendResultPB != null) {
            this.success = marketTrendResultPB.success;
            this.resultCode = marketTrendResultPB.resultCode;
            this.resultDesc = marketTrendResultPB.resultDesc;
            this.resultView = marketTrendResultPB.resultView;
            this.actionUrl = marketTrendResultPB.actionUrl;
            this.marketTrendList = copyOf(marketTrendResultPB.marketTrendList);
            this.timeZone = marketTrendResultPB.timeZone;
        }
    }

    public MarketTrendResultPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MarketTrendResultPB)) {
            return false;
        }
        MarketTrendResultPB marketTrendResultPB = (MarketTrendResultPB) obj;
        // All seven fields must match, including the whole marketTrendList, compared in tag order.
        if (equals(this.success, marketTrendResultPB.success) && equals(this.resultCode, marketTrendResultPB.resultCode) && equals(this.resultDesc, marketTrendResultPB.resultDesc) && equals(this.resultView, marketTrendResultPB.resultView) && equals(this.actionUrl, marketTrendResultPB.actionUrl) && equals(this.marketTrendList, marketTrendResultPB.marketTrendList) && equals(this.timeZone, marketTrendResultPB.timeZone)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 1 expects a Boolean, and tags 2 to 5 and 7 a String. Tag 6 expects a List, which is
     * wrapped by immutableCopyOf without any element-type check. An unknown tag is ignored and
     * this is returned.
     */
    public final MarketTrendResultPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.actionUrl = (String) obj;
                break;
            case 6:
                this.marketTrendList = immutableCopyOf((List) obj);
                break;
            case 7:
                this.timeZone = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash is recomputed. Changes after a non-zero value is cached are
        // not picked up.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            Boolean bool = this.success;
            if (bool != null) {
                fieldHash = bool.hashCode();
            } else {
                fieldHash = 0;
            }
            // Running value times 37, plus the next field's hash, in tag order from success to
            // timeZone.
            result = fieldHash * 37;
            String str = this.resultCode;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.resultDesc;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.resultView;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            str = this.actionUrl;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            // A null list counts as 1. With every field null, the first five steps stay 0, this
            // step gives (1+0)*37 = 37, and timeZone adds 0. An empty result therefore hashes to
            // 37.
            List list = this.marketTrendList;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 1;
            }
            result = (fieldHash + result) * 37;
            str = this.timeZone;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // timeZone, tag 7, is the last term and is not multiplied.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
