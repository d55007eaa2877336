/*
 * Callbacks that report send info, a send timeout, and the start of sending.
 */
package com.alipay.audio.tone;

public interface SendDataListener {
	public abstract void OnSendDataInfo(String dataInfo);
	
	public abstract void onSendDataTimeout();
	
	public abstract void onSendDataStarted();
}
