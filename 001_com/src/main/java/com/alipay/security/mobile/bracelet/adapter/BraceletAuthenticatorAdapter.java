/*
 * Chooses at init which of two wrapped authenticators serves all later calls: the dedicated
 * mServiceAuthenticator, unless stored settings mark it deprecated globally or for this user, or
 * otherwise the common mCommonAuthenticator. When the dedicated one fails its checks, init records
 * that in AdapterSettingsStorage, so later inits go straight to the common one. Then it
 * initializes the common one instead. Process, device ID, user status and auth info all delegate
 * to the chosen authenticator, so init must run first. Device IDs and user status are cached
 * locally, and most processed messages expire the status cache.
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

/**
 * 手环业务适配性代码，协议兼容处理
 *
 */

public class BraceletAuthenticatorAdapter extends AbstractAuthenticator {

    //如果当前版本不支持此厂商的业务，则直接兼容到通用手环
    private AbstractAuthenticator mCommonAuthenticator;

    //如果当前版本支持此厂商的业务，则使用专用手环
    private AbstractAuthenticator mServiceAuthenticator;

    //最终使用的手环业务
    private AbstractAuthenticator authenticator;

    /**
     * Last status from checkUserStatusInternal, defaulting to 2. It is returned only while
     * mUserStatusValid is in the future and the user ID equals mUserStatusUserId.
     */
    private int mUserStatusCache = 2;

    /**
     * Expiry in epoch milliseconds for mUserStatusCache; 0 forces the next check to ask the
     * authenticator.
     */
    private long mUserStatusValid = 0;

    private String mUserStatusUserId = null;

    /**
     * Filled once from the chosen authenticator and then kept for this object's life, even if a
     * later init switches authenticators.
     */
    private String mCachedDeviceId = "";

    /**
     * Both candidates are built up front; init only decides which one the authenticator field
     * points to.
     */
    public BraceletAuthenticatorAdapter() {
        mCommonAuthenticator = new CommonBraceletAuthenticator();
        mServiceAuthenticator = new XiaomiAuthenticator();
    }

    /**
     * Cancel and the deprecated operations below are no-ops here and are not forwarded to either
     * wrapped authenticator.
     */
    @Override
    public void cancel() {
    }

    @Override
    @Deprecated
    protected void doAuthenticate(AuthenticatorMessage msg, AuthenticatorCallback callback) {
    }

    @Override
    @Deprecated
    protected void doDeregister(AuthenticatorMessage msg, AuthenticatorCallback callback) {
    }

    @Override
    @Deprecated
    protected void doRegister(AuthenticatorMessage msg, AuthenticatorCallback callback) {
    }

    @Override
    @Deprecated
    public void release() {
    }

    @Override
    public void cancel(Context context) {
    }

    @Override
    public int init(Context context, AuthenticatorCallback initCallback, String userId) {
        // A blank ID is only logged: init continues, and both the per-user deprecation lookup and
        // the user status probe are skipped.
        if (CommonUtils.isBlank(userId)) {
            AuthenticatorLOG.debug("初始化手环userID为空");
        }
        if (!AdapterSettingsStorage.isServiceDeprecated(context)
                && !AdapterSettingsStorage.isServiceDeprecated(context, userId)) {
            AuthenticatorLOG.debug("Service is not deprecated");
            //专用手环业务没有被下线。
            authenticator = mServiceAuthenticator;
            int ret = authenticator.init(context, initCallback, userId);
            //对于升级兼容逻辑，需要有注册方式判断
            boolean compatible = false;
            // Any of these four init results marks the dedicated service deprecated for every
            // user. Example: a result of 105 switches to the common authenticator now and on every
            // later init, as long as the global flag stays set.
            if (ret == 111 || ret == 105
                    || ret == 106 || ret == 126) {
                //如果检查到是不支持的版本，则下线本业务
                AdapterSettingsStorage.setServiceDeprecated(context, true);
            } else if (!CommonUtils.isBlank(userId) && authenticator.checkUserStatus(userId) != 2) {
                //用户没有注册当前手环，下线专用手环，单独处理此用户
                AdapterSettingsStorage.setServiceDeprecated(context, userId, true);
            } else {
                //专用手环一切都好
                compatible = true;
            }
            // For a non-blank user whose status from the dedicated authenticator is anything but
            // 2, only that user is marked deprecated. The common authenticator's init result then
            // replaces ret.
            if (!compatible) {
                //专用手环不兼容
                authenticator = mCommonAuthenticator;
                return authenticator.init(context, initCallback, userId);
            }
            // Reached only when ret is none of the four codes and the user ID is blank or its
            // status is 2.
            return ret;
        } else {
            AuthenticatorLOG.debug("Service is deprecated");
            //专用手环业务已经被下线，直接使用通用手环
            authenticator = mCommonAuthenticator;
            return authenticator.init(context, initCallback, userId);
        }
    }

    @Override
    public String process(AuthenticatorMessage msg) {
        return authenticator.process(msg);
    }

    @Override
    public void process(AuthenticatorMessage msg, AuthenticatorCallback callback) {
        //停止所有扫描
        if (BraceletScanner.getScanner() != null) {
            // getScanner creates the scanner on first use and returns null below API 18, hence the
            // null check before stopping.
            BraceletScanner.getScanner().stopScan();
        }
        if (msg == null || msg.getType() == 3) {
            //空消息或类型为3的消息保留用户状态缓存
        } else {
            // Resetting to 2 with expiry 0 makes the next checkUserStatus ask the authenticator
            // again.
            mUserStatusCache = 2;
            mUserStatusValid = 0;
        }
        authenticator.process(msg, callback);
    }

    @Override
    public String getDeviceId() {
        // A non-blank value in the shared AuthenticatorCache always wins; the local copy is used
        // or filled only otherwise.
        String deviceid = AuthenticatorCache.getInstance().getBraceletDeviceIDCache();
        if (!CommonUtils.isBlank(deviceid)) {
            return deviceid;
        }

        if (CommonUtils.isBlank(mCachedDeviceId)) {
            //所有厂商的DeviceID，必须要可以兼容。不允许有变
            mCachedDeviceId = this.getDeviceIdInternal();
        }
        return mCachedDeviceId;
    }

    public String getDeviceIdInternal() {
        return authenticator.getDeviceId();
    }

    @Override
    public int checkUserStatus(String userId) {
        // INIT_LOCK serializes this with other holders of that lock and keeps the three status
        // fields consistent with each other.
        synchronized (AuthenticatorLock.INIT_LOCK) {
            int ret = AuthenticatorCache.getInstance().getBraceletUserStatusCache(userId);
            // Only -100 from the shared cache leads to the local 5-second cache; any other value
            // is returned unchanged.
            if (ret == -100) {
                //已经缓存，且最大缓存时间未到
                if (mUserStatusValid > System.currentTimeMillis()
                        && TextUtils.equals(userId, mUserStatusUserId)) {
                    return mUserStatusCache;
                }
                //因为使用了缓存，所以仅当检查用户状态的时候，使用缓存数据，提升应用性能
                mUserStatusCache = checkUserStatusInternal(userId);
                mUserStatusUserId = userId;
                // For example, a check at t=1000 ms is reused until t=6000 ms for the same user ID.
                mUserStatusValid = System.currentTimeMillis() + 5000;
                return mUserStatusCache;
            } else {
                return ret;
            }
        }

    }

    private int checkUserStatusInternal(String userId) {
        return authenticator.checkUserStatus(userId);
    }

    @Override
    public AuthInfo getAuthInfo() {
        return authenticator.getAuthInfo();
    }
}
