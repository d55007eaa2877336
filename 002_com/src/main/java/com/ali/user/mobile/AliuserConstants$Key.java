/*
 * Defines string keys as shared constants, so that code writing a value and code reading it can
 * use one spelling. The values mix snake_case, camelCase and capitalised forms, and several differ
 * from their constant names, so pass the constant rather than retyping the text. No two constants
 * here share a value.
 */
package com.ali.user.mobile;

public final class AliuserConstants$Key {

    public static final String ACCOUNT = "account";

    /* 登录参数 */
    public static final String LOGIN_PARAM = "login_param";
    public static final String LOGIN_ACTION = "login_action";

    /**
     * token, tokenId, bindToken and login_token are four separate keys, and a value stored under
     * one is not found under another.
     */
    public static final String TOKEN = "token";

    public static final String VALIDATE_TYPE = "validate_type";

    public static final String SECURITY_ID = "securityId";

    public static final String HIDE_ACCOUNT = "hideAccount";

    public static final String SHOW_ACCOUNT = "showAccount";

    public static final String HISTORY_COUNT = "historyCount";

    /**
     * The stored text is matchHistory, so the constant name does not predict the key.
     */
    public static final String MATCH_COUNT = "matchHistory";

    public static final String REGISTER_RESPONSE = "register_response";
    public static final String LOGIN_RESPONSE = "login_response";

    /**
     * The text here is regist_param, while the keys above use register_response and
     * register_sms_ret, so a key pieced together from one prefix would miss.
     */
    public static final String REGIST_PARAM = "regist_param";

    public static final String REGIST_SMS_RET = "register_sms_ret";

    public static final String MOBILE_NO = "mobileNo";

    /**
     * The text is region, not regionNo. MOBILE_REGION_NO below holds the latter, and the two are
     * distinct keys.
     */
    public static final String REGION_INFO = "region";

    public static final String IS_ALLOW_SMS = "isAllowSMS";

    public static final String OPTION_STATUS = "optionStatus";

    public static final String ENTER_TEXT = "enterText";

    public static final String SHOW_OPTIONAL_INFO = "showOptionalInfo";

    public static final String INTENT_FLAGS = "intentFlags";

    public static final String CHANNEL = "channel";

    public static final String SCENE = "scene";

    public static final String TAOBAO_ID = "taobaoId";

    public static final String LOGIN_TARGET_BIZ = "loginTargetBiz";

    /* taobao sso 参数 begin */
    public static final String TAOBAO_SSO_INFO = "taobao_sso_info";

    public static final String MEMO = "memo";

    /**
     * Shares its name with NO_QUERY_PWD in the login-result class, where it is the code 6325.
     * Static-importing both makes the bare name ambiguous, and any use of it fails to compile.
     */
    public static final String NO_QUERY_PWD = "noQueryPwdUser";

    public static final String SUPPLY_QUERY_PWD = "needSupplyQueryPwd";

    public static final String CARRIER_OPERATOR_TYPE = "carrierOperatorType";

    /* taobao sso 参数 end */

    /** 登陆场景 */
    public static final String LOGIN_SOURCE = "LoginSource";

    public static final String RESULT_CODE = "resultCode";

    /* 登录请求参数 */
    public static final String LOGINID = "loginId";

    public static final String USER_ID = "userId";

    public static final String BIND_TOKEN = "bindToken";

    public static final String RESET_COOKIE = "resetCookie";

    public static final String TOKEN_ID = "tokenId";

    public static final String FACE_LOGIN_FAIL_COUNT = "faceLoginFailCount";

    public static final String OPEN_FACE_LOGIN = "isOpenFaceLogin";

    public static final String VERIFY_CODE = "verifyCode";

    public static final String TYPE = "type";

    public static final String ACTION = "action";

    /**
     * Ends in upper-case URL, and String keys match case-sensitively, so agreementUrl would be a
     * different key.
     */
    public static final String AGREEMENT_URL = "agreementURL";

