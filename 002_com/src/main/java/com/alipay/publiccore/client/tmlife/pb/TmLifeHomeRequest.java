/*
 * Carries a home-page request with an app id on tag 1 and an entry source on tag 2, both Strings.
 * It has the same copy, equality, cached-hash and tag-filling methods as the other messages.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeHomeRequest extends Message {
    public static final int TAG_APPID = 1;
    public static final int TAG_SOURCE = 2;
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_SOURCE = "";

    public String appId;

    /**
     *  入口
     */
    public String source;

    public TmLifeHomeRequest() {
    }

    public TmLifeHomeRequest(TmLifeHomeRequest other) {
        super();
        if (other == null) {
            return;
        }
        this.appId = other.appId;
        this.source = other.source;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeHomeRequest)) {
            return false;
        }
        TmLifeHomeRequest that = (TmLifeHomeRequest) o;
        return equals(appId, that.appId)
                && equals(source, that.source);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = appId != null ? appId.hashCode() : 0;
            // Example: appId null and source "a" give 0, then 0*37 + 97 = 97, which is then
            // cached.
            result = result * 37 + (source != null ? source.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * An unknown tag leaves the object unchanged, and a non-String value throws
     * ClassCastException.
     */
    public final TmLifeHomeRequest fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                appId = (String) value;
                break;
            case 2:
                source = (String) value;
                break;
            default:
                break;
        }
        return this;
    }
}
