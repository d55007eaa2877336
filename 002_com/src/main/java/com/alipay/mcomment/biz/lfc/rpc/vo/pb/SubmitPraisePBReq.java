/*
 * Request message for submitting a like or an unlike, holding the target object, a client id and
 * an extension string under tags 1 to 3. Fields are set directly or filled by tag number through
 * fillTagValue. equals and hashCode compare and hash the same three fields in tag order.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * 提交点赞和取消点赞的请求
 */
public final class SubmitPraisePBReq extends Message {

    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_EXTEND = "";
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_EXTEND = 3;
    public static final int TAG_OBJECTINFO = 1;

    /**
     * 点赞/取消点赞对象
     */
    public LFCPBObjectInfo objectInfo;

    /**
     * 客户端id
     */
    public String clientId;

    /**
     * 扩展字段
     */
    public String extend;

    public SubmitPraisePBReq() {
    }

    /**
     * Shallow copy: the three references are shared with source, so changing objectInfo's contents
     * affects both messages. A null source yields a message with every field null.
     */
    public SubmitPraisePBReq(SubmitPraisePBReq source) {
        super();
        if (source != null) {
            this.objectInfo = source.objectInfo;
            this.clientId = source.clientId;
            this.extend = source.extend;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubmitPraisePBReq)) {
            return false;
        }
        SubmitPraisePBReq o = (SubmitPraisePBReq) other;
        return equals(objectInfo, o.objectInfo)
            && equals(clientId, o.clientId)
            && equals(extend, o.extend);
    }

    /**
     * Stores value into the field that tag names and returns this for chaining. An unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final SubmitPraisePBReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_OBJECTINFO:
                objectInfo = (LFCPBObjectInfo) value;
                break;
            case TAG_CLIENTID:
                clientId = (String) value;
                break;
            case TAG_EXTEND:
                extend = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed, so a message whose fields all hash to 0 is
        // rehashed on every call.
        if (result == 0) {
            result = (objectInfo != null ? objectInfo.hashCode() : 0);
            result = (result * 37) + (clientId != null ? clientId.hashCode() : 0);
            result = (result * 37) + (extend != null ? extend.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
