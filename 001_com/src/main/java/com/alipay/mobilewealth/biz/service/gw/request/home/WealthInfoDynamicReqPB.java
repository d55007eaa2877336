/*
 * Wire protobuf request with two string fields, source on tag 6 and lastMd5 on tag 7. It adds
 * lastMd5 to the fields of WealthInfoDynamicReq but is a separate class, so instances of the two
 * never compare equal. Fields are set through the copy constructor or tag by tag through
 * fillTagValue.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 动态信息查询请求参数PB
 * 
 */
public final class WealthInfoDynamicReqPB extends Message {

    public static final int TAG_SOURCE = 6;
    public static final int TAG_LASTMD5 = 7;

    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_LASTMD5 = "";

    /**
     * 来源
     **/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String source;
    /**
     * 最后一次查询返回的md5
     **/
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String lastMd5;

    public WealthInfoDynamicReqPB() {
    }

    public WealthInfoDynamicReqPB(WealthInfoDynamicReqPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.source = builder.source;
        this.lastMd5 = builder.lastMd5;
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields as source*37 + lastMd5 and is cached in the inherited
        // hashCode field; for example, source "a" (97) with null lastMd5 gives 3589, while both
        // null gives 0 and is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = source != null ? source.hashCode() : 0;
            result = result * 37 + (lastMd5 != null ? lastMd5.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthInfoDynamicReqPB)) {
            return false;
        }
        WealthInfoDynamicReqPB oWealthInfoDynamicReqPB = (WealthInfoDynamicReqPB) o;
        return equals(source, oWealthInfoDynamicReqPB.source)
                && equals(lastMd5, oWealthInfoDynamicReqPB.lastMd5);
    }

    /**
     * Tags other than 6 and 7 are ignored.
     */
    public final WealthInfoDynamicReqPB fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_SOURCE:
                this.source = (String) value$;
                break;
            case TAG_LASTMD5:
                this.lastMd5 = (String) value$;
                break;
            default:
                break;
        }

        return this;
    }

}
