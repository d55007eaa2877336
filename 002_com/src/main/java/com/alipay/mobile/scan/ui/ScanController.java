/*
 * Contract for driving a scanner: switching and reading the mode, starting, stopping and pausing
 * scanning, and asking the flash state.
 */
package com.alipay.mobile.scan.ui;

public interface ScanController {
	public void setMode(int key);
	public boolean isFlashOn();
	public void startScan();
	public void stopScan();
	public void pauseScan();
	
	public int getMode();
}
