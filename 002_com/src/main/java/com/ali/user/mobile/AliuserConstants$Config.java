/*
 * Defines string keys for configuration entries as public static final constants, so every caller
 * shares one spelling of each key. The class has no state or methods and reads no configuration
 * itself. Each key's meaning lies wherever the entry is looked up.
 */
package com.ali.user.mobile;

public final class AliuserConstants$Config {
    /** appList中需要展示的APP列表 */
    public static final String CFG_GET_APP_LIST_ENABLE = "CFG_GET_APP_LIST_ENABLE";

    /** 修改密码时，新密码的位数 */
    public static final String CFG_ALIUSER_PWD_RANGE = "CFG_ALIUSER_PWD_RANGE";

    /** 是否开启手机短信登录 */
    public static final String CFG_ALIUSER_SMS_LOGIN_ENABLE = "CFG_ALIUSER_SMS_LOGIN_ENABLE";

    /** 是否开启人脸认证流程的总开关 */
    public static final String CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE = "CFG_ALIUSER_LOGIN_FACE_LOGIN_ENABLE";
    
    /**是否开启强制授权一键登录授权页面开关**/
    public static final String CFG_ALIUSER_PROTOCOLVIEW_FORCE = "CFG_ALIUSER_PROTOCOLVIEW_FORCE";
    
    /**是否开启一键登录服务端校验协议开关**/
    public static final String CFG_ALIUSER_PROTOCOL_STATUS = "CFG_ALIUSER_PROTOCOL_STATUS";

    /**
     * 回传钉钉的Locale zh-CN, en-US
     */
    public static final String CFG_ALIUSER_LOCALE_SWITCH_ANDROID ="LOCALE_SWITCH_ANDROID";

    /**
     * 是否需要为读取短信添加运行时权限
     */
    public static final String CFG_ALIUSER_READ_SMS_PERMISSION = "CFG_ALIUSER_READ_SMS_PERMISSION";

    /**
     * Unlike most keys here, the text regReadSmsDurationNew does not repeat the constant's name,
     * so a lookup must use this value rather than the name.
     */
    public static final String CFG_ALIUSER_READ_SMS_DURATIOIN = "regReadSmsDurationNew";

    public static final String CFG_ALIUSER_ACCOUNT_INPUT_TIP = "CFG_ALIUSER_ACCOUNT_INPUT_TIP";
}
