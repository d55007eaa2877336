/*
 * Protobuf result of a session pull, mapped through Wire's @ProtoField annotations: a success
 * flag, a result code, a description and a repeated list of ChatMessage. The copy constructor and
 * fillTagValue both pass the list through base-class list helpers instead of storing the given
 * list directly. equals and hashCode cover all four fields, and the hash is cached after first
 * use.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullSessionChatResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * The constructors never assign this empty-list default, so chatMessage stays null until it is
     * set.
     */
    public static final List<ChatMessage> DEFAULT_CHATMESSAGE = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(label = Message.Label.REPEATED, tag = 4)
    public List<ChatMessage> chatMessage;

    public PullSessionChatResult() {

    }

    public PullSessionChatResult(PullSessionChatResult pullSessionChatResult) {
        super();
        if (pullSessionChatResult == null) {
            return;
        }
        success = pullSessionChatResult.success;
        resultCode = pullSessionChatResult.resultCode;
        resultDesc = pullSessionChatResult.resultDesc;
        // Unlike the scalar fields, the list is passed through copyOf instead of being assigned
        // directly.
        chatMessage = copyOf(pullSessionChatResult.chatMessage);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PullSessionChatResult)) {
            return false;
        }
        PullSessionChatResult pullSessionChatResult = (PullSessionChatResult) object;
        if (!equals(success, pullSessionChatResult.success)) {
            return false;
        }
        if (!equals(resultCode, pullSessionChatResult.resultCode)) {
            return false;
        }
        if (!equals(resultDesc, pullSessionChatResult.resultDesc)) {
            return false;
        }
        return equals(chatMessage, pullSessionChatResult.chatMessage);
    }

    public final PullSessionChatResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case 2:
                resultCode = (Integer) value;
                break;
            case 3:
                resultDesc = (String) value;
                break;
            case 4:
                // Tag 4 expects a List and stores it through immutableCopyOf; the raw cast accepts
                // any List, so element types are not checked here.
                chatMessage = immutableCopyOf((List) value);
        }
        return this;
    }

    public final int hashCode() {
        int i= this.hashCode;
        // computed once and cached in the inherited hashCode field
        if(i == 0) {
            int i1 = success != null ? success.hashCode() : 0;
            int i2 = resultCode != null ? resultCode.hashCode() : 0;
            int i3 = resultDesc != null ? resultDesc.hashCode() : 0;
            // A null list contributes 1, the same value List.hashCode gives an empty list, so null
            // and empty lists hash alike. An all-null result therefore hashes to 1 and stays
            // cached. With four fields the fold multiplies by 37 three times.
            int i4 = chatMessage != null ? chatMessage.hashCode() : 1;
            this.hashCode =  (i4 + (i3 + (i2 + i1 * 37) * 37) * 37);
        }
        return this.hashCode;
    }


    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_CHATMESSAGE = 4;
}
