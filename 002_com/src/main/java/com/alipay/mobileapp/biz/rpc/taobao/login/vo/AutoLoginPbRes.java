package com.alipay.mobileapp.biz.rpc.taobao.login.vo;

import com.squareup.wire.Message;

/**
 * Outcome of a Taobao auto login: the status code, a notice page and, when a binding is\nneeded, what to show for it.
 */
public final class AutoLoginPbRes extends Message {

    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_NOTICEURL = 2;
    public static final int TAG_BINDTAOBAOPBRES = 3;

    public String resultStatus;
    public String noticeUrl;
    public BindTaobaoPbRes bindTaobaoPbRes;

    public AutoLoginPbRes() {
    }

    public AutoLoginPbRes(AutoLoginPbRes other) {
        super();
        if (other == null) {
            return;
        }
        this.resultStatus = other.resultStatus;
        this.noticeUrl = other.noticeUrl;
        this.bindTaobaoPbRes = other.bindTaobaoPbRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutoLoginPbRes)) {
            return false;
        }
        AutoLoginPbRes other = (AutoLoginPbRes) o;
        return equals(this.resultStatus, other.resultStatus)
                && equals(this.noticeUrl, other.noticeUrl)
                && equals(this.bindTaobaoPbRes, other.bindTaobaoPbRes);
    }

    public final AutoLoginPbRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.noticeUrl = (String) value;
                break;
            case 3:
                this.bindTaobaoPbRes = (BindTaobaoPbRes) value;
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
        result = result * 37 + (this.noticeUrl != null ? this.noticeUrl.hashCode() : 0);
        result = result * 37 + (this.bindTaobaoPbRes != null ? this.bindTaobaoPbRes.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
