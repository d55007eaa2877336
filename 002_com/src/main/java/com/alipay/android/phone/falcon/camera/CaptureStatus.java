package com.alipay.android.phone.falcon.camera;

/**
 * 用来标识拍照过程中的主要信息
 */
public class CaptureStatus
{
	/**
	 * 预览帧数据为空
	 */
	public static final int PREVIEW_DATA_NULL = 1000;
	/**
	 * 照片数据为空
	 */
	public static final int PICTURE_DATA_NULL = 1001;
	/**
	 * 预览状态下，自动对焦失败
	 */
	public static final int AUTO_FOCUS_PREVIEW_FAILED = 1002;
	/**
	 * 拍照状态下，自动对焦失败
	 */
	public static final int AUTO_FOCUS_PICTURE_FAILED = 1003;
	/**
	 * 预览回调出错
	 */
	public static final int PREVIEW_CALLBACK_ERROR = 1004;
	/**
	 * 拍照回调出错
	 */
	public static final int PICTURE_CALLBACK_ERROR = 1005;
	/**
	 * 预览帧数据回调成功
	 */
	public static final int PREVIEW_DATA_VALID = 1006;
	/**
	 * 照片数据回调成功
	 */
	public static final int PICTURE_DATA_VALID = 1007;
	
	/**
	 * 只有预览，拍照失败
	 */
	public static final int JUST_PREVIEW_FAILED = 1008;	
	/**
	 * 只有拍照，预览失败
	 */
	public static final int JUST_PICTURE_FAILED = 1009;
	
	/**
	 * 自动聚焦成功
	 */
	public static final int AUTOFOCUSSUCCESS = 1010;
	
	/**
	 * 自动聚焦失败
	 */
	public static final int AUTOFOCUSFAILED = 1011;
}
