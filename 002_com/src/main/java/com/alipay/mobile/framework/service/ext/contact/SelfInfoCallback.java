package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

/**
 * Listener with one void method that takes a Bundle.
 */
public interface SelfInfoCallback {
	
	// 接收当前用户信息
	public void onReceiveSelfInfo(Bundle bundle);
}
