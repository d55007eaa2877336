/*
 * Wire message with the same two fields and tags as WealthInfoDynamicReq: source under tag 6 and
 * lastMd5, the MD5 of the page content the last request returned, under tag 7. Instances of the
 * two classes never compare equal, because equals requires a WealthInfoDynamicReqPB.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;

public final class WealthInfoDynamicReqPB extends Message {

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

    public WealthInfoDynamicReqPB() {
    }

    public WealthInfoDynamicReqPB(WealthInfoDynamicReqPB param) {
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
        if (!(o instanceof WealthInfoDynamicReqPB)) {
            return false;
        }
        WealthInfoDynamicReqPB oTmp = (WealthInfoDynamicReqPB) o;
        return equals(source, oTmp.source) && equals(lastMd5, oTmp.lastMd5);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Example: source hash 4 and lastMd5 hash 1 give 4*37+1 = 149; a null field adds 0, and a
        // 0 result is not cached.
        result = (source != null ? source.hashCode() : 0) * 37 + (lastMd5 != null ? lastMd5.hashCode() : 0);
        hashCode = result;
        return result;
    }

    /**
     * Tags other than 6 and 7 fall to default and are ignored; a non-String item for either tag
     * throws ClassCastException.
     */
    public final WealthInfoDynamicReqPB fillTagValue(int tag, Object item) {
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
