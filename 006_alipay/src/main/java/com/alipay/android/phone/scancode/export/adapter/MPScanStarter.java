package com.alipay.android.phone.scancode.export.adapter;

/**
 * @ClassName: MPScanStarter
 * @Description: 用于重启扫码界面
 */
public interface MPScanStarter {
	
	/**
	 * Passed to onScanFinish so the receiver can restart the scanning screen after handling a
	 * result.
	 */
	void restart();

}
