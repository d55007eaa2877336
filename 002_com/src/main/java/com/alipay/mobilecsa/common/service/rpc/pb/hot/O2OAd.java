/*
 * Carries an ad entry as two string fields, tags 1 and 2, that a decoder sets through fillTagValue
 * and that equals and hashCode combine in tag order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

public final class O2OAd extends Message {

    public static final int TAG_HREFURL = 1;
    public static final int TAG_ACTIONURL = 2;

    public static final String DEFAULT_HREFURL = "";
    public static final String DEFAULT_ACTIONURL = "";

    public String hrefUrl;

    public String actionUrl;

    public O2OAd() {
    }

    public O2OAd(O2OAd other) {
        super();
        if (other != null) {
            this.hrefUrl = other.hrefUrl;
            this.actionUrl = other.actionUrl;
        }
    }

    /**
     * Unknown tags are ignored, and a non-String value throws ClassCastException.
     */
    public O2OAd fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_HREFURL:
                hrefUrl = (String) value;
                break;
            case TAG_ACTIONURL:
                actionUrl = (String) value;
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OAd)) {
            return false;
        }
        O2OAd o = (O2OAd) obj;
        return equals(hrefUrl, o.hrefUrl)
            && equals(actionUrl, o.actionUrl);
    }

    @Override
    public int hashCode() {
        // Zero marks the cached hash as unset, so when both fields are null the result is 0 (0 ×
        // 37 + 0) and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = hrefUrl != null ? hrefUrl.hashCode() : 0;
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
