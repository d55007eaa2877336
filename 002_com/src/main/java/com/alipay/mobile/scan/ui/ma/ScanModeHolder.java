package com.alipay.mobile.scan.ui.ma;

/**
 * 扫描模式的持有类
 */
public final class ScanModeHolder {
	/**
	 * 扫描模式
	 */
    public ScanMode mode = ScanMode.MAIN;
}
