/*
 * Holds shared string literals for flags and dialog results, plus one int. Y/N, YES/NO and
 * true/false are separate pairs, and String.equals is case-sensitive, so Y never equals YES or y.
 */
package com.ali.user.mobile;

public final class AliuserConstants$Value {

    public static final String N = "N";

    public static final String Y = "Y";

    public static final String YES = "YES";

    public static final String NO = "NO";

    public static final String TRUE = "true";

    public static final String FALSE = "false";

    public static final String OK = "ok";

    public static final String CANCEL = "cancel";

    public static final String QUIT = "quit";

    public static final String CONTINUE_LOGIN = "continueLogin";

    public static final String BIZ_CANCEL_LOGIN = "bizCancleLogin";

    /**
     * Same text as Key.IS_SUC.
     */
    public static final String IS_SUC = "isSuc";

    /**
     * 发送短息所需要的权限code
     */
    public static final int SEND_SMS_PERMISSION_REQUESTCODE = 101;
}
