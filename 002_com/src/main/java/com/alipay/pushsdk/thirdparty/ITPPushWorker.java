/*
 * Operations used on one third-party push channel: register asynchronously, check availability and
 * registration, toggle components, and store token and principal id.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

public interface ITPPushWorker {
	void registerAsync(Context context, String triggerSource);
	boolean isAvailable(Context context);
	void disableComponents(Context context);
	void enableComponents(Context context);
	void resetRegistration(Context context);
	void refreshChannel(Context context);
	boolean isRegistered();
	void syncPrincipalId(Context context, String principalId);
	void syncToken(Context context, String token);
}
