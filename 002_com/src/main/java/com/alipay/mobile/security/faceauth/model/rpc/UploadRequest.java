/*
 * Image upload request that holds an array of UploadRequestItem face captures together with an app
 * id, a behaviour string, encoded key and behaviour bytes and a vtoken, all through plain getters
 * and setters.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 上传请求
 *
 */
public class UploadRequest extends Request {

    /**
     * Null until setUploadRequests runs. The array is stored as given, not copied, so later
     * changes by the caller show through.
     */
    private UploadRequestItem[] uploadRequests;

    private int appId;

    /**
     * Starts empty rather than null, unlike the byte arrays and vtoken, which stay null until set.
     */
    private String behavior = "";

    private byte[] encodeKey = null;
    private byte[] encodeBehavior = null;
    private String vtoken;

    public int getAppID() {
        return appId;
    }

    public String getBehavior() {
        return behavior;
    }

    public byte[] getEncodeBehavior() {
        return encodeBehavior;
    }

    public byte[] getEncodeKey() {
        return encodeKey;
    }

    public UploadRequestItem[] getUploadRequests() {
        return uploadRequests;
    }

    public String getVtoken() {
        return vtoken;
    }

    /**
     * 设置 appID
     *
     * @param appID
     */
    public void setAppID(int appID) {
        this.appId = appID;
    }

    /**
     * 设置 behavior
     */
    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    /**
     * 行为加密
     *
     * @param encodeBehavior
     */
    public void setEncodeBehavior(byte[] encodeBehavior) {
        this.encodeBehavior = encodeBehavior;
    }

    /**
     * 密钥加密
     *
     * @param encodeKey
     */
    public void setEncodeKey(byte[] encodeKey) {
        this.encodeKey = encodeKey;
    }

    public void setUploadRequests(UploadRequestItem[] uploadRequests) {
        this.uploadRequests = uploadRequests;
    }

    public void setVtoken(String vtoken) {
        this.vtoken = vtoken;
    }
}
