package com.alipay.mdistinguish.service.rpc.ocr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Whether the corrected result was saved.
 */
public final class OcrSaveResultRpcResponsePB extends Message {
    public static final int TAG_SUCCESS = 1;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    public OcrSaveResultRpcResponsePB() {
    }
}
