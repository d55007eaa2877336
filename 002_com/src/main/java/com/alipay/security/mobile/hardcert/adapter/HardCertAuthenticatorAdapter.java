/*
 * Exposes a hardware-certificate authenticator to the surrounding authenticator framework. init
 * stores the application context. On SDK levels above 25 it obtains the IFAA hard-cert manager and
 * reports support only when bit 8 of the manager's supported types is set; on lower levels the
 * manager stays null and every manager lookup returns null. The serial-number list and device ID
 * are served under AuthenticatorLock.INIT_LOCK, first from the process-wide AuthenticatorCache,
 * then from per-instance caches, and only then from the manager. Asynchronous requests are packed
 * into a Bundle and handed to AuthenticatorAgent on a new thread.
 */
package com.alipay.security.mobile.hardcert.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.alipay.security.mobile.agent.AuthenticatorLock;
import com.alipay.security.mobile.alipayauthenticatorservice.adapter.AuthenticatorAgent;
import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.manager.IFAAHardCertManagerAdapter;
import com.alipay.security.mobile.auth.AbstractAuthenticator;
import com.alipay.security.mobile.auth.AuthInfo;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.cache.AuthenticatorCache;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.CommonUtils;

public class HardCertAuthenticatorAdapter extends AbstractAuthenticator {

	/**
	 * Per-instance fallback, used when the global device-ID cache is blank; it stays "" until the
	 * manager returns a non-blank ID.
	 */
	private String mCachedDeviceId = "";

	private IFAAHardCertManagerAdapter ifaaHardCertManagerAdapter;

	private static final int TYPE = 8;

	/**
	 * Last list fetched from the manager, possibly null. It is only returned while
	 * mHardCertSNListValid lies in the future.
	 */
	private String mHardCertSNListCache = "";
	/**
	 * Expiry time in epoch milliseconds; starting at 0 makes the first lookup query the manager.
	 */
	private long mHardCertSNListValid = 0;

	public HardCertAuthenticatorAdapter() {
		// Writes a static field shared by the whole process, so each construction sets it again.
		AlipayWalletUtil.mVersion = "2.0";
	}

	/**
	 * Queries the manager directly with no caching or locking; returns null when init never
	 * obtained a manager.
	 */
	private String getHardCertSNListInternal() {
		String result = null;
		if (ifaaHardCertManagerAdapter != null) {
			result = ifaaHardCertManagerAdapter.getHardCertSNList();
			AuthenticatorLOG.fpInfo("ifaa getHardCertSNListInternal return:" + result);
		}

		return result;
	}

	public void cancel() {
	}

	public void cancel(Context context) {
	}

	@Override
	protected void doAuthenticate(AuthenticatorMessage message,
			AuthenticatorCallback callback) {
	}

	@Override
	protected void doDeregister(AuthenticatorMessage message,
							   AuthenticatorCallback callback) {
	}

	@Override
	protected void doRegister(AuthenticatorMessage message,
							   AuthenticatorCallback callback) {
	}

	public AuthInfo getAuthInfo() {
		return new AuthInfo(HardCertAuthenticatorAdapter.TYPE, 100, 2, 20,
				Build.MODEL, "");
	}

	public String getDeviceId() {
		String id;
		// The global-cache read and the fill of mCachedDeviceId share the lock used by
		// getHardCertSNList, so concurrent callers query the manager once while the result is
		// non-blank.
		synchronized (AuthenticatorLock.INIT_LOCK) {
			id = AuthenticatorCache.getInstance().getHardCertDeviceIDCache();
			if (CommonUtils.isBlank(id)) {
				// A blank or null result from the manager is not remembered, so the next call asks
				// the manager again.
				if (CommonUtils.isBlank(this.mCachedDeviceId)) {
					this.mCachedDeviceId = getDeviceIdInternal();
				}
				id = mCachedDeviceId;
			}
		}
		return id;
	}

	public String getDeviceIdInternal() {
		String id = null;
		if (ifaaHardCertManagerAdapter != null) {
			id = ifaaHardCertManagerAdapter.getDeviceID();
		}

		return id;
	}

