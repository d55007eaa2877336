/*
 * Carries the reply to an unfollow call, with the same four fields as the follow reply: success
 * flag, result code, message, and follow action. The fields are set directly, copied, or filled
 * through fillTagValue. equals and hashCode use all four in declaration order, and the hash is
 * stored in the inherited hashCode field after the first nonzero result.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDoUnFollowResponse extends Message {
    public static final int TAG_SUCCESS = 1;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_RESULTCODE = 2;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final int TAG_RESULTMSG = 3;
    public static final String DEFAULT_RESULTMSG = "";
    public static final int TAG_FOLLOWACTION = 4;
    public static final String DEFAULT_FOLLOWACTION = "";
    public Boolean success;
    public Integer resultCode;
    public String resultMsg;
    public String followAction;

    public TmLifeDoUnFollowResponse() {
    }

    /**
     * Copies the four references from other. A null other gives an instance with all fields null.
     */
    public TmLifeDoUnFollowResponse(TmLifeDoUnFollowResponse other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultMsg = other.resultMsg;
            this.followAction = other.followAction;
        }

    }

    /**
     * Selects the field by tag and casts value to that field's type: Boolean, Integer, then two
     * strings. A mismatched type throws ClassCastException, and an unlisted tag leaves the
     * instance as it was.
     */
    public final TmLifeDoUnFollowResponse fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.success = (Boolean)value;
                break;
            case 2:
                this.resultCode = (Integer)value;
                break;
            case 3:
                this.resultMsg = (String)value;
                break;
            case 4:
                this.followAction = (String)value;
        }

        return this;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if(other == this) {
            same = true;
        } else {
            Object unused = null;
            if(!(other instanceof TmLifeDoUnFollowResponse)) {
                same = false;
            } else {
                TmLifeDoUnFollowResponse that = (TmLifeDoUnFollowResponse)other;
                // Returns false as soon as one field pair differs.
                same = this.equals(this.success, that.success) && this.equals(this.resultCode, that.resultCode) && this.equals(this.resultMsg, that.resultMsg) && this.equals(this.followAction, that.followAction);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Worked case: success true (1231), resultCode 0, both strings null. That gives 1231*37 =
        // 45547, then 45547*37 = 1685239, then 1685239*37 = 62353843, plus 0. A sum that comes out
        // as zero is never treated as cached and is computed again on each call.
        int result = this.hashCode;
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            int fieldHash;
            if(this.success != null) {
                fieldHash = this.success.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            int acc = fieldHash * 37;
            if(this.resultCode != null) {
                fieldHash = this.resultCode.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.resultMsg != null) {
                fieldHash = this.resultMsg.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            acc = (acc + fieldHash) * 37;
            if(this.followAction != null) {
                fieldHash = this.followAction.hashCode();
            } else {
                fieldHash = zero;
                Object unused = null;
            }

            result = acc + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
