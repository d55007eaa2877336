/*
 * Integer status codes from 1000 to 1011 for camera capture results: missing or valid preview and
 * picture frame data, frame callback errors, failures when only one frame kind is wanted, and the
 * autofocus result.
 */
package com.alipay.android.phone.falcon.camera;

public class CaptureStatus {
    public static final int PREVIEW_DATA_NULL = 1000;    // 预览帧数据为null
    public static final int PICTURE_DATA_NULL = 1001;    // 照片帧数据为null
    public static final int AUTO_FOCUS_PREVIEW_FAILED = 1002;// 自动聚焦预览帧数据失败
    public static final int AUTO_FOCUS_PICTURE_FAILED = 1003;// 自动聚焦照片帧数据失败

    public static final int PREVIEW_CALLBACK_ERROR = 1004;//预览帧回调失败 (注意跟预览帧数据null区分,null是根本帧数据没有,这个是帧回调错误)
    public static final int PICTURE_CALLBACK_ERROR = 1005;//照片帧回调失败
    public static final int PREVIEW_DATA_VALID = 1006;    // 预览帧数据有效
    public static final int PICTURE_DATA_VALID = 1007;     // 照片帧数据有效
    public static final int JUST_PREVIEW_FAILED = 1008;// 只要预览帧的情况失败
    public static final int JUST_PICTURE_FAILED = 1009;   // 只要照片帧的情况失败

    /**
     * The autofocus result codes follow straight after the frame codes, so the twelve values run
     * from 1000 to 1011 with no gaps or repeats.
     */
    public static final int AUTOFOCUSSUCCESS = 1010;// 自动聚焦成功
    public static final int AUTOFOCUSFAILED = 1011;// 自动聚焦失败
}
