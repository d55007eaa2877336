/*
 * Holds a reply with a success flag, result code, description and view text, a show type,
 * auditDesc and openable text, and two lists, auditList and bindList, under tags 1 to 9. Lists
 * that come in through fillTagValue pass through immutableCopyOf, and lists taken from another
 * instance by the copy constructor pass through copyOf. Equals and hashCode treat each list as a
 * single value in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock.account;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Both lists are declared as raw List, so their element type is not fixed here. All fields start
 * null, and the DEFAULT_ values, including the empty default lists, are not applied by this class.
 */
public final class BindQueryResponse extends Message {
    public static final String DEFAULT_AUDITDESC = "";
    public static final List DEFAULT_AUDITLIST;
    public static final List DEFAULT_BINDLIST;
    public static final String DEFAULT_OPENABLE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE;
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
    public List auditList;
    public List bindList;
    public String openable;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    /**
     * Scalar fields are copied by reference, but the two lists go through copyOf instead of being
     * assigned directly. A null source leaves everything null.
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

    /**
     * Returns false for null or other types; otherwise compares all nine fields in tag order,
     * lists included, with the inherited helper, and stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindQueryResponse)) {
            return false;
        }
        BindQueryResponse bindQueryResponse = (BindQueryResponse) obj;
        if (!(equals(this.success, bindQueryResponse.success) && equals(this.resultCode, bindQueryResponse.resultCode) && equals(this.resultDesc, bindQueryResponse.resultDesc) && equals(this.resultView, bindQueryResponse.resultView) && equals(this.showType, bindQueryResponse.showType) && equals(this.auditDesc, bindQueryResponse.auditDesc) && equals(this.auditList, bindQueryResponse.auditList) && equals(this.bindList, bindQueryResponse.bindList) && equals(this.openable, bindQueryResponse.openable))) {
            z = false;
        }
        return z;
    }

    /**
     * Tags 7 and 8 cast obj to List before handing it to immutableCopyOf, so a non-List throws
     * ClassCastException; other tags take a Boolean, String or Integer, and tags outside 1 to 9
     * are ignored.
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

    /**
     * Unlike the scalar fields, a null list adds 1 rather than 0, the same as an empty list's
     * List.hashCode, so a null list and an empty one weigh the same here. With every field null,
     * the total stays 0 through auditDesc, becomes (1 + 0) * 37 = 37 after auditList, then (37 +
     * 1) * 37 = 1406 after bindList, and the null openable adds 0. The result of 1406 is nonzero,
     * so it is cached.
     */
    public final int hashCode() {
        int hashCode;
        int i = 1;
        int i2 = 0;
        int i3 = this.hashCode;
        if (i3 != 0) {
            return i3;
        }
        int hashCode2;
        if (this.success != null) {
            hashCode2 = this.success.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.resultCode != null) {
            hashCode = this.resultCode.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.resultDesc != null) {
            hashCode2 = this.resultDesc.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.resultView != null) {
            hashCode = this.resultView.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.showType != null) {
            hashCode2 = this.showType.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.auditDesc != null) {
            hashCode = this.auditDesc.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.auditList != null) {
            hashCode2 = this.auditList.hashCode();
        } else {
            hashCode2 = 1;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.bindList != null) {
            i = this.bindList.hashCode();
        }
        i = (hashCode2 + i) * 37;
        if (this.openable != null) {
            i2 = this.openable.hashCode();
        }
        i += i2;
        this.hashCode = i;
        return i;
    }

    /**
     * Starts with all fields null, lists included.
     */
    public BindQueryResponse() {
    }

    static {
        // Both default lists come from Collections.emptyList(), which is shared and cannot be
        // modified.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_AUDITLIST = Collections.emptyList();
        DEFAULT_BINDLIST = Collections.emptyList();
    }
}
