/*
 * Carries a plate-list response as a Wire message with nine fields: a success flag, result code,
 * description and view text, a show type, plate id and name, a list of entries and an order rule.
 * fillTagValue places each decoded value by its tag number, and the copy constructor duplicates
 * another result. Equals and hashCode walk all nine fields in the same order, so two results match
 * only when every field matches.
 */
package com.alipay.finscbff.stock.plateList;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PlateListResultPB extends Message {

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_PLATEID = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_ORDERRULE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_PLATEID = 6;
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final int TAG_NAME = 7;
    public static final int TAG_LIST = 8;
    public static final int TAG_ORDERRULE = 9;
    /**
     * Built by Collections.emptyList, so this shared list cannot be modified.
     */
    public static final List DEFAULT_LIST = Collections.emptyList();
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String plateId;
    public String name;
    /**
     * Raw List, so the element type is not checked here; whatever reaches fillTagValue under
     * TAG_LIST is kept.
     */
    public List list;
    public Integer orderRule;

    public PlateListResultPB() {
    }

    /**
     * Takes the scalar fields as the same references and passes the list through copyOf. A null
     * orig leaves all nine fields null.
     */
    public PlateListResultPB(PlateListResultPB orig) {
        super();
        if (orig != null) {
            this.success = orig.success;
            this.resultCode = orig.resultCode;
            this.resultDesc = orig.resultDesc;
            this.resultView = orig.resultView;
            this.showType = orig.showType;
            this.plateId = orig.plateId;
            this.name = orig.name;
            this.list = copyOf(orig.list);
            this.orderRule = orig.orderRule;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof PlateListResultPB))
            return false;
        PlateListResultPB o = (PlateListResultPB) obj;
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.showType, o.showType) && equals(this.plateId, o.plateId) && equals(this.name, o.name) && equals(this.list, o.list) && equals(this.orderRule, o.orderRule);
    }

    /**
     * Dispatches on tag number. Tags other than 1 to 9 are ignored, and a value of the wrong type
     * throws ClassCastException.
     */
    public final PlateListResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                this.showType = (Integer) value;
                break;
            case TAG_PLATEID:
                this.plateId = (String) value;
                break;
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_LIST:
                // The list is stored through immutableCopyOf rather than as the reference the
                // caller passed in.
                this.list = immutableCopyOf((List) value);
                break;
            case TAG_ORDERRULE:
                this.orderRule = (Integer) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed cache. Unlike the other fields, a null list adds 1 instead of
        // 0. A result with every field null therefore hashes to (0*37+1)*37+0 = 37, which is
        // non-zero and so is cached after the first call. Fields set after that first call do not
        // change the cached value, so fill every field before hashing.
        if (hashCode == 0) {
            hashCode = ((((((((this.success != null ? this.success.hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37 + (this.showType != null ? this.showType.hashCode() : 0)) * 37 + (this.plateId != null ? this.plateId.hashCode() : 0)) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.list != null ? this.list.hashCode() : 1)) * 37 + (this.orderRule != null ? this.orderRule.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
