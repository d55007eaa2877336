package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

/**
 * Report that a permission guide was shown.
 */
public final class ClientPGReportReqPB extends Message {


    public ClientPGReportReqPB() {
    }

    public ClientPGReportReqPB(ClientPGReportReqPB other) {
        super();
        if (other == null) {
            return;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientPGReportReqPB)) {
            return false;
        }
        return true;
    }

    public final ClientPGReportReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        this.hashCode = result;
        return result;
    }
}
