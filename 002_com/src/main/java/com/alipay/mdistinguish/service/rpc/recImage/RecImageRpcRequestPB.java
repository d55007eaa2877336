package com.alipay.mdistinguish.service.rpc.recImage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Asks the recognition service to recognise one uploaded image.
 */
public final class RecImageRpcRequestPB extends Message {
    public static final int TAG_USERID = 1;
    public static final int TAG_BIZID = 2;
    public static final int TAG_SECONDBIZID = 3;
    public static final int TAG_DJANGOID = 4;
    public static final int TAG_PARAJSON = 5;
    public static final int TAG_EXTRA1 = 6;
    public static final int TAG_EXTRA2 = 7;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String secondBizId;

    /** Id of the image uploaded to the file service. */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String djangoId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String paraJson;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String extra1;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String extra2;

    public RecImageRpcRequestPB() {
    }
}
