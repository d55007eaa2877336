/*
 * ControlCenter for the second link path. init first migrates old sync keys once, then registers a
 * LongLinkCallBack2 through LinkServiceManagerHelper2. Leave, resume and user-info events go to
 * the transport layer through ReflectNotifyMmtp, and user info also goes to UserInfoManager2.
 * Login does nothing, and finish only logs without clearing the initialized flag.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.callback.LongLinkCallBack2;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.sync2.UserInfoManager2;

import java.util.Set;

public class LongLinkControlCenter2 extends ControlCenter {
    private final static String TAG = LongLinkControlCenter2.class.getSimpleName();

    private volatile boolean initialized = false;
    /**
     * In-memory mirror of the persisted flag in SyncKeyManager, so repeated calls skip the store
     * lookup.
     */
    private volatile boolean oldSyncKeyHandled = false;


    private static LongLinkControlCenter2 instance;
    /**
     * Lazy double-checked creation, returned typed as ControlCenter.
     */
    public static ControlCenter getInstance() {
        if (instance == null) {
            synchronized (LongLinkControlCenter2.class) {
                if (instance == null) {
                    instance = new LongLinkControlCenter2();
                }
            }
        }
        return instance;
    }

    private LongLinkControlCenter2() {
    }

    @Override
    public void doUserLeaveHint() {
        ReflectNotifyMmtp.onAppLeave();
    }

    @Override
    public boolean doResume() {
        ReflectNotifyMmtp.onAppResume();
        return true;
    }

    @Override
    public void doLogin() {
    }

    @Override
    public void init() {
        // Only the first call proceeds, because finish never resets this flag.
        if (initialized) return;

        initialized = true;
        Context appContext = AppContextHelper.getApplicationContext();
        // Sync keys are migrated before the callback is registered with the second manager.
        handleOldSyncKey();
        LinkServiceManagerHelper2.getInstance().init(new LongLinkCallBack2(appContext));

    }

    /**
     * 按设备维度的业务迁移旧的 syncKey，只处理一次
     */
    public void handleOldSyncKey() {
        // Two guards apply: first the in-memory flag, then the persisted one in SyncKeyManager.
        if (oldSyncKeyHandled) return;
        if (SyncKeyManager.getInstance().isOldSyncKeyHandled()) return;
        // The cdid comes from the first link manager. If it is empty there is nothing to migrate,
        // and the migration is still marked done so it is not tried again.
        String cdid = LinkServiceManagerHelper.getInstance().getCdid();
        if (TextUtils.isEmpty(cdid)) {
            oldSyncKeyHandled = true;
            SyncKeyManager.getInstance().setOldSyncKeyHandled();
            return;
        }
        Set<String> bizSet = LinkSyncManager2.getInstance().getDeviceBasedBiz();
        SyncKeyManager manager = SyncKeyManager.getInstance();
        // For each device-based biz, the key stored under the cdid is read and stored again with
        // null as the last argument. Example: biz "b" with cdid "c" reads getSyncKey("b", "c") and
        // passes that key to putSyncKey("b", key, null).
        for (String bizType : bizSet) {
            String syncKey = manager.getSyncKey(bizType, cdid);
            manager.putSyncKey(bizType, syncKey, null);
        }

        // The migration is marked done, in memory and in the store, only after the loop completes.
        oldSyncKeyHandled = true;
        SyncKeyManager.getInstance().setOldSyncKeyHandled();
    }

    @Override
    public void finish() {
        // Only logs; the link and the initialized flag are left as they are.
        LogUtils.i(TAG, "finish isInited=" + initialized);
    }

    @Override
    public void setUserInfo(String userId, String userName) {
        super.setUserInfo(userId, userName);
        // The user is stored by the base class, then sent to the transport layer and to
        // UserInfoManager2 in that order.
        ReflectNotifyMmtp.setUserInfo(userId, userName);
        UserInfoManager2.handleUserInfoEvent(false,userId,userName);
    }
}
