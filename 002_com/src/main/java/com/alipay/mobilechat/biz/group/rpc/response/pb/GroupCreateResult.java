/*
 * Carries the result of creating a group: the created group as a nested GroupVO message, plus a
 * success flag, a code and a description. fillTagValue fills it during parsing and the copy
 * constructor clones it. equals and hashCode cover all four fields, and the hash is cached after
 * its first nonzero computation.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GroupCreateResult extends Message {
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * Here the nested group takes tag 1 and success takes tag 2, whereas in the invitation reply
     * success is tag 1.
     */
    public static final int TAG_GROUP = 1;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public GroupVO group;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;

    public GroupCreateResult(GroupCreateResult groupCreateResult) {
        super();
        if (groupCreateResult != null) {
            // The nested group is assigned directly, so the copy and the source refer to the same
            // GroupVO object.
            this.group = groupCreateResult.group;
            this.success = groupCreateResult.success;
            this.resultCode = groupCreateResult.resultCode;
            this.resultDesc = groupCreateResult.resultDesc;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCreateResult)) {
            return false;
        }
        GroupCreateResult groupCreateResult = (GroupCreateResult) obj;
        return equals(this.group, groupCreateResult.group) && equals(this.success, groupCreateResult.success) && equals(this.resultCode, groupCreateResult.resultCode) && equals(this.resultDesc, groupCreateResult.resultDesc);
    }

    /**
     * Tags 1 to 4 map to group, success, resultCode and resultDesc; any other tag is ignored and
     * this is returned unchanged.
     */
    public final GroupCreateResult fillTagValue(int i, Object obj) {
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
            case 4:
                this.resultDesc = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Uses the same h*37 fold in tag order; the group contributes its own hashCode, so its
        // contents feed into this value.
        Object obj = this.group;
        hashCode = ((obj != null ? obj.hashCode() : 0) * 37) + (this.success != null ? this.success.hashCode() : 0);
        Object obj2 = this.resultCode;
        int hashCode2 = (((obj2 != null ? obj2.hashCode() : 0) + (hashCode * 37)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public GroupCreateResult() {
    }
}
