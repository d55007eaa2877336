/*
 * Defines verification-method labels as lower-case strings, all distinct. Each one but afterreg
 * begins with "with", and withtbsso and withsso share the "sso" ending, so only an exact equals
 * tells them apart.
 */
package com.ali.user.mobile;

public final class AliuserConstants$ValidateType {
    /**
     * 标识验证的方式：tbSSO验证
     */
    public static final String WITH_TBSSO = "withtbsso";

    /**
     * 标识验证的方式：验证码验证
     */
    public static final String WITH_CODE = "withcode";

    /**
     * 标识验证的方式：短信验证
     */
    public static final String WITH_MSG = "withmsg";

    /**
     * 标识验证的方式：通过sso验证
     */
    public static final String WITH_SSO = "withsso";

    /**
     * 标识验证的方式：通过短信验证（带人脸识别token）
     */
    public static final String WITH_SND_SMS = "withsndmsg";

    /**
     * 标识验证的方式：密码验证
     */
    public static final String WITH_PASSWORD = "withpwd";

    /**
     * 标识验证的方式：通过二次登录验证，返回token，在调用token登录时需要
     */
    public static final String WITH_SND_PASSWORD = "withsndpwd";

    /**
     * The three token labels differ only in their middle word: login, check or onekey.
     */
    public static final String WITH_LOGIN_TOKEN = "withlogintoken";

    public static final String WITH_CHECK_TOKEN = "withchecktoken";
    public static final String WITH_ONE_KEY = "withonekeytoken";

    public static final String WITH_FACE = "withface";

    /**
     * 标识验证的方式：注册后去验证（正确的称呼为绑定） 登录时用到
     */
    public static final String AFTER_REGISTER = "afterreg";
}
