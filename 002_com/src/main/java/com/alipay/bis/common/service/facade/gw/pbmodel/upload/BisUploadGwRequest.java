package com.alipay.bis.common.service.facade.gw.pbmodel.upload;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * An encrypted biometric upload: the content and the behaviour log, each with its signature, and the token it belongs to.
 */
public final class BisUploadGwRequest extends Message {

    public String bisToken;
    public ByteString content;
    public ByteString contentSig;
    public ByteString behavLog;
    public ByteString behavLogSig;

    public BisUploadGwRequest() {
    }
}
