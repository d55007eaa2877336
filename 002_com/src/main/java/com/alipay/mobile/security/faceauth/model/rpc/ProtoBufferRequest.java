/*
 * Same shape as JsonRequest, but content, behaviour log and signatures are okio ByteString bytes,
 * for uploadProtoBufferInfo.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

import okio.ByteString;

public class ProtoBufferRequest extends Request {
    public ByteString behavLog;
    public ByteString behavLogSig;
    public String bisToken;
    public ByteString content;
    public ByteString contentSig;
    private int requestType = TYPE_UP_PB_REQUEST;
}
