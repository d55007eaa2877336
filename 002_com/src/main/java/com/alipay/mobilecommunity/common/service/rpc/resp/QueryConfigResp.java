/*
 * Carries a config query reply as a Wire message of three nullable fields on tags 1 to 3: two
 * strings and a MapStringString. fillTagValue sets fields by tag during decoding, the copy
 * constructor duplicates them, and equals and hashCode cover all three in tag order, with hashCode
 * cached in the inherited field.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class QueryConfigResp extends Message {

    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_MEMO = 2;
    public static final int TAG_CONFIGS = 3;
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_MEMO = "";
    public String resultStatus;
    public String memo;
    public MapStringString configs;

    public QueryConfigResp() {
    }

    /**
     * configs is assigned by reference, so both instances share the same MapStringString. A null
     * source leaves every field null.
     */
    public QueryConfigResp(QueryConfigResp other) {
        super();
        if (other == null) {
            return;
        }
        this.resultStatus = other.resultStatus;
        this.memo = other.memo;
        this.configs = other.configs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryConfigResp)) {
            return false;
        }
        QueryConfigResp o = (QueryConfigResp) other;
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.configs, o.configs)) {
            return true;
        }
        return false;
    }

    /**
     * Uses h*37 + fieldHash in tag order, with each null field adding 0. For example, resultStatus
     * "A" (hash 65) with memo and configs null gives (65*37+0)*37+0 = 88985, which is then cached.
     * When all three fields are null the result is 0, which is never cached and is recomputed on
     * each call.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2 = ((((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.configs != null ? this.configs.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    /**
     * Tag 3 expects an already built MapStringString. Unknown tags are ignored, and the method
     * returns this so calls can chain.
     */
    public final QueryConfigResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.configs = (MapStringString) obj;
                break;
        }
        return this;
    }
}
