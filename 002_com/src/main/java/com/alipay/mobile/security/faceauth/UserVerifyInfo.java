package com.alipay.mobile.security.faceauth;

/**
 * Who and what a face check is for, as carried in its uploads and behaviour log: the tokens of
 * the verification, the user and device, the app and scene, and the check's action.
 */
public class UserVerifyInfo {
    public String bistoken;
    public String vtoken;
    public String verifyid;
    public String userid;
    public String apdid;
    public String appid;
    public String behid;
    public String sceid;
    public String actid;
}