	public String getHardCertSNList() {
		String sn;
		synchronized (AuthenticatorLock.INIT_LOCK) {
			AuthenticatorLOG.fpInfo("ifaa getHardCertSNList enter");
			sn = AuthenticatorCache.getInstance().getHardCertSNListCache();
			// Only the sentinel "INVALID_CACHE" sends the lookup to the local tiers; any other
			// global value, null included, is returned as is.
			if (!"INVALID_CACHE".equals(sn)) {
				AuthenticatorLOG.fpInfo("ifaa getHardCertSNList exit [SNList:" + sn + "] [from global cache]");
			} else if (this.mHardCertSNListValid > System.currentTimeMillis()) {
				AuthenticatorLOG.fpInfo("ifaa getHardCertSNList exit [SNList:" + this.mHardCertSNListCache + "] [from cache]");
				sn = this.mHardCertSNListCache;
			} else {
				long begin = System.currentTimeMillis();
				// A null list is cached as well, so a failed lookup is not retried until the
				// window expires.
				this.mHardCertSNListCache = getHardCertSNListInternal();
				// the local cache stays valid for 5 seconds
				this.mHardCertSNListValid = (System.currentTimeMillis() + 5000);
				// The window starts when the manager call returns: a query ending at t=10000
				// serves cached results until t=15000, however long the query took.
				long end = System.currentTimeMillis() - begin;
				AuthenticatorLOG.fpInfo("ifaa getHardCertSNList exit [status:" + this.mHardCertSNListCache + "] [timecost:" + end + "]");
				sn = this.mHardCertSNListCache;
			}
		}
		return sn;
	}

	@Override
	public void prapareKeyPair() {
	}

	@Override
	public String process(AuthenticatorMessage message) {
		String result = null;

		if (message != null) {
			switch (message.getType()) {
				case 34:
					// Appending "" turns a null list into the text "null", so type 34 never yields
					// a null result.
					result = getHardCertSNList()+"";
					AlipayWalletUtil.logStub(40,0,"hardcert getsn:" + result,null);
					break;
				case 12:
					// Type 12 returns the device ID. Any other type, or a null message, gives
					// null.
					result = getDeviceId();
				default:
					break;
			}
		}

		return result;
	}

	@Override
	public void process(AuthenticatorMessage message,
			final AuthenticatorCallback callback) {
		// The type is set before the bundle is built, so KEY_AUTHENTICATOR_TYPE always carries
		// TYPE.
		message.setAuthenticatorType(TYPE);
		final Bundle bundle = new Bundle();
		bundle.putInt("KEY_OPERATIONT_TYPE",
				message.getType());
		bundle.putString(
				"KEY_MESSAGE",
				message.getData());
		bundle.putInt(
				"KEY_AUTHENTICATOR_TYPE",
				message.getAuthenticatorType());
		bundle.putString(
				"KEY_EXTRA_PARAMS",
				message.getExtraParams());
		bundle.putInt(
				"KEY_VERSION",
				message.getVersion());
		AlipayWalletUtil.logStub(40,0,"hardcert operate start:" + message.getType(),null);
		// Each request gets its own thread, so this method returns at once and results reach the
		// caller only through callback; context is the application context saved by init.
		new Thread(new Runnable() {
			public void run() {
				AuthenticatorAgent.getInstance(context)
						.processCommmandAsync(bundle, callback);
			}
		}).start();
	}

	public void release() {
	}

	public int init(Context context, AuthenticatorCallback callback,
			String callerId) {
		this.context = context.getApplicationContext();
		int state = 111;

		// At SDK 25 and below no manager is created and the result stays 111.
		if( android.os.Build.VERSION.SDK_INT <= 25 ){
			AuthenticatorLOG.fpInfo("sdk version less 25");
		}else {
			try {
				this.ifaaHardCertManagerAdapter = IFAAHardCertManagerAdapter
						.getInstance(context);
				if (ifaaHardCertManagerAdapter != null) {
					// Example: supported types 0x0C masked with 8 give 8, so state becomes 100;
					// 0x04 gives 0 and leaves 111.
					if ((this.ifaaHardCertManagerAdapter.getSupportBIOTypes() & 8) == 8) {
						state = 100;
						AlipayWalletUtil.logStub(0, 0, "hardcert init success", null);
					}
				}
			} catch (Exception e) {
				// Any exception reports 111. A manager obtained before the throw still stays in
				// the field.
				state = 111;
			}
		}
		return state;
	}

	public static abstract interface InitCallback {
		public abstract void callback(int paramInt);
	}
}
