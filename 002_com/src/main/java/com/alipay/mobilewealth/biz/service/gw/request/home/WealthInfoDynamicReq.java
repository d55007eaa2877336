/*
 * Wire message with two string fields, source under tag 6 and lastMd5, the MD5 of page content
 * from the previous request, under tag 7. fillTagValue assigns a field by tag, the copy
 * constructor copies both references, and equals and hashCode cover both fields, with hashCode
 * cached in the inherited field.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;

public final class WealthInfoDynamicReq extends Message {

    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_LASTMD5 = "";

    public static final int TAG_SOURCE = 6;
    public static final int TAG_LASTMD5 = 7;

    /**
     * 应用来源
     */

    public String source;
    /**
     * 上次请求拿到的页面内容的md5
     */

    public String lastMd5;

    public WealthInfoDynamicReq() {
    }

    public WealthInfoDynamicReq(WealthInfoDynamicReq param) {
        super();
        if (param != null) {
            this.source = param.source;
            this.lastMd5 = param.lastMd5;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthInfoDynamicReq)) {
            return false;
        }
        WealthInfoDynamicReq oTmp = (WealthInfoDynamicReq) o;
        return equals(source, oTmp.source) && equals(lastMd5, oTmp.lastMd5);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Example: source hash 2 and lastMd5 hash 10 give 2*37+10 = 84; a null field contributes
        // 0, and a result of 0 is recomputed next call.
        result = (source != null ? source.hashCode() : 0) * 37 + (lastMd5 != null ? lastMd5.hashCode() : 0);
        hashCode = result;
        return result;
    }

    /**
     * Tags other than 6 and 7 are ignored; for those two the item must be a String, or the cast
     * fails.
     */
    public final WealthInfoDynamicReq fillTagValue(int tag, Object item) {
        switch (tag) {
            case 6: {
                this.source = (String) item;
                break;
            }
            case 7: {
                this.lastMd5 = (String) item;
                break;
            }
            default:
                break;
        }
        return this;
    }
}
