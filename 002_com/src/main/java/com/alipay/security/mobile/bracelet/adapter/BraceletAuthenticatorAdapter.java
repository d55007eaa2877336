/*
 * Picks, during init, one of two authenticators and then forwards processing, auth info, user
 * status and device ID queries to it. init tries the service authenticator unless
 * AdapterSettingsStorage holds a global or per-user flag against it. When that init returns
 * certain codes, or the user is unusable, init records the flag and falls back to the common
 * authenticator. init must run before the forwarding methods, because it alone sets the delegate.
 */
package com.alipay.security.mobile.bracelet.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.security.mobile.agent.AuthenticatorLock;
import com.alipay.security.mobile.auth.AbstractAuthenticator;
import com.alipay.security.mobile.auth.AuthInfo;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.bracelet.common.CommonBraceletAuthenticator;
import com.alipay.security.mobile.bracelet.scan.BraceletScanner;
import com.alipay.security.mobile.bracelet.xiaomi.XiaomiAuthenticator;
import com.alipay.security.mobile.cache.AuthenticatorCache;
import com.alipay.security.mobile.util.CommonUtils;

public class BraceletAuthenticatorAdapter extends AbstractAuthenticator {

	private AbstractAuthenticator authenticator;

	private AbstractAuthenticator mCommonAuthenticator;
	private AbstractAuthenticator mServiceAuthenticator;
	private String mCachedDeviceId = "";
	private int mUserStatusCache = 2;
	private long mUserStatusValid = 0;
	private String mUserStatusUserId = null;

	public BraceletAuthenticatorAdapter() {
		// 普通手环
		mCommonAuthenticator = new CommonBraceletAuthenticator();

		// 小米手环服务
		mServiceAuthenticator = new XiaomiAuthenticator();
	}

	public int init(Context context, AuthenticatorCallback authInitCallback,
			String userId) {
		int ret;
		boolean isSuccess = false;

		// A blank userId is only logged and init continues; such a user can never carry a per-user
		// flag.
		if (CommonUtils.isBlank(userId)) {
			AuthenticatorLOG.debug("初始化手环userID为空");
		}

		// 检查是否已被使用服务失败总记录标志
		if (AdapterSettingsStorage.isServiceDeprecated(context) || AdapterSettingsStorage.isServiceDeprecated(context, userId)) {
			AuthenticatorLOG.debug("Service is deprecated");

			authenticator = mCommonAuthenticator;
			ret = authenticator.init(context, authInitCallback, userId);

			return ret;
		} else {
			AuthenticatorLOG.debug("Service is not deprecated");
		}

		// 尝试进行服务
		authenticator = mServiceAuthenticator;
		ret = authenticator.init(context, authInitCallback, userId);

		// 当前服务初始化结果
		switch (ret) {
			// These four init results mark the service unusable for every user, so later init
			// calls skip it through the global flag.
			case 111:
			case 105:
			case 106:
			case 126:
				AdapterSettingsStorage.setServiceDeprecated(context, true);
				break;

			default:
				// 检查当前用户是否可用
				if (!CommonUtils.isBlank(userId) && authenticator.checkUserStatus(userId) != 2) {
					// The service initialised, but this user's status is not 2, the value treated
					// as usable, so only this user is flagged.
					AdapterSettingsStorage.setServiceDeprecated(context, userId, true);
				} else {
					isSuccess = true;
				}
				break;
		}

		// Every flagged case falls back here, and the code returned is then the common
		// authenticator's, not the service's.
		if (isSuccess == false) {
			authenticator = mCommonAuthenticator;
			ret = authenticator.init(context, authInitCallback, userId);
		}

		return ret;
	}

	public void release() {
	}

	@Override
	protected void doRegister(AuthenticatorMessage message,
			AuthenticatorCallback authRegCallback) {

	}

	@Override
	protected void doDeregister(AuthenticatorMessage message,
			AuthenticatorCallback authRegCallback) {

	}

	@Override
	protected void doAuthenticate(AuthenticatorMessage message,
			AuthenticatorCallback authAuthCallback) {

	}

	@Override
	public void process(AuthenticatorMessage message,
			AuthenticatorCallback callback) {
		// getScanner returns null below API 18, so the scan is stopped only when a scanner exists.
		if (BraceletScanner.getScanner() != null) {
			BraceletScanner.getScanner().stopScan();
		}

		// 操作的时候，重置
		if (message != null && message.getType() != 3) {
			// Any message other than type 3 expires the local status cache, so the next
			// checkUserStatus asks the delegate again.
			mUserStatusCache = 2;
			mUserStatusValid = 0;
		}

		authenticator.process(message, callback);
	}

	@Override
	public String process(AuthenticatorMessage message) {
		return authenticator.process(message);
	}

	public void cancel(Context context) {

	}

	public void cancel() {

	}

	public AuthInfo getAuthInfo() {
		return authenticator.getAuthInfo();
	}

	private int checkUserStatusInternal(String userId) {
		return authenticator.checkUserStatus(userId);
	}

	@Override
	public int checkUserStatus(String userId) {
		int result;
		// The shared cache is checked first, and -100 is the value treated as no entry. Otherwise
		// a delegate result is reused for 5000 ms for the same user: checked at t, a call at t+3 s
		// returns the stored value and one at t+6 s queries again.
		synchronized (AuthenticatorLock.INIT_LOCK) {
			result = AuthenticatorCache.getInstance().getBraceletUserStatusCache(userId);
			if (result == -100) {
				if (mUserStatusValid > System.currentTimeMillis()
						&& TextUtils.equals(userId, mUserStatusUserId)) {
					result = mUserStatusCache;
				} else {
					result = checkUserStatusInternal(userId);
					mUserStatusCache = result;
					mUserStatusUserId = userId;
					mUserStatusValid = System.currentTimeMillis() + 5000;
				}
			}
			return result;
		}
	}

	public String getDeviceId() {
		// The external cache wins. Otherwise the delegate's ID is fetched once and kept, but a
		// blank result is fetched again on the next call.
		String deviceId = AuthenticatorCache.getInstance().getBraceletDeviceIDCache();
		if (CommonUtils.isBlank(deviceId)) {
			if (CommonUtils.isBlank(mCachedDeviceId)) {
				mCachedDeviceId = getDeviceIdInternal();
			}
			deviceId = mCachedDeviceId;
		}
		return deviceId;
	}

	public String getDeviceIdInternal() {
		return authenticator.getDeviceId();
	}

}
