/*
 * Base for the control centers that drive the sync long links. Subclasses supply the reactions to
 * login, logout, resume, leave and finish, while link start, link stop and uplink do nothing by
 * default. init registers a callback with each of the two link manager helpers. setUserInfo checks
 * and stores the credentials before handing them to the subclass hook.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.linkcallback.LongLinkCallbackImpl;
import com.alipay.mobile.rome.syncservice.linkcallback.LongLinkCallbackImpl2;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;

public abstract class ControlCenter {
	public abstract void doLogin();

	public abstract void doLogout();

	public abstract boolean doResume();

	public void doStartLink() {
	}

	public void doStartLinkOnResume() {
	}

	public void doStopLink() {
	}

	public void doUplinkData(Intent intent) {
	}

	public abstract void doUserLeaveHint();

	public abstract void finish();

	/**
	 * Each helper wraps a process-wide manager, so calling this again initializes them again;
	 * subclasses guard it with their own flag.
	 */
	public void init() {
		LinkServiceManagerHelper.getInstance().init(new LongLinkCallbackImpl());
		LinkServiceManagerHelper2.getInstance().init(new LongLinkCallbackImpl2());
	}

	/**
	 * The two credentials must be either both empty or both set. A mismatch is logged, reported to
	 * diagnostics and dropped, leaving the stored pair unchanged. Otherwise the pair is stored in
	 * LongLinkAppInfo first and then passed to setUserInfoChanged, and only a non-empty user id
	 * triggers the downstream login notice.
	 */
	public void setUserInfo(String userId, String sessionId) {
		LogUtils.w("ControlCenter", new StringBuilder("setUserInfo： userId:").append(userId).append(", sessionId:").append(sessionId).toString());
		if (TextUtils.isEmpty(userId) != TextUtils.isEmpty(sessionId)) {
			LogUtils.w("ControlCenter", "setUserInfo： [ userId sessionId need to be accordant ]");
			SyncFastDiagnose.doMonitorByThreadId(null, "reason", new StringBuilder("accordant error,userId:").append(userId).toString());
			return;
		}
		LongLinkAppInfo instance = LongLinkAppInfo.getInstance();
		instance.setUserId(userId);
		instance.setSessionId(sessionId);
		setUserInfoChanged(userId, sessionId);
		if (!TextUtils.isEmpty(userId)) {
			SyncDownstreamHandler.onUserLogin();
		}
	}

	protected abstract void setUserInfoChanged(String str, String str2);

	public void switchAccount(String str, String str2) {
	}
}
