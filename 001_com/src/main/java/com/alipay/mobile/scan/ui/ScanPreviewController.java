/*
 * Contract for starting, stopping and checking a scan preview, plus a hook for the first frame.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ScanPreviewController {
	
	Class stringClass=(Boolean.TRUE?String.class:ClassVerifier.class);

	void startPreview();
	
	void stopPreview();
	
	boolean isRunning();

    /**
     *
     * 收到第一帧的时候回调
     */
    public void onFirstFrame();
}
