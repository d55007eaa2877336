/*
 * Carries the outcome of a remote call as a Wire protobuf message: a success flag, an integer
 * result code, a followAction string, a baseExt string and a memo. Fields are filled by tag
 * through fillTagValue. equals and hashCode cover all five fields in tag order, and the hash is
 * cached in the inherited hashCode field after it is first computed.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBRpcResult extends Message {
    public static final String DEFAULT_BASEEXT = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_MEMO = "";
    /**
     * The fields start as null, not at these defaults, so reading an unset success gives null, not
     * DEFAULT_SUCCESS.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_BASEEXT = 4;
    public static final int TAG_FOLLOWACTION = 3;
    public static final int TAG_MEMO = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public String baseExt;
    public String followAction;
    public String memo;
    public Integer resultCode;
    public Boolean success;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof LFCPBRpcResult) && equals(this.success, ((LFCPBRpcResult) obj).success) && equals(this.resultCode, ((LFCPBRpcResult) obj).resultCode) && equals(this.followAction, ((LFCPBRpcResult) obj).followAction) && equals(this.baseExt, ((LFCPBRpcResult) obj).baseExt) && equals(this.memo, ((LFCPBRpcResult) obj).memo))) ? true : false);
    }

    /**
     * Tags 1 to 5 set success, resultCode, followAction, baseExt and memo in that order. Any other
     * tag leaves the message unchanged, and the method returns this either way.
     */
    public final LFCPBRpcResult fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.followAction = (String) obj;
                break;
            case 4:
                this.baseExt = (String) obj;
                break;
            case 5:
                this.memo = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int success = 0;
        int i2 = this.hashCode;
        // Example with success TRUE (hash 1231) and every other field null: 1231*37 = 45547, then
        // 1685239, then 62353843, and finally 62353843*37 = 2307092191. That last value overflows
        // int and wraps to -1987875105, which is the hash that gets cached.
        if (i2 == 0) {
            success = (this.success == null ? 0 : this.success.hashCode()) * 37;
            if (this.resultCode == null) {
                i2 = 0;
            } else {
                i2 = this.resultCode.hashCode();
            }
            success = (success + i2) * 37;
            if (this.followAction == null) {
                i2 = 0;
            } else {
                i2 = this.followAction.hashCode();
            }
            i2 = ((i2 + success) * 37) + (this.baseExt == null ? 0 : this.baseExt.hashCode());
            if (this.memo != null) {
                i = this.memo.hashCode();
            }
            this.hashCode = (i2 * 37) + i;
            i2 = this.hashCode;
        }
        return i2;
    }

    public LFCPBRpcResult() {
    }

    /**
     * Copies all five field values from the source. A null source gives a result whose fields are
     * all null.
     */
    public LFCPBRpcResult(final LFCPBRpcResult lFCPBRpcResult) {
        super();
        if (lFCPBRpcResult != null) {
            this.success = lFCPBRpcResult.success;
            this.resultCode = lFCPBRpcResult.resultCode;
            this.followAction = lFCPBRpcResult.followAction;
            this.baseExt = lFCPBRpcResult.baseExt;
            this.memo = lFCPBRpcResult.memo;
        }
    }
}
