/*
 * Control center for the first long link. Each lifecycle event maps onto the first link helper:
 * the link starts on login and stops when the user leaves. Uplink intents on the push channel are
 * forwarded as packets. An inited flag makes init run only once until finish clears it.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

public final class LongLinkControlCenter extends ControlCenter {
	private static volatile LongLinkControlCenter instance;
	private volatile boolean inited = false;

	private LongLinkControlCenter() {
	}

	public static LongLinkControlCenter getInstance() {
		if (instance == null) {
			synchronized (LongLinkControlCenter.class) {
				if (instance == null) {
					instance = new LongLinkControlCenter();
				}
			}
		}
		return instance;
	}

	/**
	 * Marks the connection action active before starting, the same step the leave hint takes
	 * before stopping.
	 */
	public final void doLogin() {
		LinkServiceManagerHelper.getInstance().setConnActionActive();
		doStartLink();
	}

	public final void doLogout() {
	}

	public final boolean doResume() {
		return true;
	}

	public final void doStartLink() {
		LinkServiceManagerHelper.getInstance().startLink();
	}

	public final void doStartLinkOnResume() {
		LinkServiceManagerHelper.getInstance().startLinkOnResume();
	}

	public final void doStopLink() {
		LinkServiceManagerHelper.getInstance().stopLink();
	}

	/**
	 * Only the push channel is accepted, and a null payload is dropped. A payload of 4096
	 * characters or more only draws a warning and is still sent; for example, a 5000-character
	 * payload logs dataLen=5000 and then goes out.
	 */
	public final void doUplinkData(Intent intent) {
		LogUtils.i("LongLinkControlCenter", "doUplinkData: ");
		String stringExtra = intent.getStringExtra("channel");
		if ("push".equals(stringExtra)) {
			String stringExtra2 = intent.getStringExtra("appId");
			String stringExtra3 = intent.getStringExtra("payload");
			LogUtils.i("LongLinkControlCenter", new StringBuilder("doUplinkData: [ appId=").append(stringExtra2).append(" ][ appData=").append(stringExtra3).append(" ]").toString());
			if (stringExtra3 == null) {
				LogUtils.e("LongLinkControlCenter", "doUplinkData: [ appData=null ]");
				return;
			}
			if (!(stringExtra3.isEmpty() || stringExtra3.length() < 4096)) {
				LogUtils.w("LongLinkControlCenter", new StringBuilder("doUplinkData: uplink data exceeded [ dataLen=").append(stringExtra3.length()).append(" ]").toString());
			}
			LinkServiceManagerHelper.getInstance().sendPacketUplink(stringExtra2, stringExtra3);
			return;
		}
		LogUtils.e("LongLinkControlCenter", new StringBuilder("doUplinkData: channel invalid [ channel=").append(stringExtra).append(" ]").toString());
	}

	public final void doUserLeaveHint() {
		LinkServiceManagerHelper.getInstance().setConnActionActive();
		doStopLink();
	}

	public final void finish() {
		LogUtils.i("LongLinkControlCenter", new StringBuilder("finish  [ isInited=").append(this.inited).append(" ]").toString());
		// Clearing the flag lets a later init register the link callbacks again.
		this.inited = false;
		LinkServiceManagerHelper.getInstance().finish();
	}

	public final void init() {
		if (!this.inited) {
			this.inited = true;
			LongLinkAppInfo.getInstance();
			super.init();
		}
	}

	/**
	 * When reached through setUserInfo, the two values are empty or non-empty together, so the
	 * 3002 sync goes out when the credentials are cleared, after the manager has been told.
	 */
	public final void setUserInfoChanged(String userId, String sessionId) {
		LinkServiceManagerHelper.getInstance().setUserInfoChanged(userId, sessionId);
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionId)) {
			LinkSyncManager2.getInstance().sendSync3002();
		}
	}
}
