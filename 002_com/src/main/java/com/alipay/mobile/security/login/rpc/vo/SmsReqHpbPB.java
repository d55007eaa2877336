package com.alipay.mobile.security.login.rpc.vo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request of UserSmsFacade.sms: the action ("send" or "verify"), the scene, the mobile number, the
 * code to verify, the token of the previous step, and the device and product of the client.
 */
public final class SmsReqHpbPB extends Message {
    public static final int TAG_MOBILENO = 1;
    public static final int TAG_ACTION = 2;
    public static final int TAG_SCENE = 3;
    public static final int TAG_CODE = 4;
    public static final int TAG_TOKEN = 5;
    public static final int TAG_APDID = 6;
    public static final int TAG_PRODUCTID = 7;
    public static final int TAG_PRODUCTVERSION = 8;
    public static final int TAG_TID = 9;
    public static final int TAG_DID = 10;

    @ProtoField(tag = TAG_MOBILENO, type = Message.Datatype.STRING)
    public String mobileNo;
    @ProtoField(tag = TAG_ACTION, type = Message.Datatype.STRING)
    public String action;
    @ProtoField(tag = TAG_SCENE, type = Message.Datatype.STRING)
    public String scene;
    @ProtoField(tag = TAG_CODE, type = Message.Datatype.STRING)
    public String code;
    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;
    @ProtoField(tag = TAG_APDID, type = Message.Datatype.STRING)
    public String apdid;
    @ProtoField(tag = TAG_PRODUCTID, type = Message.Datatype.STRING)
    public String productId;
    @ProtoField(tag = TAG_PRODUCTVERSION, type = Message.Datatype.STRING)
    public String productVersion;
    @ProtoField(tag = TAG_TID, type = Message.Datatype.STRING)
    public String tid;
    @ProtoField(tag = TAG_DID, type = Message.Datatype.STRING)
    public String did;

    public SmsReqHpbPB() {
    }
}
