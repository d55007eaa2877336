/*
 * Field-less Wire message: equals treats any two instances as equal, hashCode always yields 0, and
 * fillTagValue ignores every tag and returns the same instance.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;

/**
 *
 *         WealthAnalysisReq
 *
 */
public final class WealthAnalysisReqPB extends Message {

    public WealthAnalysisReqPB() {
    }

    public WealthAnalysisReqPB(WealthAnalysisReqPB param) {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthAnalysisReqPB)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Because the result is 0, the cache check above never hits, so this branch runs on every
        // call and returns 0 each time.
        result = 0;
        hashCode = result;
        return result;
    }

    public final WealthAnalysisReqPB fillTagValue(int tag, Object item) {
        switch (tag) {
            default:
                break;
        }
        return this;
    }
}
