package com.alipay.mobileapp.biz.rpc.taobao.login.vo;

import com.squareup.wire.Message;

/**
 * What the client shows when the account must be bound first: texts, page and Taobao id.
 */
public final class BindTaobaoPbRes extends Message {

    public static final int TAG_MEMO = 1;
    public static final int TAG_H5URL = 2;
    public static final int TAG_TAOBAOID = 3;
    public static final int TAG_BTNMEMO = 4;
    public static final int TAG_TXTMEMO = 5;

    public String memo;
    public String h5Url;
    public String taobaoId;
    public String btnMemo;
    public String txtMemo;

    public BindTaobaoPbRes() {
    }

    public BindTaobaoPbRes(BindTaobaoPbRes other) {
        super();
        if (other == null) {
            return;
        }
        this.memo = other.memo;
        this.h5Url = other.h5Url;
        this.taobaoId = other.taobaoId;
        this.btnMemo = other.btnMemo;
        this.txtMemo = other.txtMemo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BindTaobaoPbRes)) {
            return false;
        }
        BindTaobaoPbRes other = (BindTaobaoPbRes) o;
        return equals(this.memo, other.memo)
                && equals(this.h5Url, other.h5Url)
                && equals(this.taobaoId, other.taobaoId)
                && equals(this.btnMemo, other.btnMemo)
                && equals(this.txtMemo, other.txtMemo);
    }

    public final BindTaobaoPbRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.memo = (String) value;
                break;
            case 2:
                this.h5Url = (String) value;
                break;
            case 3:
                this.taobaoId = (String) value;
                break;
            case 4:
                this.btnMemo = (String) value;
                break;
            case 5:
                this.txtMemo = (String) value;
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
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        result = result * 37 + (this.h5Url != null ? this.h5Url.hashCode() : 0);
        result = result * 37 + (this.taobaoId != null ? this.taobaoId.hashCode() : 0);
        result = result * 37 + (this.btnMemo != null ? this.btnMemo.hashCode() : 0);
        result = result * 37 + (this.txtMemo != null ? this.txtMemo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
