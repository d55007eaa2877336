/*
 * Request to send a video message: client message id, receiver id and receiver type, a numeric
 * message type and the message data. Fields are filled by tag through fillTagValue or copied from
 * another request. equals and hashCode use all five fields.
 */
package com.alipay.mobilechat.biz.gift.rpc.pb;

import com.squareup.wire.Message;

public final class VideoMsgReq extends Message {
    /**
     * Tags 1 to 5 choose which field fillTagValue sets.
     */
    public static final int TAG_CLIENTMSGID = 1;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_RECEIVERUSERTYPE = 3;
    public static final int TAG_MSGTYPE = 4;
    public static final int TAG_MSGDATA = 5;

    /**
     * No constructor here applies these defaults, so an unset field is null, not this default.
     */
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final String DEFAULT_RECEIVERUSERTYPE = "";
    public static final Integer DEFAULT_MSGTYPE = 0;
    public static final String DEFAULT_MSGDATA = "";

    /**
     * Client-side id of the message
     */
    public String clientMsgId;

    /**
     * Recipient Id
     */
    public String receiverId;


    /**
     * The type of the message recipient
     */
    public String receiverUserType;

    /**
     * The type of message
     */
    public Integer msgType;

    /**
     * The data of the message
     */
    public String msgData;

    public VideoMsgReq() {

    }

    /**
     * Copies the five references. A null source leaves all fields null.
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


    /**
     * Because the class is final, instanceof admits only this type. All five fields must match,
     * checked in declaration order.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof VideoMsgReq)) {
            return false;
        }

        VideoMsgReq o = (VideoMsgReq) object;
        return equals(clientMsgId, o.clientMsgId)
                && equals(receiverId, o.receiverId)
                && equals(receiverUserType, o.receiverUserType)
                && equals(msgType, o.msgType)
                && equals(msgData, o.msgData);
    }

    /**
     * msgType takes an Integer and the other fields take Strings. Any other type throws
     * ClassCastException. Unknown tags are ignored and this instance is returned.
     */
    public final VideoMsgReq fillTagValue(int tag, Object value) {
        VideoMsgReq base = this;
        switch (tag) {
            case TAG_CLIENTMSGID: {
                clientMsgId = (String) value;
                break;
            }
            case TAG_RECEIVERID: {
                receiverId = (String) value;
                break;
            }
            case TAG_RECEIVERUSERTYPE: {
                receiverUserType = (String) value;
                break;
            }
            case TAG_MSGTYPE: {
                msgType = (Integer) value;
                break;
            }
            case TAG_MSGDATA: {
                msgData = (String) value;
                break;
            }
            default:
                break;
        }

        return base;
    }

    @Override
    public final int hashCode() {
        // Example with clientMsgId "a" (hash 97) and msgType 1: the steps give 97, 3589, 132793,
        // then 132793 * 37 + 1 = 4913342, then 4913342 * 37 = 181793654. The value is cached on
        // first computation, so set fields before the first call. A result of 0 is recomputed.
        int result = hashCode;
        if (result == 0) {
            result = (clientMsgId != null ? clientMsgId.hashCode() : 0);
            result = result * 37 + (receiverId != null ? receiverId.hashCode() : 0);
            result = result * 37 + (receiverUserType != null ? receiverUserType.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            result = result * 37 + (msgData != null ? msgData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
