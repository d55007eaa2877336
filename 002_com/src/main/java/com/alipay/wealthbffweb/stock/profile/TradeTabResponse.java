/*
 * Carries the response to a trade-tab configuration request as a Wire message. It holds the usual
 * status fields and a flag for whether the trade tab is shown. Values arrive through the copy
 * constructor or fillTagValue, keyed by tag number. equals compares all six fields. hashCode
 * combines them in tag order and caches the result in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

public final class TradeTabResponse extends Message {

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_ISSHOWTRADETAB = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    /**
     * Null when unset; DEFAULT_ISSHOWTRADETAB is never assigned to it by either constructor.
     */
    public Boolean isShowTradeTab;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    public TradeTabResponse() {
    }

    /**
     * Takes all six fields from other. Every field is a String, Boolean or Integer, so no list
     * copying is needed. A null other leaves every field null.
     */
    public TradeTabResponse(TradeTabResponse other) {
        super();
        if(other != null) {
            success = other.success;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            resultView = other.resultView;
            showType = other.showType;
            isShowTradeTab = other.isShowTradeTab;
        }
    }

    /**
     * Returns true for the same instance and false for anything that is not a TradeTabResponse,
     * null included. Otherwise each field must match under the inherited two-argument equals, with
     * the chain stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if(obj != this) {
            if(!(obj instanceof TradeTabResponse)) {
                return false;
            } else {
                TradeTabResponse other = (TradeTabResponse)obj;
                if(!equals(success, other.success) || !equals(resultCode, other.resultCode) || !equals(resultDesc, other.resultDesc) || !equals(resultView, other.resultView) || !equals(showType, other.showType) || !equals(isShowTradeTab, other.isShowTradeTab)) {
                    flag = false;
                }
                return flag;
            }
        }
        return flag;
    }

    /**
     * Assigns the field for tag i (1 to 6) and returns this, so calls can be chained. Other tags
     * change nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    public final TradeTabResponse fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
                success = (Boolean)obj;
                break;

            case 2:
                resultCode = (String)obj;
                break;

            case 3:
                resultDesc = (String)obj;
                break;

            case 4:
                resultView = (String)obj;
                break;

            case 5:
                showType = (Integer)obj;
                break;

            case 6:
                isShowTradeTab = (Boolean)obj;
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed. Trace with showType 5 and every other field null: the first
        // four steps leave 0, then (0+5)*37 = 185, and the null flag adds 0 for 185.
        int result = hashCode;
        if(result == 0) {
            int fieldHash;
            if(success != null)
                fieldHash = success.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(resultCode != null)
                fieldHash = resultCode.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultDesc != null)
                fieldHash = resultDesc.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultView != null)
                fieldHash = resultView.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(showType != null)
                fieldHash = showType.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(isShowTradeTab != null)
                fieldHash = isShowTradeTab.hashCode();
            else
                fieldHash = 0;
            // Unlike the list-bearing messages, no field here falls back to 1. An all-null
            // instance therefore hashes to 0, so the cache stays unset and the hash is recomputed
            // on every call.
            result += fieldHash;
            hashCode = result;
        }
        return result;
    }

    static {
        // Assigns the final fields declared below when the class loads. Java lets a static
        // initializer assign a static field that is declared later in the class.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_ISSHOWTRADETAB = Boolean.valueOf(false);
    }

    public static final Integer DEFAULT_SHOWTYPE;
    public static final Boolean DEFAULT_ISSHOWTRADETAB;

}
