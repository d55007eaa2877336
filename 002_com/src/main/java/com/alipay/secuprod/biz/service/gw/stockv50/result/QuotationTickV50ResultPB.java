/*
 * Holds one tick result: a success flag, result code, description and view strings, an
 * externalData map and a single list, each tied to a field tag. Decoding code calls fillTagValue
 * once per tag to fill it, the copy constructor clones an instance, and equals and hashCode
 * combine all six fields. The hash is cached on first use, so fillTagValue calls made after that
 * are not reflected in it.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QuotationTickV50ResultPB extends Message {
    /**
     * None of these DEFAULT_ values is assigned by the constructors or fillTagValue; fields stay
     * null until set.
     */
    public static final List DEFAULT_LIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final int TAG_EXTERNALDATA = 5;
    /**
     * The list is the only field whose case label in fillTagValue uses its constant; tags 1 to 5
     * are matched by literals there.
     */
    public static final int TAG_LIST = 11;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public MapStringString externalData;
    public List list;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public QuotationTickV50ResultPB() {
    }

    /**
     * externalData is shared by reference with the source, and list goes through copyOf. A null
     * source leaves all fields null.
     */
    public QuotationTickV50ResultPB(QuotationTickV50ResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.externalData = other.externalData;
            this.list = copyOf(other.list);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuotationTickV50ResultPB)) {
            return false;
        }
        QuotationTickV50ResultPB o = (QuotationTickV50ResultPB) other;
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.externalData, o.externalData) && equals(this.list, o.list);
    }

    /**
     * An unmatched tag changes nothing and still returns this. Casts throw ClassCastException on a
     * value of the wrong type, and the list is passed through immutableCopyOf rather than kept as
     * given.
     */
    public final QuotationTickV50ResultPB fillTagValue(int tag, Object value) {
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
            case TAG_LIST /*11*/:
                this.list = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 in the cached field means not yet computed.
        int i = this.hashCode;
        if (i == 0) {
            // Each step adds one field's hash to the running total and multiplies by 37, with i
            // and hashCode swapping roles. Null scalars add 0 and a null list adds 1, so a message
            // with every field null hashes to 1.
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
            hashCode += i;
            i = hashCode * 37;
            if (this.list != null) {
                hashCode = this.list.hashCode();
            } else {
                hashCode = 1;
            }
            this.hashCode = hashCode + i;
            i = this.hashCode;
        }
        return i;
    }
}
