/*
 * Wire message for the statistics reply: fillTagValue sets its four nullable fields by tag number,
 * the copy constructor copies them, and equals and hashCode cover the same four.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.squareup.wire.Message;

/**
 * 明细数据列表/账户余额统计接口返回对象
 */
public final class BillListStatisRes extends Message {

    /**
     * Defaults for absent fields; the constructors shown leave every field null instead.
     */
    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_STATISTEXT = "";

    public static final int TAG_SUCC = 1;
    public static final int TAG_CODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_STATISTEXT = 4;

    /** 是否处理成功 */
    public Boolean succ;

    /** 处理码 */
    public Integer code;

    /** 处理描述 */
    public String desc;

    /** 统计文案 */
    public String statisText;

    public BillListStatisRes() {
    }

    public BillListStatisRes(BillListStatisRes other) {
        super();
        if (other == null) {
            return;
        }
        this.succ = other.succ;
        this.code = other.code;
        this.desc = other.desc;
        this.statisText = other.statisText;
    }

    /**
     * A wrongly typed v throws ClassCastException, a null v clears the field, unknown tags are
     * ignored, and this is returned for chaining.
     */
    public final BillListStatisRes fillTagValue(int tag, Object v) {
        switch (tag) {
        case TAG_SUCC:
            succ = (Boolean)v;
            break;
        case TAG_CODE:
            code = (Integer)v;
            break;
        case TAG_DESC:
            desc = (String)v;
            break;
        case TAG_STATISTEXT:
            statisText = (String)v;
        default:
            break;
        }
        return this;
    }

    public final int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning unset, so an all-null instance,
        // whose hash is 0, recomputes on every call; assign fields before the first call.
        int code = hashCode;
        if (code == 0) {
            // Example: only code set to 1 gives ((0*37+1)*37+0)*37+0 = 1369.
            code = ((((((succ != null ? succ.hashCode() : 0) * 37 + (this.code != null ? this.code.hashCode()
                    : 0))
                    * 37 + (desc != null ? desc.hashCode() : 0))) * 37 + (statisText != null ? statisText
                    .hashCode() : 0)));
            hashCode = code;
        }
        return code;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BillListStatisRes)) {
            return false;
        } else {
            BillListStatisRes other = (BillListStatisRes)o;
            // Equal only when all four fields match through the inherited two-argument equals
            // helper.
            return equals(succ, other.succ) && equals(code, other.code) && equals(desc, other.desc)
                    && equals(statisText, other.statisText);
        }
    }

}
