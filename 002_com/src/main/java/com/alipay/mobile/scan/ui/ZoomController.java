package com.alipay.mobile.scan.ui;

/**
 * 二维码扫描时进行图像放大的接口
 *
 */
public interface ZoomController {
	/**
	 * 设置放大倍数
	 */
	public void setZoom(float ratio);
	
	/**
	 * 扫码时回调
	 */
	public void onScanStart();
	
}
