package com.alipay.bis.common.service.facade.gw.model.upload;

/**
 * An encrypted biometric upload, JSON form: the content and the behaviour log in Base64, each
 * with its signature, and the token it belongs to.
 */
public class BisJsonUploadGwRequest {
    public String bisToken;
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
}
