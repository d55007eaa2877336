/*
 * Carries the reply to a group creation call as a Wire protobuf message: the group, a success
 * flag, a result code and description, and a list of tags, keyed by tag numbers 1 to 5.
 * fillTagValue sets one field per tag. The copy constructor, equals and hashCode each cover all
 * five fields in tag order. hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class DisGroupCreateResult extends Message {
    public static final String DEFAULT_RESULTDESC = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final int TAG_GROUP = 1;

    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_TAGS = 5;
    /**
     * Like the other DEFAULT_ values, this is never assigned by the constructors; tags stays null
     * until set.
     */
    public static final List DEFAULT_TAGS = Collections.emptyList();
    public GroupVO group;
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public List tags;

    public DisGroupCreateResult() {

    }

    /**
     * A null source leaves all fields null. group is shared by reference, so both messages point
     * at the same GroupVO, while tags goes through copyOf.
     */
    public DisGroupCreateResult(DisGroupCreateResult disGroupCreateResult) {
        super();
        if (disGroupCreateResult != null) {
            this.group = disGroupCreateResult.group;
            this.success = disGroupCreateResult.success;
            this.resultCode = disGroupCreateResult.resultCode;
            this.resultDesc = disGroupCreateResult.resultDesc;
            this.tags = copyOf(disGroupCreateResult.tags);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisGroupCreateResult)) {
            return false;
        }
        DisGroupCreateResult disGroupCreateResult = (DisGroupCreateResult) obj;
        // Every field, including the nested group, must match through the inherited equals helper.
        if (!equals(this.group, disGroupCreateResult.group) || !equals(this.success, disGroupCreateResult.success) || !equals(this.resultCode, disGroupCreateResult.resultCode) || !equals(this.resultDesc, disGroupCreateResult.resultDesc) || !equals(this.tags, disGroupCreateResult.tags)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this. Unknown tags are ignored, a mismatched value type
     * throws ClassCastException, and only tag 5 goes through immutableCopyOf.
     */
    public final DisGroupCreateResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.group = (GroupVO) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultCode = (Integer) obj;
                break;
            case TAG_RESULTDESC /*4*/:
                this.resultDesc = (String) obj;
                break;
            case 5:
                this.tags = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as not yet computed; any nonzero result is reused without looking at
        // the fields again.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // an absent tags list contributes 1, absent scalar fields 0
        i = this.group != null ? this.group.hashCode() : 0;
        i = (i * 37) + (this.success != null ? this.success.hashCode() : 0);
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        i = (i * 37) + (this.tags != null ? this.tags.hashCode() : 1);
        this.hashCode = i;
        return i;
    }
}
