/*
 * Carries the answer to an index-fund query as a Wire protobuf message: a success flag with result
 * code, description and view, a list of fund items, two counts, a more-pages flag and an action
 * URL. It is filled by tag through fillTagValue or from another result via the copy constructor.
 * The fund list is the one field routed through the inherited list helpers. equals and hashCode
 * read the nine fields in the same order, and the hash is cached after the first nonzero result.
 */
package com.alipay.finscbff.finance.indexFund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndexFundResultPB extends Message {
    public static final String DEFAULT_ACTIONURL = "";
    /**
     * The default fund list is the shared empty list from Collections, which rejects modification.
     */
    public static final List<IndexFundItemPB> DEFAULT_FUNDITEMS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final Integer DEFAULT_INFUNDCOUNT = 0;
    public static final Integer DEFAULT_OUTFUNDCOUNT = 0;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_ACTIONURL = 9;
    public static final int TAG_FUNDITEMS = 5;
    public static final int TAG_HASMORE = 8;
    public static final int TAG_INFUNDCOUNT = 6;
    public static final int TAG_OUTFUNDCOUNT = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String actionUrl;
    /**
     * fundItems may be null; hashCode counts a null list as 1 rather than the 0 used for other
     * null fields.
     */
    public List<IndexFundItemPB> fundItems;
    public Boolean hasMore;
    public Integer inFundCount;
    public Integer outFundCount;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public IndexFundResultPB() {
    }

    /**
     * Every field is assigned by reference except fundItems, which goes through the inherited
     * copyOf helper. A null argument leaves all nine fields null.
     */
    public IndexFundResultPB(IndexFundResultPB parbundle) {
        super();
        if (parbundle != null) {
            this.success = parbundle.success;
            this.resultCode = parbundle.resultCode;
            this.resultDesc = parbundle.resultDesc;
            this.resultView = parbundle.resultView;
            this.fundItems = copyOf(parbundle.fundItems);
            this.inFundCount = parbundle.inFundCount;
            this.outFundCount = parbundle.outFundCount;
            this.hasMore = parbundle.hasMore;
            this.actionUrl = parbundle.actionUrl;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IndexFundResultPB)) {
            return false;
        }
        IndexFundResultPB parbundle = (IndexFundResultPB) other;
        // The fundItems comparison follows the List equality contract, element by element in
        // order, which reaches IndexFundItemPB.equals for each pair.
        return equals(this.success, parbundle.success) && equals(this.resultCode, parbundle.resultCode) && equals(this.resultDesc, parbundle.resultDesc) && equals(this.resultView, parbundle.resultView) && equals(this.fundItems, parbundle.fundItems) && equals(this.inFundCount, parbundle.inFundCount) && equals(this.outFundCount, parbundle.outFundCount) && equals(this.hasMore, parbundle.hasMore) && equals(this.actionUrl, parbundle.actionUrl);
    }

    /**
     * Sets the field for a tag and returns this for chaining; an unknown tag is ignored. Each
     * value is cast to its field's type, so a value of the wrong type throws ClassCastException.
     */
    public final IndexFundResultPB fillTagValue(int tag, Object value) {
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
                // The raw List cast is unchecked, so element types are not verified here; the list
                // is stored through the inherited immutableCopyOf helper.
                this.fundItems = immutableCopyOf((List) value);
                break;
            case 6:
                this.inFundCount = (Integer) value;
                break;
            case 7:
                this.outFundCount = (Integer) value;
                break;
            case 8:
                this.hasMore = (Boolean) value;
                break;
            case 9:
                this.actionUrl = (String) value;
                break;
        }
        return this;
    }

    /**
     * Example: with every field null, the first four steps stay 0 and fundItems adds 1 to give 37.
     * Three more multiplies by 37 give 37 to the fourth, 1874161, and actionUrl then adds 0.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, and the cache is not cleared when public fields change, so
        // every field should be set before the first call.
        if (hashCode == 0) {
            int i;
            int result;
            if (this.success != null) {
                i = this.success.hashCode();
            } else {
                i = 0;
            }
            result = i * 37;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.resultDesc != null) {
                i = this.resultDesc.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.resultView != null) {
                i = this.resultView.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.fundItems != null) {
                i = this.fundItems.hashCode();
            } else {
                i = 1;
            }
            result = (result + i) * 37;
            if (this.inFundCount != null) {
                i = this.inFundCount.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.outFundCount != null) {
                i = this.outFundCount.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.hasMore != null) {
                i = this.hasMore.hashCode();
            } else {
                i = 0;
            }
            result = (result + i) * 37;
            if (this.actionUrl != null) {
                i = this.actionUrl.hashCode();
            } else {
                i = 0;
            }
            // As in the other fields' steps, the final field is added without another multiply by
            // 37.
            hashCode = result + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
