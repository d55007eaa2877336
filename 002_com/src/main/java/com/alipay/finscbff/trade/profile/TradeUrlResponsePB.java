/*
 * Holds a response carrying a gotoUrl string plus success and three result strings as a Wire
 * message, with fields bound to tags 1 to 5. fillTagValue sets one field per tag, and the copy
 * constructor clones an instance. equals and hashCode cover all five fields in one fixed order,
 * and the hash is cached after the first call.
 */
package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

public final class TradeUrlResponsePB extends Message {
    public static final String DEFAULT_GOTOURL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final int TAG_GOTOURL = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;

    public String gotoUrl;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Boolean success;

    /**
     * Only success has a Boolean default; the strings use the empty constants above, though
     * nothing shown assigns any default to a field.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public TradeUrlResponsePB() {

    }


    /**
     * A null source gives an all-null message; otherwise the five fields are assigned by
     * reference.
     */
    public TradeUrlResponsePB(TradeUrlResponsePB tradeUrlResponsePB) {
        super();
        if (tradeUrlResponsePB != null) {
            this.success = tradeUrlResponsePB.success;
            this.resultCode = tradeUrlResponsePB.resultCode;
            this.resultDesc = tradeUrlResponsePB.resultDesc;
            this.resultView = tradeUrlResponsePB.resultView;
            this.gotoUrl = tradeUrlResponsePB.gotoUrl;
        }

    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            if (!(obj instanceof TradeUrlResponsePB)) {
                result = false;
            } else {
                TradeUrlResponsePB tradeUrlResponsePB = (TradeUrlResponsePB) obj;
                // Short-circuits at the first unequal field, in the same order hashCode uses.
                if (equals(this.success, tradeUrlResponsePB.success) && equals(this.resultCode, tradeUrlResponsePB.resultCode) && equals(this.resultDesc, tradeUrlResponsePB.resultDesc) && equals(this.resultView, tradeUrlResponsePB.resultView) && equals(this.gotoUrl, tradeUrlResponsePB.gotoUrl)) {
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
     * Tags outside 1 to 5 leave the message unchanged; a value of the wrong type throws
     * ClassCastException.
     */
    public final TradeUrlResponsePB fillTagValue(int tag, Object value) {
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
                this.gotoUrl = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: with only success set to true, Boolean.TRUE hashes to 1231, giving 45547 here,
        // then 1685239 and 62353843. The next step gives 2307092191, which overflows int and wraps
        // to -1987875105. A null gotoUrl adds 0, so that is the cached result.
        int result2 = (this.success != null ? this.success.hashCode() : 0) * 37;
        int result3 = (result2 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37;
        int result4 = (result3 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37;
        int result5 = (result4 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37;
        int result6 = result5 + (this.gotoUrl != null ? this.gotoUrl.hashCode() : 0);
        this.hashCode = result6;
        return result6;
    }
}
