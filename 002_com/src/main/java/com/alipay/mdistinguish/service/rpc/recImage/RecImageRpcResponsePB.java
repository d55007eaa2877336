package com.alipay.mdistinguish.service.rpc.recImage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Result of an image recognition: the result text and JSON, and the key the server filed it under.
 */
public final class RecImageRpcResponsePB extends Message {
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_ERRORCODE = 2;
    public static final int TAG_ERRORDES = 3;
    public static final int TAG_RECRESULT = 4;
    public static final int TAG_RECRESULTJSON = 5;
    public static final int TAG_BIZKEY = 6;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String errorCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String errorDes;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String recResult;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String recResultJson;

    /** Key of this recognition on the server; later corrections name it. */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String bizKey;

    public RecImageRpcResponsePB() {
    }
}
