/*
 * Integer result codes that CameraManager places in Message.what when reporting preview, focus and
 * capture outcomes to its Handler.
 */
package com.alipay.android.phone.falcon.zdoccamera;

/**
 * Values 1000 to 1011 are distinct, so a handler can switch on msg.what; only the two DATA_VALID
 * codes come with bytes in msg.obj.
 */
public class CaptureStatus {
    /**
     * 预览时获取的数据为空
     */
    public static final int PREVIEW_DATA_NULL = 1000;
    /**
     * 拍照时的数据为空
     */
    public static final int PICTURE_DATA_NULL = 1001;
    /**
     *设置AutoFocus，预览时失败
     */
    public static final int AUTO_FOCUS_PREVIEW_FAILED = 1002;
    /**
     *设置AutoFocus，拍照时失败
     */
    public static final int AUTO_FOCUS_PICTURE_FAILED = 1003;
    /**
     *预览回调时失败
     */
    public static final int PREVIEW_CALLBACK_ERROR = 1004;
    /**
     *拍照回调时失败
     */
    public static final int PICTURE_CALLBACK_ERROR = 1005;

    /**
     *预览数据有效
     */
    public static final int PREVIEW_DATA_VALID = 1006;
    /**
     *拍照数据有效
     */
    public static final int PICTURE_DATA_VALID = 1007;

    /**
     *不设置AutoFocus，预览时失败
     */
    public static final int JUST_PREVIEW_FAILED = 1008;
    /**
     *不设置AutoFocus，拍照时失败
     */
    public static final int JUST_PICTURE_FAILED = 1009;


    /**
     *自动聚焦成功
     */
    public static final int AUTOFOCUSSUCCESS = 1010;
    /**
     *自动聚焦失败
     */
    public static final int AUTOFOCUSFAILED = 1011;



}
