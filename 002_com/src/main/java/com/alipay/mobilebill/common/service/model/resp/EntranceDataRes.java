/*
 * Wire message carrying the entry list: fillTagValue sets fields by tag, the copy constructor
 * copies the three scalar fields and passes the list through copyOf, and equals and hashCode cover
 * all four fields.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 获取入口数据接口返回对象
 */
public final class EntranceDataRes extends Message {

    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_DESC = "";
    /**
     * Defaults for absent fields; the constructors shown leave entranceList null rather than this
     * empty list.
     */
    public static final List DEFAULT_ENTRANCELIST = Collections.emptyList();

    public static final int TAG_SUCC = 1;
    public static final int TAG_CODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_ENTRANCELIST = 4;

    /** 是否处理成功 */
    public Boolean succ;

    /** 处理码 */
    public Integer code;

    /** 处理描述 */
    public String desc;

    /** 入口列表 */
    public List entranceList;

    public EntranceDataRes() {
    }

    public EntranceDataRes(EntranceDataRes other) {
        super();
        if (other == null) {
            return;
        }
        this.succ = other.succ;
        this.code = other.code;
        this.desc = other.desc;
        // The list is passed through the inherited copyOf helper, unlike the three scalar fields,
        // which are assigned directly.
        this.entranceList = copyOf(other.entranceList);
    }

    /**
     * v must match the field type for its tag or the cast throws; list values pass through
     * immutableCopyOf, and unknown tags are ignored.
     */
    public final EntranceDataRes fillTagValue(int tag, Object v) {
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
        case TAG_ENTRANCELIST:
            entranceList = immutableCopyOf((List)v);
        default:
            break;
        }
        return this;
    }

    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // A null list contributes 1 rather than 0, so an all-null instance hashes to 1 and,
            // unlike BillListStatisRes, is cached after the first call.
            code = ((((((succ != null ? succ.hashCode() : 0) * 37 + (this.code != null ? this.code.hashCode()
                    : 0))
                    * 37 + (desc != null ? desc.hashCode() : 0)) * 37 + (entranceList != null ? entranceList
                    .hashCode() : 1))));
            hashCode = code;
        }
        return code;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntranceDataRes)) {
            return false;
        } else {
            EntranceDataRes other = (EntranceDataRes)o;
            // Equal only when all four fields, the list included, match through the inherited
            // two-argument equals helper.
            return equals(succ, other.succ) && equals(code, other.code) && equals(desc, other.desc)
                    && equals(entranceList, other.entranceList);
        }
    }

}
