/*
 * Wire message with a flag, an integer, a string and two lists at tags 1 to 5. fillTagValue
 * assigns one field per tag, the copy constructor clones another instance, and equals and hashCode
 * both walk the five fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UserSelectionTagResultPB extends Message {
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final List DEFAULT_TAGINFOLIST;
    public static final List DEFAULT_USERTAGLIST;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TAGINFOLIST = 4;
    public static final int TAG_USERTAGLIST = 5;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;
    public List tagInfoList;
    public List userTagList;

    /**
     * A null source leaves all fields null; both lists go through copyOf, and the other fields
     * share the source's references.
     */
    public UserSelectionTagResultPB(UserSelectionTagResultPB source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.tagInfoList = copyOf(source.tagInfoList);
            this.userTagList = copyOf(source.userTagList);
        }
    }

    public UserSelectionTagResultPB() {
    }

    static {
        DEFAULT_SUCCESS = false;
        // The boxed integer default here is 100, not the 0 used by the other result classes, while
        // the flag defaults to false and both lists to empty.
        DEFAULT_RESULTCODE = 100;
        DEFAULT_TAGINFOLIST = Collections.emptyList();
        DEFAULT_USERTAGLIST = Collections.emptyList();
    }

    /**
     * Tags 4 and 5 wrap their list with immutableCopyOf, and tags outside 1 to 5 leave the object
     * as it was. The method returns this for chaining.
     */
    public final UserSelectionTagResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.tagInfoList = immutableCopyOf((List) obj);
                break;
            case 5:
                this.userTagList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserSelectionTagResultPB)) {
            return false;
        }
        UserSelectionTagResultPB userSelectionTagResultPB = (UserSelectionTagResultPB) obj;
        // Both lists take part in equality and are checked after the three scalars.
        return equals(this.success, userSelectionTagResultPB.success) && equals(this.resultCode, userSelectionTagResultPB.resultCode) && equals(this.resultDesc, userSelectionTagResultPB.resultDesc) && equals(this.tagInfoList, userSelectionTagResultPB.tagInfoList) && equals(this.userTagList, userSelectionTagResultPB.userTagList);
    }

    public final int hashCode() {
        // The inherited hashCode field caches a nonzero result.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each null list adds 1 and each null scalar adds 0. An all-null instance reaches 1 after
        // the first list and 1*37+1 = 38 after the second.
        int hashCode = ((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.tagInfoList != null ? this.tagInfoList.hashCode() : 1)) * 37) + (this.userTagList != null ? this.userTagList.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }
}
