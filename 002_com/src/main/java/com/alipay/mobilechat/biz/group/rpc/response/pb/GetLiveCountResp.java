/*
 * Carries a count reply as a Wire protobuf message: a success flag, a result code, a description
 * and a count, keyed by tag numbers 1 to 4. fillTagValue sets one field per tag, and the copy
 * constructor, equals and hashCode all follow that tag order rather than the declaration order.
 * hashCode caches a nonzero result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GetLiveCountResp extends Message {
    public static final Integer DEFAULT_COUNT = 0;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_RESULTDESC = "";

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_COUNT = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    /**
     * The fields are declared in a different order from their tags; count is tag 4 and success is
     * tag 1.
     */
    public Integer count;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;

    public GetLiveCountResp() {

    }

    /**
     * A null source leaves all four fields null; the values are immutable wrappers and strings, so
     * sharing them is enough.
     */
    public GetLiveCountResp(GetLiveCountResp getLiveCountResp) {
        super();
        if (getLiveCountResp != null) {
            this.success = getLiveCountResp.success;
            this.resultCode = getLiveCountResp.resultCode;
            this.resultDesc = getLiveCountResp.resultDesc;
            this.count = getLiveCountResp.count;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetLiveCountResp)) {
            return false;
        }
        GetLiveCountResp getLiveCountResp = (GetLiveCountResp) obj;
        if (!equals(this.success, getLiveCountResp.success) || !equals(this.resultCode, getLiveCountResp.resultCode) || !equals(this.resultDesc, getLiveCountResp.resultDesc) || !equals(this.count, getLiveCountResp.count)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this. An unknown tag changes nothing, and a wrong value
     * type throws ClassCastException.
     */
    public final GetLiveCountResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case TAG_COUNT /*4*/:
                this.count = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Hashing runs in tag order. With success true and count 5 the steps are 1231, 45547,
        // 1685239, 62353848. With only count set to 5 the hash is just 5.
        i = this.success != null ? this.success.hashCode() : 0;
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        i = (i * 37) + (this.count != null ? this.count.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
