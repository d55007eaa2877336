/*
 * Wire message holding a result code, a success flag, a description, a recommendId, one nested
 * O2OSearchHotword, a raw List, a cityId and dtLogMonitor, tagged 1 to 8 in that order. Fields
 * come in through the copy constructor or fillTagValue. equals and hashCode walk all eight fields
 * in the same tag order, so equal messages hash alike, and the hash is stored in the inherited
 * hashCode field after the first nonzero result. The nested O2OSearchHotword is held by reference,
 * so changes made to it show in every response that holds it.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.search;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OSearchHotwordsResponse extends Message {

    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final List DEFAULT_SEARCHHOTWORDS = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RECOMMENDID = "";
    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RECOMMENDID = 4;
    public static final int TAG_SEARCHTEXT = 5;
    public static final int TAG_SEARCHHOTWORDS = 6;
    public static final int TAG_CITYID = 7;
    public static final int TAG_DTLOGMONITOR = 8;
    public String cityId;
    public String dtLogMonitor;
    public String recommendId;
    public String resultCode;
    public String resultDesc;
    public List searchHotwords;
    public O2OSearchHotword searchText;
    public Boolean success;

    public O2OSearchHotwordsResponse() {
    }

    /**
     * Copies every field, but only the list passes through copyOf. searchText ends up as the same
     * O2OSearchHotword instance as in the source, not a new one. A null source leaves all eight
     * fields null.
     */
    public O2OSearchHotwordsResponse(O2OSearchHotwordsResponse o2OSearchHotwordsResponse) {
        super();
        if (o2OSearchHotwordsResponse != null) {
            this.resultCode = o2OSearchHotwordsResponse.resultCode;
            this.success = o2OSearchHotwordsResponse.success;
            this.resultDesc = o2OSearchHotwordsResponse.resultDesc;
            this.recommendId = o2OSearchHotwordsResponse.recommendId;
            this.searchText = o2OSearchHotwordsResponse.searchText;
            this.searchHotwords = copyOf(o2OSearchHotwordsResponse.searchHotwords);
            this.cityId = o2OSearchHotwordsResponse.cityId;
            this.dtLogMonitor = o2OSearchHotwordsResponse.dtLogMonitor;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2OSearchHotwordsResponse)) {
            return false;
        }
        O2OSearchHotwordsResponse o2OSearchHotwordsResponse = (O2OSearchHotwordsResponse) object;
        return equals(this.resultCode, o2OSearchHotwordsResponse.resultCode) && equals(this.success, o2OSearchHotwordsResponse.success) && equals(this.resultDesc, o2OSearchHotwordsResponse.resultDesc) && equals(this.recommendId, o2OSearchHotwordsResponse.recommendId) && equals(this.searchText, o2OSearchHotwordsResponse.searchText) && equals(this.searchHotwords, o2OSearchHotwordsResponse.searchHotwords) && equals(this.cityId, o2OSearchHotwordsResponse.cityId) && equals(this.dtLogMonitor, o2OSearchHotwordsResponse.dtLogMonitor);
    }

    /**
     * Mixes the fields in tag order with multiplier 37, handing result and result2 back and forth
     * as the running total and the next field's hash, so any reordering must keep each variable's
     * role at every step. A null list counts as 1 and every other null as 0. With every field
     * null, the total is 0 up to the list, 37 after it, and 37 * 37 = 1369 at the end.
     */
    public final int hashCode() {
        int result = 0;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result2;
        if (this.resultCode != null) {
            result2 = this.resultCode.hashCode();
        } else {
            result2 = 0;
        }
        result2 *= 37;
        if (this.success != null) {
            result = this.success.hashCode();
        }
        result2 = (((result2 + result) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37;
        if (this.recommendId != null) {
            result = this.recommendId.hashCode();
        } else {
            result = 0;
        }
        // From here result holds the running total, which frees result2 to carry the list's hash
        // and then cityId's hash.
        result = ((result2 + result) * 37) + (this.searchText != null ? this.searchText.hashCode() : 0);
        if (this.searchHotwords != null) {
            result2 = this.searchHotwords.hashCode();
        } else {
            result2 = 1;
        }
        result = ((result * 37) + result2) * 37;
        if (this.cityId != null) {
            result2 = this.cityId.hashCode();
        } else {
            result2 = 0;
        }
        result2 = (result + result2) * 37;
        if (this.dtLogMonitor != null) {
            result = this.dtLogMonitor.hashCode();
        } else {
            result = 0;
        }
        result2 += result;
        this.hashCode = result2;
        return result2;
    }

    /**
     * Sets one field by tag and returns this, so calls can be chained. Tag 6 stores the list
     * through immutableCopyOf, where the copy constructor uses copyOf. Tags outside 1 to 8 change
     * nothing.
     */
    public final O2OSearchHotwordsResponse fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RESULTCODE /*1*/:
                this.resultCode = (String) value;
                break;
            case TAG_SUCCESS /*2*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) value;
                break;
            case TAG_RECOMMENDID /*4*/:
                this.recommendId = (String) value;
                break;
            case TAG_SEARCHTEXT /*5*/:
                this.searchText = (O2OSearchHotword) value;
                break;
            case TAG_SEARCHHOTWORDS /*6*/:
                this.searchHotwords = immutableCopyOf((List) value);
                break;
            case TAG_CITYID /*7*/:
                this.cityId = (String) value;
                break;
            case TAG_DTLOGMONITOR /*8*/:
                this.dtLogMonitor = (String) value;
                break;
        }
        return this;
    }
}
