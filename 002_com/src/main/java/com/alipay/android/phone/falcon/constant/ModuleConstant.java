/*
 * Integer settings for the recognition screen: education dialog, card side, manual or automatic
 * capture, and orientation. Values 0 and 1 repeat across groups, so each value only has meaning
 * within its own setting.
 */
package com.alipay.android.phone.falcon.constant;

public class ModuleConstant {
	public static final int EDU_DIALOG_NOT_SHOW = 0; //识别成功教育弹层不出
	public static final int EDU_DIALOG_SHOW = 1; //识别成功教育弹层出
	public static final int UI_MODE_COMMON = 0;  //不区分身份证正反面
	public static final int UI_MODE_ID_FRONT = 1;  //身份证正面
	public static final int UI_MODE_ID_BACK = 2; //身份证反面
	public static final int SCAN_MODE_MANUAL = 0; //手动截图
	public static final int SCAN_MODE_AUTO = 1; // 自动截图
	public static final int SCREEN_MODE_LANDSCAPE = 0; //横屏扫描
	public static final int SCREEN_MODE_PORTRAIT = 1; //竖屏扫描

}
