package com.ali.user.mobile.login;

public class LoginHistory {
    public static final String TYPE_ALIPAY = "alipay";
    public static final String TYPE_TAOBAO = "taobao";
    public String userId; //id
    public String loginType; //alipay or taobao
    public String loginAccount;
    public String loginPortraitUrl;
    public String noQueryPwdUser;
    public boolean faceAuth; //面容登录
    public int faceAuthFailCount;
    public long loginTime;
    /**
     * Only the text "true", in any case, counts. Null or other text gives false.
     */
    public boolean isNoQueryPwdUser(){
        return "true".equalsIgnoreCase(noQueryPwdUser);
    }

    @Override
    public String toString() {
        // Shows the account, which may be null.
        return loginAccount;
    }
}
