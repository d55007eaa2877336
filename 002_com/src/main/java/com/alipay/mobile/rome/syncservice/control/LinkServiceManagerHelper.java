/*
 * Gives the rest of the service one shared front to the long link service manager, which is
 * fetched once with the application context when the helper is built. Every method forwards
 * straight to that manager. The setters for app name, device id, host address, product id and
 * product version hold this helper's monitor, so those five calls are serialized against one
 * another; the remaining calls are not.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.ILongLinkCallBack;
import com.alipay.mobile.rome.syncsdk.LongLinkServiceManager;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;

import java.util.HashMap;

public final class LinkServiceManagerHelper {
	/**
	 * Volatile, so the double-checked creation in getInstance publishes a fully built helper to
	 * other threads.
	 */
	private static volatile LinkServiceManagerHelper instance;
	private final LongLinkServiceManager manager = LongLinkServiceManager.getInstance(AppContextHelper.getApplicationContext());

	private LinkServiceManagerHelper() {
	}

	/**
	 * Checks once without locking and again under the class lock, so only one helper is ever
	 * created even when threads race on first use.
	 */
	public static LinkServiceManagerHelper getInstance() {
		if (instance == null) {
			synchronized (LinkServiceManagerHelper.class) {
				if (instance == null) {
					instance = new LinkServiceManagerHelper();
				}
			}
		}
		return instance;
	}

	public final void finish() {
		this.manager.finish();
	}

	public final String getCdid() {
		return this.manager.getCdid();
	}

	public final void init(ILongLinkCallBack iLongLinkCallBack) {
		this.manager.init(iLongLinkCallBack);
	}

	public final boolean isConnected() {
		return this.manager.isConnected();
	}

	public final void sendPacketUplink(String str, String str2) {
		this.manager.sendPacketUplink(str, str2);
	}

	public final void sendPacketUplinkSync(byte[] bArr) {
		this.manager.sendPacketUplinkSync(bArr);
	}

	public final void setAppName(String str) {
		synchronized (this) {
			this.manager.setAppName(str);
		}
	}

	public final void setConnActionActive() {
		this.manager.setConnActionActive();
	}

	public final void setDeviceId(String str) {
		synchronized (this) {
			this.manager.setDeviceId(str);
		}
	}

	public final void setExtParaMap(HashMap hashMap) {
		this.manager.setExtParaMap(hashMap);
	}

	public final void setHostAddr(String str, int i, boolean z) {
		synchronized (this) {
			this.manager.setHostAddr(str, i, z);
		}
	}

	public final void setProductId(String str) {
		synchronized (this) {
			this.manager.setProductId(str);
		}
	}

	public final void setProductVersion(String str) {
		synchronized (this) {
			this.manager.setProductVersion(str);
		}
	}

	public final void setUserInfoChanged(String str, String str2) {
		this.manager.setUserInfoChanged(str, str2);
	}

	public final void setVerifyInfo(String str) {
		this.manager.setVerifyInfo(str);
	}

	public final void startLink() {
		this.manager.startLink();
	}

	public final void startLinkOnResume() {
		this.manager.startLinkOnResume();
	}

	public final void stopLink() {
		this.manager.stopLink();
	}
}
