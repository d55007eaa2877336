/*
 * Contract for transfer events, each tagged with aWhich to identify the transfer.
 */
package com.alipay.mobile.security.bio.service.local.transfer;

public interface ProgressCallback {

	/**
	 * Called when the transfer starts.
	 */
	void onStart(Object aWhich);
	
	void onProgress(Object aWhich, int aPercentage, long aFrameFixed, long aFlowKbps);
	
	void onError(Object aWhich, Object aError);
	
	void onFinish(Object aWhich, Object aSource);

}
