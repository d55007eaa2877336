/*
 * Wire protobuf message for a reply, holding a Boolean status and four String fields under tags 1
 * to 5. fillTagValue assigns one field per tag, and the copy constructor duplicates another
 * instance. equals and hashCode both read the five fields in tag order, and the hash is cached
 * after its first nonzero computation. Fields should be settled before hashing.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class ExchangeResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_PASSID = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_PASSID = 5;
    /**
     * Boxed Boolean: null means unset, distinct from false.
     */
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String passId;

    public ExchangeResult() {
    }

    /**
     * Copies all five references; a null source yields an empty instance.
     */
    public ExchangeResult(ExchangeResult exchangeResult) {
        super();
        if (exchangeResult == null) {
            return;
        }
        this.success = exchangeResult.success;
        this.resultCode = exchangeResult.resultCode;
        this.resultDesc = exchangeResult.resultDesc;
        this.resultView = exchangeResult.resultView;
        this.passId = exchangeResult.passId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeResult)) {
            return false;
        }
        ExchangeResult exchangeResult = (ExchangeResult) obj;
        return equals(this.success, exchangeResult.success) && equals(this.resultCode, exchangeResult.resultCode) && equals(this.resultDesc, exchangeResult.resultDesc) && equals(this.resultView, exchangeResult.resultView) && equals(this.passId, exchangeResult.passId);
    }

    /**
     * Tag 1 takes a Boolean and tags 2 to 5 take Strings; unknown tags are ignored, and a
     * mismatched type throws ClassCastException.
     */
    public final ExchangeResult fillTagValue(int tag, Object obj) {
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
                this.passId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: with only success set to true, 1231 is multiplied by 37 four times to reach
            // 2,307,092,191. That overflows int and wraps to -1,987,875,105, which becomes the
            // cached result.
            int hashCode = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            int hashCode2 = hashCode * 37;
            String desc = this.resultDesc;
            int hashCode3 = (hashCode2 + (desc != null ? desc.hashCode() : 0)) * 37;
            String view = this.resultView;
            int hashCode4 = (hashCode3 + (view != null ? view.hashCode() : 0)) * 37;
            result = hashCode4 + (this.passId != null ? this.passId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
