/*
 * Wraps one string, campInfo, at wire tag 1, as a Wire protobuf request message. The copy
 * constructor takes the source's reference, fillTagValue casts the tag 1 value to String, and
 * equals and hashCode compare only campInfo.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class ScanVoucherRpcRequestPB extends Message {
    public static final String DEFAULT_CAMPINFO = "";
    public static final int TAG_CAMPINFO = 1;
    public String campInfo;

    public ScanVoucherRpcRequestPB(ScanVoucherRpcRequestPB scanVoucherRpcRequestPB) {
        super();
        if (scanVoucherRpcRequestPB != null) {
            this.campInfo = scanVoucherRpcRequestPB.campInfo;
        }
    }

    public ScanVoucherRpcRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScanVoucherRpcRequestPB)) {
            return false;
        }
        return equals(this.campInfo, ((ScanVoucherRpcRequestPB) obj).campInfo);
    }

    public final ScanVoucherRpcRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.campInfo = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A null campInfo yields 0, which also means "not cached", so that case is recomputed on
        // every call. A campInfo of "a" caches 97.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.campInfo;
            i = str != null ? str.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
