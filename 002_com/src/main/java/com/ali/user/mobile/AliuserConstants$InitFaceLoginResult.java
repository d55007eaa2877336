/*
 * Defines face-login result codes as decimal strings, not ints, so callers need String.equals
 * rather than == or numeric comparison. The codes fall in 1001–1009 and 1100–1120, and the last
 * block is declared out of numeric order.
 */
package com.ali.user.mobile;

public final class AliuserConstants$InitFaceLoginResult {
    /**
     * Same text as CHECK_FACE_FAIL in the invoke-result class, so a bare code string does not show
     * which set it came from.
     */
    public static final String FACE_LOGIN_CLOSED = "1001";
    public static final String DEVICE_UNSUPPORT = "1002";
    public static final String USER_DEVICE_NOT_BIND = "1003";//BIS获取者人脸登陆配置confgi值1003，说明用户设备没有绑定
    public static final String OVER_FAIL_COUNT = "1004";//BIS获取者人脸登陆配置返回此状态码：1004，重复3次远程拒绝登陆
    public static final String FACE_LOGIN_UNUSEABLE = "1005";
    public static final String FACE_PARAM_ERROR = "1008";
    public static final String FACE_SYSTEM_ERROR = "1009";
    // Aliuser_FaceLoader 内部错误
    public static final String FACE_USER_RELEASE_ERROR = "1100";//用户未释放
    public static final String FACE_USER_NOT_EXIST = "1101";
    public static final String FACE_RDS_ERROR = "1102";
    public static final String FACE_RDS_VERIFY_ERROR = "1103";
    public static final String FACE_ACCOUNT_SERVICE_SUSPEND = "1104";
    public static final String FACE_NOT_SUPPORT_COMPANY = "1105";
    public static final String FACE_NOT_SUPPORT_FOREIGNER = "1106";
    public static final String FACE_NOT_CERTIFIED = "1107";
    public static final String FACE_PRODUCT_LOCKED = "1108";
    public static final String FACE_GONGAN_FACE_UNUSABLE = "1109";
    /**
     * A different code from FACE_SYSTEM_ERROR, 1110 against 1009, despite the similar names.
     */
    public static final String FACE_FACE_SYSTEM_ERROR = "1110";
    public static final String FACE_BIS_DEVICE_NOT_SUPPORT = "1111";
    // BIS_Face调用内部错误
    public static final String ASSET_NOT_AVAILABLE = "1120";
    public static final String HIGH_RISK = "1119";
    public static final String OS_NOT_SUPPORT = "1117";
    public static final String FACE_LOGIN_SWITCH_OFF = "1115";
    public static final String UNABLE_GET_IMAGE = "1116";
    public static final String SDKVERSION_NOT_SUPPORT = "1118";
}
