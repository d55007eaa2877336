/*
 * Carries a config refresh answer as a Wire protobuf message: a Boolean needRefresh plus two
 * strings, config and dic, on tags 1 to 3. fillTagValue sets one field per call and returns this,
 * so decoding can chain calls. equals checks all three fields, and hashCode folds them with
 * multiplier 37 and caches the result in the inherited field.
 */
package com.alipay.mobilecodec.service.shakecode.encode;

import com.squareup.wire.Message;

public final class ShareCodeConfigPbResultPB extends Message {

    public static final int TAG_NEEDREFRESH = 1;
    public static final int TAG_CONFIG = 2;
    public static final int TAG_DIC = 3;
    public static final Boolean DEFAULT_NEEDREFRESH = false;
    public static final String DEFAULT_CONFIG = "";
    public static final String DEFAULT_DIC = "";
    public Boolean needRefresh;
    public String config;
    public String dic;

    public ShareCodeConfigPbResultPB() {
    }

    public ShareCodeConfigPbResultPB(ShareCodeConfigPbResultPB message) {
        super();
        if (message == null) {
            return;
        }
        this.needRefresh = message.needRefresh;
        this.config = message.config;
        this.dic = message.dic;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShareCodeConfigPbResultPB)) {
            return false;
        }
        ShareCodeConfigPbResultPB that = (ShareCodeConfigPbResultPB) other;
        return (equals(this.needRefresh, that.needRefresh)) && (equals(this.config, that.config)) && (equals(this.dic, that.dic));
    }

    /**
     * Tags other than 1 to 3 are ignored. A mismatched value type throws ClassCastException, and
     * null clears the field.
     */
    public final ShareCodeConfigPbResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.needRefresh = ((Boolean) value);
                return this;
            case 2:
                this.config = ((String) value);
                return this;
            case 3:
                this.dic = ((String) value);
                return this;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed.
        int result = this.hashCode;
        // Example: needRefresh false (hash 1237) with config and dic null gives 37*(0 + 1237*37) +
        // 0 = 37*45769 = 1693453.
        if (result == 0) {
            int needRefreshHash;
            if (this.needRefresh != null)
                needRefreshHash = this.needRefresh.hashCode();
            else
                needRefreshHash = 0;
            int afterNeedRefresh = needRefreshHash * 37;
            int configHash;
            if (this.config != null)
                configHash = this.config.hashCode();
            else
                configHash = 0;
            int afterConfig = 37 * (configHash + afterNeedRefresh);
            int dicHash = 0;
            if (this.dic != null)
                dicHash = this.dic.hashCode();
            this.hashCode = (afterConfig + dicHash);
            result = this.hashCode;
        }
        return result;
    }
}
