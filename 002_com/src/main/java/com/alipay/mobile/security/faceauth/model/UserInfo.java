package com.alipay.mobile.security.faceauth.model;

/**
 * Who a face check is for, as the workspace puts it in each behaviour log: the tokens of the
 * verification, the user, the device, the app and the scene.
 */
public class UserInfo {
    public String apdid;
    public String appid;
    public String behid;
    public String sceid;
    public String userid;
    public String vtoken;
    public String bistoken;
}
