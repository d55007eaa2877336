/*
 * Describes an outgoing message as a Wire protobuf request: a client-side id, a receiver id and
 * receiver user type, an integer msgType and the text msgData. Callers fill it by field
 * assignment, the copy constructor, or fillTagValue with the TAG_ numbers. equals and hashCode
 * both cover all five fields, so two requests match only when every field is equal or null in
 * both.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoMsgReq extends Message {

    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final String DEFAULT_RECEIVERUSERTYPE = "";
    public static final Integer DEFAULT_MSGTYPE = 0;
    public static final String DEFAULT_MSGDATA = "";

    public static final int TAG_CLIENTMSGID = 1;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_RECEIVERUSERTYPE = 3;
    public static final int TAG_MSGTYPE = 4;
    public static final int TAG_MSGDATA = 5;

    /**
     * 客户端生成的消息Id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String clientMsgId;

    /**
     * 消息接受者Id
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String receiverId;

    /**
     * 消息接收者用户类型
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String receiverUserType;

    /**
     * 消息类型
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer msgType;

    /**
     * 文本消息内容
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String msgData;

    public VideoMsgReq() {
    }

    /**
     * Shallow copy of all five fields; a null argument leaves every field null.
     */
    public VideoMsgReq(VideoMsgReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.clientMsgId = builder.clientMsgId;
        this.receiverId = builder.receiverId;
        this.receiverUserType = builder.receiverUserType;
        this.msgType = builder.msgType;
        this.msgData = builder.msgData;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof VideoMsgReq)) return false;
        VideoMsgReq o = (VideoMsgReq) object;
        // Compares field by field through the null-tolerant Message helper, so two requests with
        // all fields null are equal.
        return equals(clientMsgId, o.clientMsgId)
                && equals(receiverId, o.receiverId)
                && equals(receiverUserType, o.receiverUserType)
                && equals(msgType, o.msgType)
                && equals(msgData, o.msgData);
    }

    /**
     * The value must be a String for tags 1 to 3 and 5, and an Integer for tag 4, or the cast
     * throws ClassCastException. Unknown tags are ignored.
     */
    public final VideoMsgReq fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_CLIENTMSGID: clientMsgId = (String) value; break;
            case TAG_RECEIVERID: receiverId = (String) value; break;
            case TAG_RECEIVERUSERTYPE: receiverUserType = (String) value; break;
            case TAG_MSGTYPE: msgType = (Integer) value; break;
            case TAG_MSGDATA: msgData = (String) value; break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // With only msgType set to 2, the fold gives (((0*37+0)*37+0)*37+2)*37+0 = 74. That value
        // is cached in the inherited field and is not cleared if a field changes later.
        return result != 0 ? result :
                (hashCode = (((((clientMsgId != null ? clientMsgId.hashCode() : 0)*37
                        + (receiverId != null ? receiverId.hashCode() : 0))*37
                        + (receiverUserType != null ? receiverUserType.hashCode() : 0))*37
                        + (msgType != null ? msgType.hashCode() : 0))*37
                        + (msgData != null ? msgData.hashCode() : 0)));
    }

}
