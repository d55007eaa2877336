/*
 * Control center for the second link stack. Login and logout republish the collected channel info
 * to the network layer. Resume and leave notify that layer and recheck short-link mode, and
 * leaving also prunes the message record table. init migrates stored sync keys once before
 * registering callbacks. User changes are forwarded with either a merged or a separate 3001 sync,
 * or with a 3002 when the user is cleared.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.Merge3001Config;
import com.alipay.mobile.rome.syncsdk.bridge.ReflectNotifyMmtp;
import com.alipay.mobile.rome.syncsdk.transport.shortlink.SyncShortLinkModeManager;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.zlink2.adaptor.AmnetCallbackImpl;
import com.alipay.mobile.rome.syncservice.sync.storage.record.MsgRecordController;
import com.alipay.mobile.rome.syncservice.sync.storage.record.SyncDbManager;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.up.UplinkController;

import java.util.HashMap;
import java.util.List;

public final class LongLinkControlCenter2 extends ControlCenter {
	private static volatile LongLinkControlCenter2 instance;
	private volatile boolean inited = false;
	private volatile boolean oldKeyHandled = false;

	private LongLinkControlCenter2() {
	}

	/**
	 * Fills a fresh map from the amnet callback and passes it to the notifier, so login and logout
	 * both send the current snapshot.
	 */
	private static void notifySyncChannels() {
		HashMap hashMap = new HashMap();
		AmnetCallbackImpl.collect(hashMap);
		ReflectNotifyMmtp.onSyncInitInfoChanged(hashMap);
	}

	public static LongLinkControlCenter2 getInstance() {
		if (instance == null) {
			synchronized (LongLinkControlCenter2.class) {
				if (instance == null) {
					instance = new LongLinkControlCenter2();
				}
			}
		}
		return instance;
	}

	public final void doLogin() {
		notifySyncChannels();
	}

	public final void doLogout() {
		notifySyncChannels();
	}

	public final boolean doResume() {
		ReflectNotifyMmtp.onAppResume();
		SyncShortLinkModeManager.getInstance().checkShortLinkMode();
		UplinkController.getInstance().background = false;
		return true;
	}

	public final void doUserLeaveHint() {
		ReflectNotifyMmtp.onAppLeave();
		SyncShortLinkModeManager.getInstance().checkShortLinkMode();
		MsgRecordController instance = MsgRecordController.getInstance();
		// Pruning starts at 6000 records and trims back toward 5000; for example, at 6200 up to
		// 1200 records are deleted. Nothing is deleted while the database is being recreated. The
		// counter drops only by the number actually removed, so it stays in step with the table.
		if (instance.recordCount.intValue() >= 6000) {
			LogUtils.d("MsgRecordControlStrategy", new StringBuilder("checkRecordCount: ").append(instance.recordCount.intValue()).toString());
			SyncDbManager syncDbManager = instance.dbManager;
			int intValue = instance.recordCount.intValue() - 5000;
			int deleteByCount;
			if (syncDbManager.recreating.get()) {
				LogUtils.d("SyncDbManager", "deleteByCount...db recreating~");
				deleteByCount = 0;
			} else {
				deleteByCount = syncDbManager.recordDao.deleteByCount(intValue);
			}
			if (deleteByCount > 0) {
				instance.recordCount.set(instance.recordCount.intValue() - deleteByCount);
			}
		}
	}

	public final void finish() {
		LogUtils.i("LongLinkControlCenter2", new StringBuilder("finish isInited=").append(this.inited).toString());
	}

	public final void init() {
		if (!this.inited) {
			this.inited = true;
			if (!this.oldKeyHandled) {
				boolean z;
				// A missing or empty marker means the key migration has not run yet.
				if (TextUtils.isEmpty(SyncKeyManager.getInstance().getValue("isOldkeyHandled"))) {
					z = false;
				} else {
					z = true;
				}
				if (!z) {
					// Without a cdid nothing is copied, yet the marker is still written below, so
					// the migration is not tried again. With a cdid, each registered biz name gets
					// the value returned by getValue(biz, cdid), stored under the plain biz name.
					String cdid = LinkServiceManagerHelper.getInstance().getCdid();
					if (!TextUtils.isEmpty(cdid)) {
						List list = BizRegistry.getInstance().bizList;
						SyncKeyManager instance = SyncKeyManager.getInstance();
						for (String str : (List<String>) list) {
							instance.putValue(str, instance.getValue(str, cdid), null);
						}
					}
					this.oldKeyHandled = true;
					SyncKeyManager.getInstance().putValue("isOldkeyHandled", "handled");
				}
			}
			super.init();
		}
	}

	/**
	 * With a user id, the merge switch decides whether the 3001 payload travels with setUserInfo
	 * or goes out as its own sync afterwards. With an empty id, the user info is cleared with no
	 * payload and a 3002 is sent.
	 */
	public final void setUserInfoChanged(String userId, String sessionId) {
		boolean z = true;
		boolean isSTMerge3001ForST = Merge3001Config.getInstance().isSTMerge3001ForST();
		LogUtils.i("LongLinkControlCenter2", new StringBuilder("setUserInfoChanged: userId=").append(userId).append(" isSTMerge3001: ").append(isSTMerge3001ForST).toString());
		if (TextUtils.isEmpty(userId)) {
			z = false;
		}
		if (z) {
			if (isSTMerge3001ForST) {
				byte[] build3001Data = LinkSyncManager2.getInstance().build3001Data();
				ReflectNotifyMmtp.setUserInfo(userId, sessionId, build3001Data);
				LogUtils.d("LongLinkControlCenter2", new StringBuilder("setUserInfoChanged: merge 3001 with ").append(userId).append(" ").append(sessionId).append(" ").append(build3001Data.length).toString());
				return;
			}
			ReflectNotifyMmtp.setUserInfo(userId, sessionId, null);
			LinkSyncManager2.getInstance().sendSync3001();
			LogUtils.d("LongLinkControlCenter2", new StringBuilder("setUserInfoChanged: old st and 3001 with ").append(userId).append(" ").append(sessionId).toString());
			return;
		}
		ReflectNotifyMmtp.setUserInfo(userId, sessionId, null);
		LinkSyncManager2.getInstance().sendSync3002();
	}

	/**
	 * Goes through the base setUserInfo, so the pairing check and the storage step apply before
	 * the change hook runs.
	 */
	public final void switchAccount(String str, String str2) {
		setUserInfo(str, str2);
	}
}
