/*
 * Protobuf message, mapped through Wire's @ProtoField annotations, that carries the five optional
 * string fields of a private message request. Fields are set directly, through the copy
 * constructor, or one tag at a time through fillTagValue. equals and hashCode compare the same
 * five fields by content. The hash is cached in the base class on first use, so fields should not
 * change after hashCode has been called.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PrivateMessageReq extends Message {

    /**
     * Neither constructor assigns these defaults, so every field starts null until it is set.
     */
    public static final String DEFAULT_CLIENTMSGID = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final String DEFAULT_TEMPLATECODE = "";
    public static final String DEFAULT_TEMPLATEDATA = "";
    public static final String DEFAULT_BIZTYPE = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String clientMsgId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String receiverId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String templateCode;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String templateData;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String bizType;

    public PrivateMessageReq() {

    }

    /**
     * A null source leaves all fields null instead of throwing; otherwise the five references are
     * copied as they are.
     */
    public PrivateMessageReq(PrivateMessageReq source) {
        super();
        if (source == null) {
            return;
        }
        clientMsgId = source.clientMsgId;
        receiverId = source.receiverId;
        templateCode = source.templateCode;
        templateData = source.templateData;
        bizType = source.bizType;
    }

    /**
     * Checks fields in tag order with the base class's null-safe equals and stops at the first
     * mismatch; a null argument fails instanceof and gives false.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrivateMessageReq)) {
            return false;
        }
        PrivateMessageReq privateMessageReq = (PrivateMessageReq) object;
        if (!equals(clientMsgId, privateMessageReq.clientMsgId)) {
            return false;
        }
        if (!equals(receiverId, privateMessageReq.receiverId)) {
            return false;
        }
        if (!equals(templateCode, privateMessageReq.templateCode)) {
            return false;
        }
        if (!equals(templateData, privateMessageReq.templateData)) {
            return false;
        }
        return equals(bizType, privateMessageReq.bizType);
    }

    /**
     * Unknown tags are ignored and this is returned unchanged; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public final PrivateMessageReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                clientMsgId = (String) value;
                break;
            case 2:
                receiverId = (String) value;
                break;
            case 3:
                templateCode = (String) value;
                break;
            case 4:
                templateData = (String) value;
                break;
            case 5:
                bizType = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i= this.hashCode;
        // computed once and cached in the inherited hashCode field
        if(i == 0) {
            int i1 = clientMsgId != null ? clientMsgId.hashCode() : 0;
            int i2 = receiverId != null ? receiverId.hashCode() : 0;
            int i3 = templateCode != null ? templateCode.hashCode() : 0;
            int i4 = templateData != null ? templateData.hashCode() : 0;
            int i5 = bizType != null ? bizType.hashCode() : 0;
            // Equals (((i1*37+i2)*37+i3)*37+i4)*37+i5, with int overflow wrapping; with only
            // clientMsgId set, to a string whose hash is 1, the result is 37^4 = 1874161. An
            // all-null message hashes to 0, which reads as not yet cached, so it is recomputed on
            // each call.
            this.hashCode =  (i5 + (((i4 + (((i3 + ((i2 + (i1 * 37))* 37))* 37))* 37))* 37));
        }
        return this.hashCode;
    }


    public static final int TAG_CLIENTMSGID = 1;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_TEMPLATECODE = 3;
    public static final int TAG_TEMPLATEDATA = 4;
    public static final int TAG_BIZTYPE = 5;
}
