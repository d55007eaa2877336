package com.alipay.mobiledataprod.biz.zhome.rpc.vo.resp;

import com.squareup.wire.Message;

/**
 * Outcome of a home-feed setting call; resultStatus RETURN_OK means success.
 */
public final class BaseRespPB extends Message {

    public static final int TAG_RESULTSTATUS = 1;

    public String resultStatus;

    public BaseRespPB() {
    }

    public BaseRespPB(BaseRespPB other) {
        super();
        if (other == null) {
            return;
        }
        this.resultStatus = other.resultStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseRespPB)) {
            return false;
        }
        BaseRespPB other = (BaseRespPB) o;
        return equals(this.resultStatus, other.resultStatus);
    }

    public final BaseRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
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
        result = result * 37 + (this.resultStatus != null ? this.resultStatus.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
