/*
 * Wraps one string, campInfo, at wire tag 1, as a Wire protobuf request message. It is filled
 * either through fillTagValue or by copying another instance's reference, and equals and hashCode
 * look only at campInfo.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class PrizeBudgetQueryRpcRequestPB extends Message {
    public static final String DEFAULT_CAMPINFO = "";
    public static final int TAG_CAMPINFO = 1;
    public String campInfo;

    public PrizeBudgetQueryRpcRequestPB(PrizeBudgetQueryRpcRequestPB prizeBudgetQueryRpcRequestPB) {
        super();
        if (prizeBudgetQueryRpcRequestPB != null) {
            this.campInfo = prizeBudgetQueryRpcRequestPB.campInfo;
        }
    }

    public PrizeBudgetQueryRpcRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrizeBudgetQueryRpcRequestPB)) {
            return false;
        }
        return equals(this.campInfo, ((PrizeBudgetQueryRpcRequestPB) obj).campInfo);
    }

    public final PrizeBudgetQueryRpcRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.campInfo = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A null campInfo hashes to 0, the same value that marks the cache as empty, so that case
        // is recomputed on every call. A campInfo of "a" caches 97.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.campInfo;
            i = str != null ? str.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
