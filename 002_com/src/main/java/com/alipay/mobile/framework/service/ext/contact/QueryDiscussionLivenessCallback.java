package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

/**
 * Single-method callback that receives the liveness result as a Bundle.
 */
public interface QueryDiscussionLivenessCallback {
	
	// 讨论组活跃状态查询结果回调
	void queryLivenessCallback(Bundle liveness);

}
