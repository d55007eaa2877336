package com.alipay.mobile.security.login.rpc.vo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer of UserSmsFacade.sms: resultCode (1000 on success) and resultMsg; a sent code also brings
 * the token its verification must carry and the length of the code.
 */
public final class SmsResHpbPB extends Message {
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public static final int TAG_TOKEN = 3;
    public static final int TAG_LENGTH = 4;

    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = TAG_RESULTMSG, type = Message.Datatype.STRING)
    public String resultMsg;
    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;
    @ProtoField(tag = TAG_LENGTH, type = Message.Datatype.INT32)
    public Integer length;

    public SmsResHpbPB() {
    }
}
