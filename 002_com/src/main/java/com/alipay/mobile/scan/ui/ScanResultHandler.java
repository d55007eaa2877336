/*
 * Contract for a scan result consumer: check a result, handle it with or without an extra flag,
 * and supply a hint text.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * 扫描结果处理器
 */
public interface ScanResultHandler {
	public boolean checkResult(MaScanResult result);
	public boolean handleResult(MaScanResult result);
	public boolean handleResultWithFlag(MaScanResult result, boolean flag);

	public String getHintText();
}
