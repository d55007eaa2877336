/*
 * Models a consult response: the same six leading result fields as InspectResultPB (tags 6 to 11),
 * plus a nested IdentifyResModelPB, new and old version strings, and two raw lists (tags 31 to
 * 35). Here extraInfo is this package's MapStringString, not the accessibility one. fillTagValue,
 * equals and hashCode each cover all eleven fields in one fixed order. The two lists go through
 * the copyOf and immutableCopyOf helpers, while every other field is assigned by reference.
 */
package com.alipay.distinguishprod.common.service.gw.result.route;

import com.alipay.distinguishprod.common.service.gw.model.route.IdentifyResModelPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ConsultResResultPB extends Message {

    public static final int TAG_SUCCESS = 6;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_EXTRAINFO = 11;
    /**
     * Tags 31 to 35 hold the fields specific to this response; fillTagValue ignores any number
     * outside these eleven tags.
     */
    public static final int TAG_IDENTIFYRES = 31;
    public static final int TAG_NEWVERSION = 32;
    public static final int TAG_OLDVERSION = 33;
    public static final int TAG_ADDPGKLIST = 34;
    public static final int TAG_DELPGKLIST = 35;
    
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_NEWVERSION = "";
    public static final String DEFAULT_OLDVERSION = "";
    /**
     * Defaults for the two list fields; the fields themselves start null until filled.
     */
    public static final List DEFAULT_ADDPGKLIST = Collections.emptyList();
    public static final List DEFAULT_DELPGKLIST = Collections.emptyList();

    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public MapStringString extraInfo;
    public IdentifyResModelPB identifyRes;
    public String newVersion;
    public String oldVersion;
    public List addPgkList;
    public List delPgkList;

    public ConsultResResultPB() {
    }

    /**
     * Scalars, extraInfo and identifyRes are shared by reference with other; only the two lists
     * pass through copyOf. A null other leaves all eleven fields null.
     */
    public ConsultResResultPB(ConsultResResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.showType = other.showType;
            this.extraInfo = other.extraInfo;
            this.identifyRes = other.identifyRes;
            this.newVersion = other.newVersion;
            this.oldVersion = other.oldVersion;
            this.addPgkList = copyOf(other.addPgkList);
            this.delPgkList = copyOf(other.delPgkList);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ConsultResResultPB)) {
            return false;
        } else {
            ConsultResResultPB other = (ConsultResResultPB) o;
            // All eleven fields must match pairwise, checked in declaration order and stopping at
            // the first difference.
            return this.equals(this.success, other.success) && this.equals(this.resultCode, other.resultCode) && this.equals(this.resultDesc, other.resultDesc) && this.equals(this.resultView, other.resultView) && this.equals(this.showType, other.showType) && this.equals(this.extraInfo, other.extraInfo) && this.equals(this.identifyRes, other.identifyRes) && this.equals(this.newVersion, other.newVersion) && this.equals(this.oldVersion, other.oldVersion) && this.equals(this.addPgkList, other.addPgkList) && this.equals(this.delPgkList, other.delPgkList);
        }
    }

    /**
     * Casts value to the type of the tagged field, so a mismatched type throws ClassCastException.
     * The list tags expect a List and store the immutableCopyOf result. Returns this for chaining.
     */
    public final ConsultResResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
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
            case TAG_EXTRAINFO:
                this.extraInfo = (MapStringString) value;
                break;
            case TAG_IDENTIFYRES:
                this.identifyRes = (IdentifyResModelPB) value;
                break;
            case TAG_NEWVERSION:
                this.newVersion = (String) value;
                break;
            case TAG_OLDVERSION:
                this.oldVersion = (String) value;
                break;
            case TAG_ADDPGKLIST:
                this.addPgkList = immutableCopyOf((List) value);
                break;
            case TAG_DELPGKLIST:
                // This is the last case, so control leaves the switch here without a break.
                this.delPgkList = immutableCopyOf((List) value);
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds eleven fields as h = h*37 + fieldHash. Null scalars and nested messages add 0,
            // while null lists add 1.
            int result1 = this.success != null ? this.success.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultCode != null ? this.resultCode.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultView != null ? this.resultView.hashCode() : 0;
            result1 *= 37;
            result1 += this.showType != null ? this.showType.hashCode() : 0;
            result1 *= 37;
            result1 += this.extraInfo != null ? this.extraInfo.hashCode() : 0;
            result1 *= 37;
            result1 += this.identifyRes != null ? this.identifyRes.hashCode() : 0;
            result1 *= 37;
            result1 += this.newVersion != null ? this.newVersion.hashCode() : 0;
            result1 *= 37;
            result1 += this.oldVersion != null ? this.oldVersion.hashCode() : 0;
            result1 *= 37;
            // Example: with every field null, only the list terms count: 0*37+1 = 1, then 1*37+1 =
            // 38. So even an empty response caches a nonzero hash.
            result1 += this.addPgkList != null ? this.addPgkList.hashCode() : 1;
            result1 *= 37;
            result1 += this.delPgkList != null ? this.delPgkList.hashCode() : 1;
            result = result1;
            // Cached once; fields changed after this point are not reflected in later hashCode
            // results.
            this.hashCode = result;
        }

        return result;
    }
}
