/*
 * Wire message for the internal bill query reply: fillTagValue sets four fields by tag, the copy
 * constructor copies them, and equals and hashCode cover all four, including the nested
 * MapStringString.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.squareup.wire.Message;

/***
 * 账单查询服务内部接口返回对象
 */
public final class SelectBillListRPCRes extends Message {

    /**
     * Defaults for absent scalar fields; there is none for extInfo, and the constructors shown
     * leave all fields null.
     */
    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_DESC = "";

    public static final int TAG_SUCC = 1;
    public static final int TAG_CODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_EXTINFO = 4;

    /** 是否处理成功 */
    public Boolean succ;

    /** 处理码 */
    public Integer code;

    /** 处理描述 */
    public String desc;

    /** 扩展字段 */
    public MapStringString extInfo;

    public SelectBillListRPCRes() {
    }

    public SelectBillListRPCRes(SelectBillListRPCRes other) {
        super();
        if (other == null) {
            return;
        }
        this.succ = other.succ;
        this.code = other.code;
        this.desc = other.desc;
        // Assigns the same MapStringString object, so the copy and its source share one extInfo.
        this.extInfo = other.extInfo;
    }

    /**
     * A value of the wrong type for its tag throws ClassCastException; unknown tags are ignored
     * and this is returned.
     */
    public final SelectBillListRPCRes fillTagValue(int tag, Object v) {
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
        case TAG_EXTINFO:
            extInfo = (MapStringString)v;
        default:
            break;
        }
        return this;
    }

    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // The hash of extInfo is folded in last with the same times-37 chaining, null counting
            // 0; an all-null instance gives 0 and is therefore recomputed on every call.
            code = ((((((succ != null ? succ.hashCode() : 0) * 37 + (this.code != null ? this.code.hashCode()
                    : 0))
                    * 37 + (desc != null ? desc.hashCode() : 0)) * 37 + (extInfo != null ? extInfo
                    .hashCode() : 0))));
            hashCode = code;
        }
        return code;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectBillListRPCRes)) {
            return false;
        } else {
            SelectBillListRPCRes other = (SelectBillListRPCRes)o;
            return equals(succ, other.succ) && equals(code, other.code) && equals(desc, other.desc)
                    && equals(extInfo, other.extInfo);
        }
    }

}
