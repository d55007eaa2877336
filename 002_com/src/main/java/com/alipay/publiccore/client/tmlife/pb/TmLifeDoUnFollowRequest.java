/*
 * A request that carries only an app id. Both equality and the cached hash depend on that one
 * field.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDoUnFollowRequest extends Message {
    public static final int TAG_APPID = 1;
    public static final String DEFAULT_APPID = "";
    public String appId;

    public TmLifeDoUnFollowRequest() {
    }

    /**
     * A null other leaves appId null.
     */
    public TmLifeDoUnFollowRequest(TmLifeDoUnFollowRequest other) {
        super();
        if (other != null) {
            this.appId = other.appId;
        }

    }

    /**
     * Only tag 1 is recognised, and value must be a String or null.
     */
    public final TmLifeDoUnFollowRequest fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.appId = (String)value;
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
            if(!(other instanceof TmLifeDoUnFollowRequest)) {
                same = false;
            } else {
                TmLifeDoUnFollowRequest that = (TmLifeDoUnFollowRequest)other;
                same = this.equals(this.appId, that.appId);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The hash is appId's own String hash; for example "a" gives 97. A null appId yields 0,
        // which stays as the "not computed" marker and is recalculated each time.
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            if(this.appId != null) {
                result = this.appId.hashCode();
            } else {
                result = zero;
                Object unused = null;
            }

            this.hashCode = result;
        }

        return result;
    }
}
