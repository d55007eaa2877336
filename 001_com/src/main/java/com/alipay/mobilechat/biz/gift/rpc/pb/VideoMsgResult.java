/*
 * Returns the result of a message send as a Wire protobuf response: a success flag, result code,
 * description and a 64-bit msgId. It follows the same pattern as the request types: public
 * nullable fields, a shallow copy constructor, tag-keyed fillTagValue, and equals and hashCode
 * over all four fields.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoMsgResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Long DEFAULT_MSGID = 0L;

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_MSGID = 4;

    /**
     * 调用是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 错误码
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;

    /**
     * 成功或失败的描述
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    /**
     * 消息发送服务端id
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public Long msgId;

    public VideoMsgResult() {
    }

    /**
     * Shallow copy of the four fields; a null argument returns a message with every field null.
     */
    public VideoMsgResult(VideoMsgResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.msgId = builder.msgId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof VideoMsgResult)) return false;
        VideoMsgResult o = (VideoMsgResult) object;
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(resultDesc, o.resultDesc)
                && equals(msgId, o.msgId);
    }

    /**
     * msgId must be passed as a Long. An Integer for TAG_MSGID throws ClassCastException even when
     * the number would fit.
     */
    public final VideoMsgResult fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_SUCCESS: success = (Boolean) value; break;
            case TAG_RESULTCODE: resultCode = (Integer) value; break;
            case TAG_RESULTDESC: resultDesc = (String) value; break;
            case TAG_MSGID: msgId = (Long) value; break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With success true (Boolean.TRUE hashes to 1231) and the rest null, the result is
        // 1231*37*37*37 = 62,353,843, which is then cached. A message with every field null yields
        // 0, which is recomputed on each call.
        return result != 0 ? result :
                (hashCode = ((((success != null ? success.hashCode() : 0)*37
                        + (resultCode != null ? resultCode.hashCode() : 0))*37
                        + (resultDesc != null ? resultDesc.hashCode() : 0))*37
                        + (msgId != null ? msgId.hashCode() : 0)));
    }

}
