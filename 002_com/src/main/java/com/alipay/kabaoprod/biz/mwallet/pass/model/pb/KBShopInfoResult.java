/*
 * Holds a success flag, three result strings and the list kbShopInfoList, set by tags 1 to 5
 * through fillTagValue. The copy constructor, equals and hashCode each walk these five fields in
 * tag order. hashCode caches its value in the inherited hashCode field, which fillTagValue does
 * not reset, so all fields should be set before hashing.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class KBShopInfoResult extends Message {
    public static final List DEFAULT_KBSHOPINFOLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_KBSHOPINFOLIST = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    /**
     * kbShopInfoList is the only list field; it alone goes through copyOf in the copy constructor
     * and through immutableCopyOf in fillTagValue.
     */
    public List kbShopInfoList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public KBShopInfoResult() {
    }

    /**
     * A null argument leaves all five fields null; the scalars are assigned directly.
     */
    public KBShopInfoResult(KBShopInfoResult kBShopInfoResult) {
        super();
        if (kBShopInfoResult != null) {
            this.success = kBShopInfoResult.success;
            this.resultCode = kBShopInfoResult.resultCode;
            this.resultDesc = kBShopInfoResult.resultDesc;
            this.resultView = kBShopInfoResult.resultView;
            this.kbShopInfoList = copyOf(kBShopInfoResult.kbShopInfoList);
        }
    }

    /**
     * Equal only to another KBShopInfoResult whose five fields all match pairwise, checked in tag
     * order and stopping at the first difference.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KBShopInfoResult)) {
            return false;
        }
        KBShopInfoResult kBShopInfoResult = (KBShopInfoResult) obj;
        return equals(this.success, kBShopInfoResult.success) && equals(this.resultCode, kBShopInfoResult.resultCode) && equals(this.resultDesc, kBShopInfoResult.resultDesc) && equals(this.resultView, kBShopInfoResult.resultView) && equals(this.kbShopInfoList, kBShopInfoResult.kbShopInfoList);
    }

    /**
     * Casts obj to the field type for tag i, stores it, and returns this. Unknown tags change
     * nothing, and a mistyped obj throws ClassCastException.
     */
    public final KBShopInfoResult fillTagValue(int i, Object obj) {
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
                this.kbShopInfoList = immutableCopyOf((List) obj);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes (((success*37 + resultCode)*37 + resultDesc)*37 + resultView)*37 + listHash, using
     * 0 for null scalars and 1 for a null list, so an all-null instance hashes to 1. A non-zero
     * cached value is returned without recomputing.
     */
    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        Boolean bool = this.success;
        int i3 = 0;
        int i4 = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode = (i4 + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultDesc;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.resultView;
        if (str3 != null) {
            i3 = str3.hashCode();
        }
        int i5 = (hashCode2 + i3) * 37;
        List list = this.kbShopInfoList;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 1;
        }
        int i6 = i5 + i;
        this.hashCode = i6;
        return i6;
    }
}
