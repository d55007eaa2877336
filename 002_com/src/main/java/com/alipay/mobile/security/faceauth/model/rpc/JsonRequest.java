/*
 * Carries content and behaviour log strings, each with a signature string, plus a bisToken, for
 * UploadService.uploadJsonInfoEx.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 上传请求
 */
public class JsonRequest extends Request {
    public String behavLog;
    public String behavLogSig;
    public String bisToken;
    public String content;
    public String contentSig;
    private int    requestType = TYPE_UP_JSON_REQUEST;
}
