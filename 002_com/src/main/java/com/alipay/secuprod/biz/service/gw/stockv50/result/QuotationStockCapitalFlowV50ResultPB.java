/*
 * Holds one capital-flow result: the five shared result fields (success flag, code, description,
 * view, externalData map) plus six strings: stockId, date, title, amount, unit and jsonData.
 * fillTagValue maps each numeric tag to one field, the copy constructor clones an instance, and
 * equals and hashCode cover all eleven fields in tag order. There is no list field, so no field is
 * routed through copyOf or immutableCopyOf. hashCode stores its result in the inherited hashCode
 * field, which means fields should all be set before it is first called.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

public final class QuotationStockCapitalFlowV50ResultPB extends Message {
    /**
     * Every instance field starts as null; the constructors and fillTagValue never assign these
     * DEFAULT_ strings, so an unset amount or date reads as null, not as an empty string.
     */
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_JSONDATA = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_STOCKID = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_UNIT = "";
    /**
     * The payload tags run 11 to 16 and the switch in fillTagValue uses these constants for them,
     * but tags 1 to 5 are written there as literals, so changing TAG_SUCCESS to TAG_EXTERNALDATA
     * alone would not remap those fields.
     */
    public static final int TAG_AMOUNT = 14;
    public static final int TAG_DATE = 12;
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_JSONDATA = 16;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_STOCKID = 11;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TITLE = 13;
    public static final int TAG_UNIT = 15;
    public String amount;
    public String date;
    public MapStringString externalData;
    public String jsonData;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String stockId;
    public Boolean success;
    public String title;
    public String unit;

    public QuotationStockCapitalFlowV50ResultPB() {
    }

    /**
     * Every field, externalData included, is copied by plain assignment, so the two instances
     * share the same map object. A null argument yields an instance with all fields null.
     */
    public QuotationStockCapitalFlowV50ResultPB(QuotationStockCapitalFlowV50ResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.externalData = other.externalData;
            this.stockId = other.stockId;
            this.date = other.date;
            this.title = other.title;
            this.amount = other.amount;
            this.unit = other.unit;
            this.jsonData = other.jsonData;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuotationStockCapitalFlowV50ResultPB)) {
            return false;
        }
        QuotationStockCapitalFlowV50ResultPB o = (QuotationStockCapitalFlowV50ResultPB) other;
        // Fields are compared in tag order and the chain stops at the first mismatch. Because the
        // class is final, the instanceof test cannot accept a subclass with extra state.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.externalData, o.externalData) && equals(this.stockId, o.stockId) && equals(this.date, o.date) && equals(this.title, o.title) && equals(this.amount, o.amount) && equals(this.unit, o.unit) && equals(this.jsonData, o.jsonData);
    }

    /**
     * Tags outside 1 to 5 and 11 to 16 are silently ignored and the instance is still returned for
     * chaining. Each cast throws ClassCastException if the value has the wrong type, for example
     * an Integer passed for tag 14.
     */
    public final QuotationStockCapitalFlowV50ResultPB fillTagValue(int tag, Object value) {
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
                this.externalData = (MapStringString) value;
                break;
            case TAG_STOCKID /*11*/:
                this.stockId = (String) value;
                break;
            case TAG_DATE /*12*/:
                this.date = (String) value;
                break;
            case TAG_TITLE /*13*/:
                this.title = (String) value;
                break;
            case TAG_AMOUNT /*14*/:
                this.amount = (String) value;
                break;
            case TAG_UNIT /*15*/:
                this.unit = (String) value;
                break;
            case TAG_JSONDATA /*16*/:
                this.jsonData = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field doubles as a cache whose 0 means not computed yet.
        int i = this.hashCode;
        if (i == 0) {
            // i and hashCode alternate as the running total: add one field's hash (0 when null),
            // then multiply by 37, in tag order. With all eleven fields null every step yields 0,
            // so the result is 0, the same as the not-computed marker, and such a message is
            // rehashed on every call instead of being served from the cache.
            int hashCode;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode *= 37;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.resultDesc != null) {
                hashCode = this.resultDesc.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.resultView != null) {
                i = this.resultView.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.externalData != null) {
                hashCode = this.externalData.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.stockId != null) {
                i = this.stockId.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.date != null) {
                hashCode = this.date.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.title != null) {
                i = this.title.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.amount != null) {
                hashCode = this.amount.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.unit != null) {
                i = this.unit.hashCode();
            } else {
                i = 0;
            }
            // The unit step adds into hashCode rather than i, so the jsonData hash is added last
            // without a further multiply.
            hashCode = (hashCode + i) * 37;
            if (this.jsonData != null) {
                i = this.jsonData.hashCode();
            } else {
                i = 0;
            }
            this.hashCode = hashCode + i;
            i = this.hashCode;
        }
        return i;
    }
}
