/*
 * Holds a response whose first field is a GroupVO, followed by a success flag, a result code and a
 * description, each filled by its tag through fillTagValue. The tag numbers differ from the
 * sibling responses: group is 1 and success is 2, so tags from one response class cannot be fed to
 * another. equals and hashCode combine the same four fields in tag order, and hashCode caches into
 * the inherited hashCode field, so filling should finish before the first hashCode call.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GroupCommonCreateResp extends Message {

    public static final int TAG_GROUP = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * group is compared and hashed through GroupVO's own equals and hashCode, and the copy
     * constructor shares the same GroupVO instance.
     */
    public GroupVO group;
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;

    public GroupCommonCreateResp() {
    }

    /**
     * A null argument gives an object with all four fields null.
     */
    public GroupCommonCreateResp(GroupCommonCreateResp resp) {
        super();
        if (resp != null) {
            this.group = resp.group;
            this.success = resp.success;
            this.resultCode = resp.resultCode;
            this.resultDesc = resp.resultDesc;
        }
    }

    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof GroupCommonCreateResp)) {
            result = false;
        } else {
            GroupCommonCreateResp o2 = (GroupCommonCreateResp) o;
            if (!(equals(group, o2.group) && equals(success, o2.success) && equals(resultCode, o2.resultCode) && equals(resultDesc, o2.resultDesc))) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Any tag outside 1 to 4 is ignored and this object is returned unchanged; tag 1 needs a
     * GroupVO value or the cast throws ClassCastException.
     */
    public GroupCommonCreateResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_GROUP /*1*/:
                this.group = (GroupVO) value;
                break;
            case TAG_SUCCESS /*2*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*3*/:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC /*4*/:
                this.resultDesc = (String) value;
                break;
        }
        return this;
    }

    public int hashCode() {
        int z = 0;
        int result = this.hashCode;
        // A stored 0 means nothing is cached; since a message with all four fields null hashes to
        // exactly 0, that message is rehashed on every call.
        if (result != 0) {
            return result;
        }
        result = ((this.group != null ? this.group.hashCode() : 0) * 37) + (this.success != null ? this.success.hashCode() : 0);
        // With only success set to false, 1237 comes out of the line above, this line gives
        // 1237*37*37 = 1693453, and the final description term adds 0.
        result = ((result * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37;
        if (this.resultDesc != null) {
            z = this.resultDesc.hashCode();
        }
        result += z;
        this.hashCode = result;
        return result;
    }
}
