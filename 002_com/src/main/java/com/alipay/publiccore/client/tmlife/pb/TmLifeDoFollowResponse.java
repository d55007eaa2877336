/*
 * Carries the reply to a follow call: a success flag, a result code, message text, and a
 * follow-action string. The fields are filled by assignment, by the copy constructor, or by
 * fillTagValue. equals and hashCode both read all four fields in declaration order. The computed
 * hash is kept in the inherited hashCode field and reused while it is nonzero.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDoFollowResponse extends Message {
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

    public TmLifeDoFollowResponse() {
    }

    /**
     * The new instance shares other's four references. If other is null, every field stays null.
     */
    public TmLifeDoFollowResponse(TmLifeDoFollowResponse other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultMsg = other.resultMsg;
            this.followAction = other.followAction;
        }

    }

    /**
     * Tag 1 expects a Boolean, tag 2 an Integer, and tags 3 and 4 strings. A value of another type
     * throws ClassCastException, and tags outside 1 to 4 are ignored.
     */
    public final TmLifeDoFollowResponse fillTagValue(int tag, Object value) {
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
            if(!(other instanceof TmLifeDoFollowResponse)) {
                same = false;
            } else {
                TmLifeDoFollowResponse that = (TmLifeDoFollowResponse)other;
                // The check stops at the first field pair that differs.
                same = this.equals(this.success, that.success) && this.equals(this.resultCode, that.resultCode) && this.equals(this.resultMsg, that.resultMsg) && this.equals(this.followAction, that.followAction);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Worked case: success false (Boolean hash 1237), resultCode 0, both strings null. That
        // gives 1237*37 = 45769, then 45769*37 = 1693453, then 1693453*37 = 62657761, plus 0.
        // Because this is nonzero, later calls return the stored value without rereading the
        // fields.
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
