/*
 * Holds string identifiers for login and register screens and their controls. Values follow suffix
 * patterns: Btn for buttons, ET for edit fields, Page for pages.
 */
package com.ali.user.mobile.login.rds;

/**
 * The class is final and has only static final String constants, which Java inlines into the
 * classes that use them, so changing a value means recompiling those classes.
 */
public final class RdsInfo {
    public static final String ADD_AVATAR = "AddheadBtn";
    public static final String FACE_LOGIN_BUTTON = "FaceLoginBtn";
    /**
     * The value's wording differs from the constant name and starts lowercase, like
     * SMS_LOGIN_BUTTON, so search by value, not by name.
     */
    public static final String FAST_LOGIN_BUTTON = "trustLoginBtn";
    public static final String GET_PROBLEM = "GetPwdBtn";
    public static final String HISTORY_ITEM = "HisUserItem";
    public static final String HISTORY_LIST = "HisUserList";
    public static final String LOGIN_BUTTON = "LoginBtn";
    public static final String NICKNAME_ET = "NicknameET";
    public static final String OVERSEA_BUTTON = "OverseaBtn";
    public static final String PAGE_LOGIN = "LoginPage";
    public static final String PAGE_REGISTER = "RegisterPage";
    public static final String PHONE_ET = "PhoneET";
    public static final String PWD_ET = "PwdET";
    public static final String REGISTER_BUTTON = "RegisterBtn";
    public static final String REG_MAIN_WRAPPER = "RegisterViewContainer";
    public static final String RETURN_LOGIN = "RetLoginBtn";
    public static final String SEE_PWD = "SeePwdBtn";
    public static final String SMS_LOGIN_BUTTON = "smsLoginBtn";
    public static final String SMS_PRE_VERIFY = "NextsmsBtn";
    public static final String TAOBAO_AUTH_BUTTON = "TaobaoAuthBtn";
    public static final String USERNAME_ET = "UsernameET";
}
