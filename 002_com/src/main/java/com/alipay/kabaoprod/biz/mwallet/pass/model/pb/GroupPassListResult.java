/*
 * Holds the fields of one message: a success flag, three result strings, groupType and pageTitle,
 * the lists passList and guidItems, a hasMore flag and an emptyTip object. Decoding code sets each
 * field by number through fillTagValue, whose case labels match the TAG_ constants. The copy
 * constructor, equals and hashCode all walk the same ten fields in tag order, so a field added
 * here must be added to all four places. hashCode stores its result in the inherited hashCode
 * field, which fillTagValue never clears, so every field should be set before hashCode is first
 * called.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupPassListResult extends Message {
    /**
     * No constructor here assigns these DEFAULT_ values, so an instance built with the no-argument
     * constructor holds null in every field.
     */
    public static final String DEFAULT_GROUPTYPE = "";
    public static final List DEFAULT_GUIDITEMS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final String DEFAULT_PAGETITLE = "";
    public static final List DEFAULT_PASSLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Each TAG_ value is the number fillTagValue switches on for the field of matching name; the
     * tags run 1 to 10 with no gaps.
     */
    public static final int TAG_EMPTYTIP = 9;
    public static final int TAG_GROUPTYPE = 5;
    public static final int TAG_GUIDITEMS = 10;
    public static final int TAG_HASMORE = 8;
    public static final int TAG_PAGETITLE = 6;
    public static final int TAG_PASSLIST = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    /**
     * emptyTip is a nested message that the copy constructor assigns by reference, so an original
     * and its copy share one CommonTipInfo instance.
     */
    public CommonTipInfo emptyTip;
    public String groupType;
    public List guidItems;
    public Boolean hasMore;
    public String pageTitle;
    public List passList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public GroupPassListResult() {
    }

    /**
     * A null argument leaves all fields null. Scalar fields and emptyTip are assigned directly,
     * while the two lists go through copyOf.
     */
    public GroupPassListResult(GroupPassListResult groupPassListResult) {
        super();
        if (groupPassListResult != null) {
            this.success = groupPassListResult.success;
            this.resultCode = groupPassListResult.resultCode;
            this.resultDesc = groupPassListResult.resultDesc;
            this.resultView = groupPassListResult.resultView;
            this.groupType = groupPassListResult.groupType;
            this.pageTitle = groupPassListResult.pageTitle;
            this.passList = copyOf(groupPassListResult.passList);
            this.hasMore = groupPassListResult.hasMore;
            this.emptyTip = groupPassListResult.emptyTip;
            this.guidItems = copyOf(groupPassListResult.guidItems);
        }
    }

    /**
     * Two instances are equal when all ten fields match pairwise under the inherited
     * equals(Object, Object) helper, and the chain stops at the first mismatch. Because the class
     * is final, the instanceof check admits only this exact type.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupPassListResult)) {
            return false;
        }
        GroupPassListResult groupPassListResult = (GroupPassListResult) obj;
        return equals(this.success, groupPassListResult.success) && equals(this.resultCode, groupPassListResult.resultCode) && equals(this.resultDesc, groupPassListResult.resultDesc) && equals(this.resultView, groupPassListResult.resultView) && equals(this.groupType, groupPassListResult.groupType) && equals(this.pageTitle, groupPassListResult.pageTitle) && equals(this.passList, groupPassListResult.passList) && equals(this.hasMore, groupPassListResult.hasMore) && equals(this.emptyTip, groupPassListResult.emptyTip) && equals(this.guidItems, groupPassListResult.guidItems);
    }

    /**
     * Casts obj to the type of the field tagged i, stores it, and returns this so calls can chain.
     * An obj of the wrong type throws ClassCastException, and an unknown tag leaves the instance
     * unchanged.
     */
    public final GroupPassListResult fillTagValue(int i, Object obj) {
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
                this.groupType = (String) obj;
                break;
            case 6:
                this.pageTitle = (String) obj;
                break;
            case 7:
                // List fields hold the result of immutableCopyOf on the decoded list rather than
                // the passed list itself.
                this.passList = immutableCopyOf((List) obj);
                break;
            case 8:
                this.hasMore = (Boolean) obj;
                break;
            case 9:
                this.emptyTip = (CommonTipInfo) obj;
                break;
            case 10:
                this.guidItems = immutableCopyOf((List) obj);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Folds the fields in tag order as h = h*37 + fieldHash, using 0 for a null scalar and 1 for a
     * null list. With every field null the value stays 0 through pageTitle, becomes (0+1)*37 = 37
     * at passList, rises to 1369 and then 50653 through hasMore and emptyTip, and ends at 50653 +
     * 1 = 50654.
     */
    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        // A stored non-zero value is returned at once. A real hash of 0 cannot be told apart from
        // one not yet computed, so it is recomputed on every call.
        if (i2 != 0) {
            return i2;
        }
        Boolean bool = this.success;
        int i3 = 1;
        int i4 = (bool != null ? bool.hashCode() : 0) * 37;
        String str = this.resultCode;
        int hashCode = (i4 + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.resultDesc;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.resultView;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.groupType;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
        String str5 = this.pageTitle;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 37;
        List list = this.passList;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 1;
        }
        int i5 = (hashCode5 + i) * 37;
        Boolean bool2 = this.hasMore;
        int hashCode6 = (i5 + (bool2 != null ? bool2.hashCode() : 0)) * 37;
        CommonTipInfo commonTipInfo = this.emptyTip;
        int hashCode7 = (hashCode6 + (commonTipInfo != null ? commonTipInfo.hashCode() : 0)) * 37;
        List list2 = this.guidItems;
        if (list2 != null) {
            i3 = list2.hashCode();
        }
        int i6 = hashCode7 + i3;
        this.hashCode = i6;
        return i6;
    }
}
