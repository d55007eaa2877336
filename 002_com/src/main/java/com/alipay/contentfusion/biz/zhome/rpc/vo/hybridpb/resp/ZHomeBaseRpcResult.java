/*
 * Holds a base RPC result on Wire's Message: a success flag, an integer result code, a memo, a
 * follow action, an extension string and a last-update time, with no list fields. Fields are set
 * one at a time through fillTagValue by TAG_ number or cloned by the copy constructor, and equals
 * and hashCode cover the same six fields. The hash is cached in the inherited hashCode field and
 * nothing here resets it, so fields should be filled before the first hashCode call.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

public final class ZHomeBaseRpcResult extends Message {
    public static final String DEFAULT_BASEEXT = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final Long DEFAULT_LASTUPDATETIME = 0L;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_BASEEXT = 4;
    public static final int TAG_FOLLOWACTION = 3;
    public static final int TAG_LASTUPDATETIME = 6;
    public static final int TAG_MEMO = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public String baseExt;
    public String followAction;
    public Long lastUpdateTime;
    public String memo;
    public Integer resultCode;
    public Boolean success;

    public ZHomeBaseRpcResult() {
    }

    /**
     * A null source leaves all six fields null; otherwise each field reference is copied over
     * directly.
     */
    public ZHomeBaseRpcResult(ZHomeBaseRpcResult zHomeBaseRpcResult) {
        super();
        if (zHomeBaseRpcResult != null) {
            this.success = zHomeBaseRpcResult.success;
            this.resultCode = zHomeBaseRpcResult.resultCode;
            this.memo = zHomeBaseRpcResult.memo;
            this.followAction = zHomeBaseRpcResult.followAction;
            this.baseExt = zHomeBaseRpcResult.baseExt;
            this.lastUpdateTime = zHomeBaseRpcResult.lastUpdateTime;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZHomeBaseRpcResult) {
            ZHomeBaseRpcResult zHomeBaseRpcResult = (ZHomeBaseRpcResult) obj;
            if (!equals(this.success, zHomeBaseRpcResult.success) || !equals(this.resultCode, zHomeBaseRpcResult.resultCode) || !equals(this.memo, zHomeBaseRpcResult.memo) || !equals(this.followAction, zHomeBaseRpcResult.followAction) || !equals(this.baseExt, zHomeBaseRpcResult.baseExt) || !equals(this.lastUpdateTime, zHomeBaseRpcResult.lastUpdateTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Tags 1 to 6 match the TAG_ constants, and any other i is ignored and this is returned
     * unchanged. An argument of the wrong type, such as an Integer for tag 6, throws
     * ClassCastException.
     */
    public final ZHomeBaseRpcResult fillTagValue(int i, Object obj) {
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
            case 6:
                this.lastUpdateTime = (Long) obj;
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
        // After resultCode, the fields are folded in memo, followAction, baseExt order rather than
        // tag order, with 37 as the multiplier and 0 for each null. An instance whose only set
        // field is lastUpdateTime=5 therefore hashes to 5, and an all-null instance hashes to 0
        // and is recomputed on each call.
        i = ((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0)) * 37) + (this.baseExt != null ? this.baseExt.hashCode() : 0)) * 37) + (this.lastUpdateTime != null ? this.lastUpdateTime.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
