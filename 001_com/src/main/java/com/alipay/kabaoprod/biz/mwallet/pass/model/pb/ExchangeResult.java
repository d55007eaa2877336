/*
 * Holds the reply to an exchange call as a Wire protobuf message with five fields tagged 1 to 5.
 * They are a success flag, result code, description and view strings, and a pass id. fillTagValue
 * sets fields during decoding, and the copy constructor duplicates them. equals and hashCode cover
 * all five fields in tag order, with the hash cached in the hashCode field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ExchangeResult extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * The default success is false, but the success field itself stays null until set, so a check
     * against it must handle null.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_PASSID = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public ExchangeResult() {
    }

    /**
     * A null source leaves all five fields null; otherwise the references are shared with the
     * source.
     */
    public ExchangeResult(ExchangeResult exchangeResult) {
        super();
        if (exchangeResult != null) {
            this.success = exchangeResult.success;
            this.resultCode = exchangeResult.resultCode;
            this.resultDesc = exchangeResult.resultDesc;
            this.resultView = exchangeResult.resultView;
            this.passId = exchangeResult.passId;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeResult)) {
            return false;
        }
        ExchangeResult exchangeResult = (ExchangeResult) obj;
        // Returns false at the first differing field, compared in tag order.
        if (!equals(this.success, exchangeResult.success) || !equals(this.resultCode, exchangeResult.resultCode) || !equals(this.resultDesc, exchangeResult.resultDesc) || !equals(this.resultView, exchangeResult.resultView) || !equals(this.passId, exchangeResult.passId)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 must carry a Boolean and tags 2 to 5 a String, or the cast throws ClassCastException.
     * Unknown tags change nothing.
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

    public final int hashCode() {
        int passIdHash = 0;
        int result = this.hashCode;
        // Zero is read as not yet computed, and the cache is not cleared when fields are
        // reassigned.
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Folds the first three fields into (success*37 + resultCode)*37 + resultDesc, the same
        // multiply-by-37 chain the other fields continue.
        result = (this.resultDesc != null ? this.resultDesc.hashCode() : 0) + (((this.resultCode != null ? this.resultCode.hashCode() : 0) + ((this.success != null ? this.success.hashCode() : 0) * 37)) * 37);
        if (this.resultView != null) {
            hashCode = this.resultView.hashCode();
        } else {
            hashCode = 0;
        }
        // Multiplies after adding resultView, so passId is added last. With only resultView set to
        // "a" (hash 97), the result is 97*37 = 3589.
        hashCode = (result * 37 + hashCode) * 37;
        if (this.passId != null) {
            passIdHash = this.passId.hashCode();
        }
        result = hashCode + passIdHash;
        this.hashCode = result;
        return result;
    }
}
