/*
 * Result message for a company query: a success flag, a result code, a description, view text, an
 * action URL and a list of company entries. The DEFAULT_ constants hold fallback values, but
 * nothing here assigns them to the fields, so a fresh instance has every field null. Values arrive
 * one field at a time through fillTagValue or all at once through the copy constructor. equals and
 * hashCode cover all six fields.
 */
package com.alipay.finscbff.stock.indexInfo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndexInfoCompanyResultPB extends Message {
    public static final String DEFAULT_ACTIONURL = "";
    public static final List DEFAULT_COMPANYITEMLIST;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_ACTIONURL = 5;
    public static final int TAG_COMPANYITEMLIST = 6;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String actionURL;
    public List companyItemList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    static {
        // The default success is false, and the default list is the shared empty list from
        // Collections.emptyList().
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_COMPANYITEMLIST = Collections.emptyList();
    }

    public IndexInfoCompanyResultPB() {
    }

    public IndexInfoCompanyResultPB(IndexInfoCompanyResultPB indexInfoCompanyResultPB) {
        super();
        if (indexInfoCompanyResultPB != null) {
            this.success = indexInfoCompanyResultPB.success;
            this.resultCode = indexInfoCompanyResultPB.resultCode;
            this.resultDesc = indexInfoCompanyResultPB.resultDesc;
            this.resultView = indexInfoCompanyResultPB.resultView;
            this.actionURL = indexInfoCompanyResultPB.actionURL;
            // Only the list is passed through the inherited copyOf helper; the other five fields
            // are assigned directly.
            this.companyItemList = copyOf(indexInfoCompanyResultPB.companyItemList);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndexInfoCompanyResultPB)) {
            return false;
        }
        IndexInfoCompanyResultPB indexInfoCompanyResultPB = (IndexInfoCompanyResultPB) object;
        return equals(this.success, indexInfoCompanyResultPB.success) && equals(this.resultCode, indexInfoCompanyResultPB.resultCode) && equals(this.resultDesc, indexInfoCompanyResultPB.resultDesc) && equals(this.resultView, indexInfoCompanyResultPB.resultView) && equals(this.actionURL, indexInfoCompanyResultPB.actionURL) && equals(this.companyItemList, indexInfoCompanyResultPB.companyItemList);
    }

    /**
     * Tags 1 to 6 match the TAG_ constants, and unknown tags are ignored. Tag 6 expects a List and
     * stores it through immutableCopyOf. The other tags cast to Boolean or String and throw
     * ClassCastException on any other type.
     */
    public final IndexInfoCompanyResultPB fillTagValue(int i, Object obj) {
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
                this.actionURL = (String) obj;
                break;
            case 6:
                this.companyItemList = immutableCopyOf((List) obj);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Each field's hash is folded in as h*37+next. A null list adds 1, the same as an
            // empty list's hashCode, so with every field null the hash is 1. That is never the
            // uncached 0.
            i = (((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.actionURL != null ? this.actionURL.hashCode() : 0)) * 37) + (this.companyItemList != null ? this.companyItemList.hashCode() : 1));
            this.hashCode = i;
        }
        return i;
    }
}
