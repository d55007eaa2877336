/*
 * Receives account settings in order: possibly a cached result, then refresh start, then the
 * server result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.publiccore.client.result.OfficialAccountSetResult;

public interface AccountSetListener {
	
	void onRefreshStarted();

	void onResultReceived(OfficialAccountSetResult officialAccountSetResult);
}