    public static final String ACCOUNT_BETWEEN_VIEW = "accountBetweenView";
    public static final String COUNTRY_BETWEEN_VIEW = "countryBetweenView";
    public static final String COUNTRY_CODE_BETWEEN_VIEW = "countryCodeBetweenView";
    public static final String FACADE_BETWEEN_VIEW = "facadeBetweenView";

    /* 跳转h5登录页面时需要的参数以及key */

    public static final String COUNTRY = "country";

    public static final String MOBILE_REGION_NO = "regionNo";

    public static final String AVATAR_BASE64 = "avatar_base64";

    public static final String AVATAR_BITMAP = "avatar_bitmap";

    /**
     * The text FirstLoginFlag is capitalised, like LoginSource and UrlKey, unlike the camelCase
     * keys around it.
     */
    public static final String FIRST_LOGIN = "FirstLoginFlag";

    /** 组件鹰眼跟踪流程使用 */
    public static final String LETTER = "letter";

    /**
     * A separate key from MEMO (memo), so a value stored under one is not read back through the
     * other.
     */
    public static final String SMS_VERIFY_MEMO = "sms_verify_memo";

    /* 验证码流程 */
    public static final String LETTER_STR = "letter_str";

    /** 边登录边注册 */

    public static final String REGIST_NICK = "nick";

    public static final String UP_GLOBAL = "upGlobal";

    /**
     * 标记是否是直接登陆的，不是在登陆页面保存这个信息，在直接登陆以后就直接完成activity
     */
    public static final String DIRECT_LOGIN = "direct_login";

    /**
     * bizConfig
     */
    public static final String BIZ_CONFIG = "aliuser_biz_config";

    /**
     * url
     */
    public static final String H5URL = "aliuser_h5url";

    /**
     * UrlKey here and aliuser_h5url in H5URL are two different URL keys.
     */
    public static final String WEB_URL = "UrlKey";
    
    /**
     * 登录后是否同步配置
     */
    public static final String AFTER_LOGIN_SYNC_CONFIG = "afterLoginSyncConfig";

    /* 登陆返回信息 */
    // 登录返回码
    public static final String IS_SUC = "isSuc";
    // fromregister
    public static final String FROM_REGIST = "from_register";
    // mobile_for_sms
    public static final String MOBILE_FOR_SMS = "mobile_for_sms";
    // come_back
    public static final String COME_BACK = "come_back";

    /**
     * securityappbiz is all lower case with no separators, so securityAppBiz would name a
     * different key.
     */
    public static final String SECURYTY_APP_BIZ = "securityappbiz";
    // old 兼容代码
    public static final String STYLE = "style";
    // old 兼容代码
    public static final String FACE_STATUS = "faceStatus";

    // 修改安全联系人结果信息
    public static final String EXIST_USER_INFO = "same_user_info";

    public static final String PAGE = "page";
    // flag
    public static final String FLAG = "flag";

    public static final String SWITH_USER = "switchUser";

    public static final String LOGIN_TOKEN = "login_token";

    /**
     * 是否为加强的人脸流程
     */
    public static final String FACE_VERIFY_TYPE = "faceVerifyType";

    /**
     * 用于人脸流程返回的状态值
     */
    public static final String FACE_RESULT = "faceResult";

    /**
     * 支付宝登错回调类型，可选择回退到密码登陆
     */
    public static final String EXTRA_OPEN_TYPE = "loginOpenType";

    /** 身份验证方式 */
    public static final String IDENTITY_VERIFY_REALNAME = "realName";
    /**
     * Pairs with realName above as the two identity-verification key texts.
     */
    public static final String IDENTITY_VERIFY_IDCARD = "idCard";

    /** 是否关闭来源页面 */
    public static final String IS_FINISH_SOURCE_PAGE = "isFinishSourcePage";
}
