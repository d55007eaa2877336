/*
 * Holds a response as a Wire message of six nullable fields bound to tags 1 through 6: success,
 * three result strings, showType and isShowTradeTab. fillTagValue sets one field per tag, and the
 * copy constructor clones another instance. equals and hashCode walk the same six fields in the
 * same order, and the hash is cached after its first computation.
 */
package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

public final class TradeTabResponsePB extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final int TAG_ISSHOWTRADETAB = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;

    public Boolean isShowTradeTab;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public Boolean success;

    /**
     * None of these defaults is applied by the shown code, so unset fields stay null until
     * fillTagValue or an assignment sets them.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_ISSHOWTRADETAB = false;
    public static final Boolean DEFAULT_SUCCESS = false;

    public TradeTabResponsePB() {

    }


    /**
     * A null source leaves every field null; otherwise all six fields are assigned by reference
     * from the source.
     */
    public TradeTabResponsePB(TradeTabResponsePB tradeTabResponsePB) {
        super();
        if (tradeTabResponsePB != null) {
            this.success = tradeTabResponsePB.success;
            this.resultCode = tradeTabResponsePB.resultCode;
            this.resultDesc = tradeTabResponsePB.resultDesc;
            this.resultView = tradeTabResponsePB.resultView;
            this.showType = tradeTabResponsePB.showType;
            this.isShowTradeTab = tradeTabResponsePB.isShowTradeTab;
        }

    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            if (!(obj instanceof TradeTabResponsePB)) {
                result = false;
            } else {
                TradeTabResponsePB tradeTabResponsePB = (TradeTabResponsePB) obj;
                // The field order matches hashCode, so adding a field means adding it to both
                // methods or equal messages could hash differently.
                if (equals(this.success, tradeTabResponsePB.success) && equals(this.resultCode, tradeTabResponsePB.resultCode) && equals(this.resultDesc, tradeTabResponsePB.resultDesc) && equals(this.resultView, tradeTabResponsePB.resultView) && equals(this.showType, tradeTabResponsePB.showType) && equals(this.isShowTradeTab, tradeTabResponsePB.isShowTradeTab)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Unknown tags are ignored and this is returned either way. A value whose type does not fit
     * the tag's field throws ClassCastException.
     */
    public final TradeTabResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.showType = (Integer) value;
                break;
            case 6:
                this.isShowTradeTab = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not cached yet, so a hash that computes to zero is redone on each
        // call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (this.success != null ? this.success.hashCode() : 0) * 37;
        int result3 = (result2 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37;
        int result4 = (result3 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37;
        int result5 = (result4 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37;
        int result6 = (result5 + (this.showType != null ? this.showType.hashCode() : 0)) * 37;
        // The last field is added without multiplying by 37, matching the pattern of the other
        // messages.
        int result7 = result6 + (this.isShowTradeTab != null ? this.isShowTradeTab.hashCode() : 0);
        this.hashCode = result7;
        return result7;
    }
}
