/*
 * Holds shared string constants for the marketing mask and red-dot badge code: event codes for
 * mask problems, labels that tell Maya content from plain CDP content, the log tag, SPM tracking
 * ids and tab sync values. Every field is a public static final String set from a literal, so each
 * is a compile-time constant that callers copy into their own code; changing a value means
 * recompiling those callers.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

public class MaskConstants {
    //**************************** Maya 埋点使用的常量 *****************************/
    public static final String MASK_HOMEPAGE_ERROR = "o2o_mask_homepage_error";
    public static final String MASK_INVALID = "o2o_mask_invalid";
    public static final String MASK_HOMEPAGE_EMPTY = "o2o_mask_homepage_empty";
    public static final String MASK_IMG_DOWNLOAD = "o2o_mask_img_download";


    //**************************** Maya cdp返回的对象类型常量 *****************************/
    public static final String CDP_MAYA = "maya";
    /**
     * These two are written as the "title" entry in the tracking map when a cached CDP badge is
     * restored, chosen by whether the first space object carries a Maya mask.
     */
    public static final String CDP_CDP = "cdp";


    //**************************** Maya 记录Log *****************************/
    public static final String TAG = "o2omask";


    //**************************** Maya SPM *****************************/
    public static final String  MASK_SPM_CLICK = "a13.b42.c141.d220";
    /**
     * The click and close ids extend the expose id with one more segment.
     */
    public static final String  MASK_SPM_CLOSE = "a13.b42.c141.d246";
    public static final String  MASK_SPM_EXPOSE = "a13.b42.c141";

    //**************************** 红点 SPM *****************************/
    public static final String RED_POINT_NOT_SHOW = "o2o_redhot_notshow";
    public static final String REDPOINT_SPM_EXPOSE = "a13.b42.c179.d245";

    public static final String O2O_HOMEPAGE_SCREEN = "LORREZO_HOMEPAGE_SCREEN";

    public static final String O2O_TAB_SYNC_SPACE_CODE = "O2O_TAB_SYNC";
    public static final String O2O_TAB_SYNC_NEW = "new";
    public static final String O2O_TAB_SYNC_HUI = "discount";
    public static final String O2O_TAB_SYNC_XIN = "XIN";
    public static final String O2O_TAB_SYNC_RED_POINT = "redpoint";

    //--------------------------- GoTone ---------------------------
    public static final String GO_TONE = "gotone";
}
