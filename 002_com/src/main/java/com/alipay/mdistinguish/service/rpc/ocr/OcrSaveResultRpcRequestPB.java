package com.alipay.mdistinguish.service.rpc.ocr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Sends back the text the user corrected for an earlier OCR recognition.
 */
public final class OcrSaveResultRpcRequestPB extends Message {
    public static final int TAG_BIZKEY = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_BIZID = 3;
    public static final int TAG_SECONDBIZID = 4;
    public static final int TAG_RECRESULT = 5;
    public static final int TAG_REALRESULT = 6;
    public static final int TAG_EXTRA1 = 7;
    public static final int TAG_EXTRA2 = 8;

    /** Key of the recognition, from OcrRecImageRpcResponsePB. */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizKey;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String bizId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String secondBizId;

    /** What the service recognised. */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String recResult;

    /** What the user says the text really is. */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String realResult;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String extra1;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String extra2;

    public OcrSaveResultRpcRequestPB() {
    }
}
