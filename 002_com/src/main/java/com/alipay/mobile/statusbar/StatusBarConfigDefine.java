/*
 * One online status bar entry, filled by fastjson from the TSBSCONFIG array.
 */
package com.alipay.mobile.statusbar;

public class StatusBarConfigDefine {
	public String name;//Activity名称
	public int type;//类型，默认0，1着色，2半透明，3全屏
	public int color;//状态栏颜色
}
