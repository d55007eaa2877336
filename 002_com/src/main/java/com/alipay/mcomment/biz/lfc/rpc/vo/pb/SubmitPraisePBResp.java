/*
 * Response message to a like or unlike submission, carrying the execution result, the echoed
 * client id and a creation time under tags 1 to 3. Values reach the fields directly or by tag
 * number through fillTagValue. equals and hashCode cover the same three fields.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * 提交点赞和取消点赞的响应
 */
public final class SubmitPraisePBResp extends Message {

    public static final String DEFAULT_CLIENTID = "";
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_GMTCREATE = 3;
    public static final int TAG_RESULT = 1;

    /**
     * 执行结果
     */
    public LFCPBRpcResult result;

    /**
     * 客户端id
     */
    public String clientId;

    /**
     * 创建时间
     */
    public Long gmtCreate;

    public SubmitPraisePBResp() {
    }

    /**
     * Shallow copy: result and the other references are shared with source. A null source leaves
     * every field null.
     */
    public SubmitPraisePBResp(SubmitPraisePBResp source) {
        super();
        if (source != null) {
            this.result = source.result;
            this.clientId = source.clientId;
            this.gmtCreate = source.gmtCreate;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubmitPraisePBResp)) {
            return false;
        }
        SubmitPraisePBResp o = (SubmitPraisePBResp) other;
        return equals(result, o.result)
            && equals(clientId, o.clientId)
            && equals(gmtCreate, o.gmtCreate);
    }

    /**
     * Unknown tags are ignored. gmtCreate must be passed as a Long, so an Integer value throws
     * ClassCastException.
     */
    public final SubmitPraisePBResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RESULT:
                result = (LFCPBRpcResult) value;
                break;
            case TAG_CLIENTID:
                clientId = (String) value;
                break;
            case TAG_GMTCREATE:
                gmtCreate = (Long) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local named result shadows the field, so the field must be read as this.result.
            // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
            result = (this.result != null ? this.result.hashCode() : 0);
            result = (result * 37) + (clientId != null ? clientId.hashCode() : 0);
            result = (result * 37) + (gmtCreate != null ? gmtCreate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
