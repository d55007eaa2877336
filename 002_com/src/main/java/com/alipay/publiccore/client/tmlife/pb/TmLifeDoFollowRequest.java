/*
 * A request message that names an app by id together with a source string. equals and hashCode
 * cover both fields, and the hash is kept in the inherited hashCode field once it has been
 * computed.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

//关注
public final class TmLifeDoFollowRequest extends Message {
    public static final int TAG_APPID = 1;
    public static final String DEFAULT_APPID = "";
    public static final int TAG_SOURCE = 2;
    public static final String DEFAULT_SOURCE = "";
    public String appId;
    public String source;

    public TmLifeDoFollowRequest() {
    }

    /**
     * Copies both references. A null other leaves both fields null.
     */
    public TmLifeDoFollowRequest(TmLifeDoFollowRequest other) {
        super();
        if (other != null) {
            this.appId = other.appId;
            this.source = other.source;
        }

    }

    /**
     * Tag 1 sets appId and tag 2 sets source, each through a String cast. Other tags do nothing.
     */
    public final TmLifeDoFollowRequest fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.appId = (String)value;
                break;
            case 2:
                this.source = (String)value;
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
            if(!(other instanceof TmLifeDoFollowRequest)) {
                same = false;
            } else {
                TmLifeDoFollowRequest that = (TmLifeDoFollowRequest)other;
                same = this.equals(this.appId, that.appId) && this.equals(this.source, that.source);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // appId's hash is multiplied by 37 before source's hash is added, so swapping the two
        // strings changes the result. With both fields null the sum is 0, which looks the same as
        // the "not yet computed" marker, so it is recalculated on every call.
        int result = this.hashCode;
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            int fieldHash;
            if(this.appId != null) {
                fieldHash = this.appId.hashCode();
            } else {
                fieldHash = 0;
                Object unused = null;
            }

            result = fieldHash * 37;
            if(this.source != null) {
                fieldHash = this.source.hashCode();
            } else {
                fieldHash = zero;
                Object unused = null;
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
