/*
 * Carries the reply of StockBind.query as a Wire message made of a Boolean, an Integer, five
 * strings and two lists. fillTagValue fills fields by tag during decoding and stores each list
 * through immutableCopyOf, while the copy constructor duplicates another response. equals and
 * hashCode cover all nine fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobile.stocktrade.rpc.stock.bind;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BindQueryResponse extends Message {
    public static final String DEFAULT_AUDITDESC = "";
    /**
     * List defaults are the shared empty list from Collections.emptyList, which rejects
     * modification.
     */
    public static final List DEFAULT_AUDITLIST = Collections.emptyList();
    public static final List DEFAULT_BINDLIST = Collections.emptyList();
    public static final String DEFAULT_OPENABLE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * Numeric and boolean defaults are boxed, matching the nullable Integer and Boolean fields
     * below.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_AUDITDESC = 6;
    public static final int TAG_AUDITLIST = 7;
    public static final int TAG_BINDLIST = 8;
    public static final int TAG_OPENABLE = 9;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String auditDesc;
    /**
     * Raw List types mean element types are not checked here, so whatever fillTagValue receives
     * for tags 7 and 8 is stored.
     */
    public List auditList;
    public List bindList;
    public String openable;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    /**
     * Scalar fields are copied by reference, while both lists pass through the inherited copyOf. A
     * null argument leaves every field null.
     */
    public BindQueryResponse(BindQueryResponse bindQueryResponse) {
        super();
        if (bindQueryResponse != null) {
            this.success = bindQueryResponse.success;
            this.resultCode = bindQueryResponse.resultCode;
            this.resultDesc = bindQueryResponse.resultDesc;
            this.resultView = bindQueryResponse.resultView;
            this.showType = bindQueryResponse.showType;
            this.auditDesc = bindQueryResponse.auditDesc;
            this.auditList = copyOf(bindQueryResponse.auditList);
            this.bindList = copyOf(bindQueryResponse.bindList);
            this.openable = bindQueryResponse.openable;
        }
    }

    public BindQueryResponse() {
    }

    /**
     * Equal only to another BindQueryResponse whose nine fields all match through the inherited
     * two-argument equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindQueryResponse)) {
            return false;
        }
        BindQueryResponse bindQueryResponse = (BindQueryResponse) obj;
        if (equals(this.success, bindQueryResponse.success) && equals(this.resultCode, bindQueryResponse.resultCode) && equals(this.resultDesc, bindQueryResponse.resultDesc) && equals(this.resultView, bindQueryResponse.resultView) && equals(this.showType, bindQueryResponse.showType) && equals(this.auditDesc, bindQueryResponse.auditDesc) && equals(this.auditList, bindQueryResponse.auditList) && equals(this.bindList, bindQueryResponse.bindList) && equals(this.openable, bindQueryResponse.openable)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Null scalar fields add 0, but a null list adds 1. That is also the hash of an empty
        // java.util.List, so a null list and an empty list contribute the same 1.
        int hashCode2 = (((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.showType != null ? this.showType.hashCode() : 0)) * 37) + (this.auditDesc != null ? this.auditDesc.hashCode() : 0)) * 37) + (this.auditList != null ? this.auditList.hashCode() : 1)) * 37) + (this.bindList != null ? this.bindList.hashCode() : 1)) * 37;
        // openable is the last field, so it is added without a further multiply by 37.
        if (this.openable != null) {
            i2 = this.openable.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Sets the field named by tag i and returns this. Tags 7 and 8 store immutableCopyOf the given
     * list, and other tags assign directly. Unknown tags are ignored, and a mismatched type throws
     * ClassCastException.
     */
    public final BindQueryResponse fillTagValue(int i, Object obj) {
        switch (i) {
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
                this.showType = (Integer) obj;
                break;
            case 6:
                this.auditDesc = (String) obj;
                break;
            case 7:
                this.auditList = immutableCopyOf((List) obj);
                break;
            case 8:
                this.bindList = immutableCopyOf((List) obj);
                break;
            case 9:
                this.openable = (String) obj;
                break;
        }
        return this;
    }
}
