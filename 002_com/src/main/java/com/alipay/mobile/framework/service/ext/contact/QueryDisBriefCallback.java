package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

/**
 * Single-method callback that delivers its result as a Bundle.
 */
public interface QueryDisBriefCallback {
	
	// 讨论组简要信息查询结果回调
	void queryDisBriefCallback(Bundle bundle);

}
