/*
 * Singleton that reads shared sign-on (SSO) info from SsoLoginWrapper for the two account types
 * named by alipayAccountType() and taobaoAccountType(). It uses that info to verify a token or
 * create new tokens through SSOFacade, and writes or removes tokens in the wrapper and in the
 * SecurityGuard dynamic data store. requestSsoInfo turns the wrapper's callback into a blocking
 * call: it starts a lookup, then waits on a condition until a callback thread stores the result
 * and sets a done flag. Verification outcomes are cached in a static field and broadcast to
 * registered ISsoVerifyCallback listeners. Every getter of SSO info, and createSsoToken, logout
 * and the no-argument verifyTaobaoSsoToken, blocks until the wrapper answers.
 */
package com.ali.user.mobile.login.sso;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenRes;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.rpc.RpcException;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.SsoLoginConfirmView;
import com.taobao.android.ssologinwrapper.SsoLoginResultListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SSOManager {
    private final Context context;
    private final SsoLoginWrapper ssoLoginWrapper;
    /**
     * Built on the first getInstance call, so the Context passed then is kept and contexts passed
     * later are ignored.
     */
    private static SSOManager instance = null;
    /**
     * Set only by a successful verifyTaobaoSsoToken(SSOInfo). Reset to null by clearCachedSsoInfo
     * and at the start of the no-argument verifyTaobaoSsoToken.
     */
    private static TaobaoSsoLoginInfo cachedTaobaoSsoInfo = null;
    private static TaobaoSsoLoginInfo cachedAlipaySsoInfo = null;
    /**
     * Holds no duplicates and no nulls. Every read and write synchronizes on the list itself, so
     * broadcasts never see a half-done add or remove.
     */
    private final LinkedList<ISsoVerifyCallback> verifyListeners = new LinkedList<ISsoVerifyCallback>();
    private final SSOFacade ssoFacade;

    /**
     * Builds the facade and the wrapper once. The wrapper's remote request parameters come from
     * AppInfo at construction time.
     */
    private SSOManager(Context context) {
        super();
        this.context = context;
        ssoFacade = new SSOFacade(this.context);
        ssoLoginWrapper = new SsoLoginWrapper(this.context,
                new DefaultSsoRemoteRequestParam(AppInfo.getInstance().getSsoRequestParam()));
    }

    /**
     * Handoff state between requestSsoInfo and its callback threads. A callback writes loginResult
     * before it sets ssoLoginDone, so the waiter reads a finished result once the flag is true.
     */
    SSOInfo loginResult = null;
    final Lock ssoLock = new ReentrantLock();
    final Condition ssoLoginCondition = ssoLock.newCondition();
    boolean ssoLoginDone = false;

    /**
     * Synchronized, so on one instance only one lookup runs at a time and the shared handoff
     * fields are not overwritten mid-wait. It returns null when the wrapper reports failure, when
     * the wait is interrupted, or when anything throws.
     */
    private synchronized SSOInfo requestSsoInfo(final String accountType) {
        ssoLoginDone = false;
        try {
            // The lock is taken before the lookup starts. A callback thread needs this lock to
            // signal, so it cannot signal until await releases the lock, and the wakeup is not
            // lost.
            ssoLock.lock();
            ssoLoginWrapper.loginWithType(accountType, false, context, new SsoLoginResultListener() {
                public void onSsoLoginClicked(final UserInfo userInfo) {
                    // Copies the wrapper's UserInfo into an SSOInfo on a fresh thread, then
                    // signals the waiter under the lock.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            SSOInfo info = new SSOInfo();
                            info.accountType = userInfo.mAccountType;
                            info.nickName = userInfo.mNick;
                            info.photoUrl = userInfo.mPhotoUrl;
                            info.shareApp = userInfo.mShareApp;
                            info.ssoToken = userInfo.mSsoToken;
                            info.tokenTimestamp = userInfo.mTokenTimestamp;
                            // The token is logged as "***" unless it is empty, so a real token
                            // never reaches the log.
                            AliUserLog.d("SSOManager.login", String.format("parsed sso accountType:%s, ssotoken:%s",
                                    accountType,
                                    TextUtils.isEmpty(info.ssoToken) ? info.ssoToken : "***"));
                            loginResult = info;
                            ssoLoginDone = true;
                            try {
                                ssoLock.lock();
                                ssoLoginCondition.signal();
                            } catch (Exception e) {
                                AliUserLog.w("SSOManager.login", e);
                            } finally {
                                ssoLock.unlock();
                            }
                        }
                    }, "Aliuser.onSsoLoginClicked").start();
                }

                // A failure is reported the same way as a success, but with a null result, so the
                // waiter is released in both cases.
                public void onFailedResult(final String memo) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            AliUserLog.w("SSOManager.login", String.format("can not parse %s, memo:%s", accountType, memo));
                            loginResult = null;
                            ssoLoginDone = true;
                            try {
                                ssoLock.lock();
                                ssoLoginCondition.signal();
                            } catch (Exception e) {
                                AliUserLog.w("SSOManager.login", e);
                            } finally {
                                ssoLock.unlock();
                            }
                        }
                    }, "Aliuser.onFailedResult").start();
                }

                @Override
                public SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView view) {
                    return null;
                }
            });
            // The loop re-checks the flag, so a spurious wakeup cannot end the wait early, and a
            // flag already set before await skips the wait entirely.
            while (!ssoLoginDone) {
                ssoLoginCondition.await();
            }
        } catch (Throwable e) {
            AliUserLog.e("SSOManager.login", e);
            // Restores the interrupt status that await cleared, so callers can still see that the
            // thread was interrupted.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        } finally {
            ssoLock.unlock();
        }
        return loginResult;
    }

    /**
     * The codes come from verifyTaobaoSsoToken(SSOInfo): -1 means no usable local info was found,
     * -2 means the server did not confirm the token.
     */
    private void notifyVerifyError(int resultCode) {
        synchronized (verifyListeners) {
            for (ISsoVerifyCallback c : verifyListeners) {
                c.onVerifyError(resultCode);
            }
        }
    }

    /**
     * A null info is logged and ignored, so logout can pass the result of a failed lookup straight
     * in.
     */
    private void logoutSsoInfo(SSOInfo ssoInfo) {
        AliUserLog.d("SSOManager.login", "logout ssoInfo:" + (ssoInfo == null ? "null" : ssoInfo.accountType));
        if (null != ssoInfo) {
            logoutSso(ssoInfo.nickName, ssoInfo.accountType);
        }
    }

    /**
     * Returns the wrapper's logout result. If the wrapper throws, the error goes to the monitor
     * and the method returns false instead of rethrowing.
     */
    private boolean logoutSso(String nickName, String accountType) {
        boolean ret = false;
        AliUserLog.d("SSOManager.login", String.format("logout sso, nick:%s, accountType:%s",
                nickName,
                accountType));
        try {
            ret = ssoLoginWrapper.logout(nickName, accountType);
        } catch (Throwable t) {
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, t);
        }
        AliUserLog.e("SSOManager.login", "logout sso result:" + ret);
        return ret;
    }

    public static TaobaoSsoLoginInfo getCachedAlipaySsoInfo() {
        return cachedAlipaySsoInfo;
    }

    public static TaobaoSsoLoginInfo getCachedTaobaoSsoInfo() {
        return cachedTaobaoSsoInfo;
    }

    /**
     * 返回SSOManager
     */
    public static SSOManager getInstance(Context context) {
        // Lazy creation under the class lock, so concurrent first calls build exactly one
        // instance.
        synchronized (SSOManager.class) {
            if (instance == null) {
                instance = new SSOManager(context);
            }
        }

        return instance;
    }

    /**
     * Null callbacks and ones already registered are ignored.
     */
    public final void addSsoVerifyListener(ISsoVerifyCallback c) {
        if (c != null) {
            synchronized (verifyListeners) {
                if (!verifyListeners.contains(c)) {
                    verifyListeners.add(c);
                }
            }
        }
    }

    /**
     * Info is usable only when it is non-null and both its token and its nickname are non-empty.
     * For example, an info with a token but an empty nick fails.
     */
    public final boolean checkSsoInfo(SSOInfo ssoInfo) {
        return !(null == ssoInfo || TextUtils.isEmpty(ssoInfo.ssoToken) || TextUtils.isEmpty(ssoInfo.nickName));
    }

    public final void clearCachedSsoInfo() {
        cachedAlipaySsoInfo = null;
        cachedTaobaoSsoInfo = null;
    }

    /**
     * Clears both caches, then blocks twice to read the info for each account type and sends both
     * to the facade. It returns createRes.success, and returns false when the facade returns null
     * or anything throws. On success it writes both returned tokens. Whether those writes succeed
     * does not change the result.
     */
    public final boolean createSsoToken(String apiCookies, String userId, String willSent, String umid) {
        AliUserLog.d("SSOManager.login", "createSsoToken");
        boolean result = false;
        clearCachedSsoInfo();
        try {
            CreateSsoTokenResult createRes = ssoFacade.createSsoToken(apiCookies,
                    userId,
                    willSent,
                    umid,
                    getAlipaySsoInfo(),
                    getTaobaoSsoInfo());
            if (null != createRes) {
                result = createRes.success;
            }
            if (result) {
                AliUserLog.d("SSOManager.login", "writeSsoToken, result:" + createRes);

                // Always true inside this branch, because result is only set from
                // createRes.success.
                if (createRes != null && createRes.success) {
                    AliUserLog.d("SSOManager.login", String.format("created alipaySsoToken:",
                            createRes.alipaySsoToken));
                    writeAlipaySsoToken(createRes.alipaySsoToken, createRes.loginId, apiCookies, "");
                    AliUserLog.d("SSOManager.login", String.format("created taobaoSsoToken:",
                            createRes.taobaoSsoToken));
                    writeTaobaoSsoToken(createRes.taobaoSsoToken, createRes.nick, "");
                }
            }
        } catch (RpcException t) {
            AliUserLog.e("SSOManager.login", "RpcException when createSsoToken", t);
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CONNECTERR, t);
        } catch (Throwable t) {
            AliUserLog.e("SSOManager.login", "Exception when createSsoToken", t);
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, t);
        }
        AliUserLog.d("SSOManager.login", "createSsoToken result:" + result);
        return result;
    }

    /**
     * Blocks until the wrapper answers. Returns null if no info was found or the lookup failed.
     */
    public final SSOInfo getAlipaySsoInfo() {
        return requestSsoInfo(ssoLoginWrapper.alipayAccountType());
    }

    public final SsoLoginWrapper getSsoLoginWrapper() {
        return ssoLoginWrapper;
    }

    public final SSOInfo getTaobaoSsoInfo() {
        return requestSsoInfo(ssoLoginWrapper.taobaoAccountType());
    }

    /**
     * 清理alipay&taobao的ssotoken
     */
    public final void logout() {
        // Clears the caches and removes the three dynamic-store keys before asking the wrapper to
        // log out each account. The wrapper logouts need a fresh blocking lookup to find each
        // nickname.
        AliUserLog.d("SSOManager.login", "logout alipay and taobao ssotoken");
        clearCachedSsoInfo();

        SecurityGuardManager securityGuardManager = SecurityGuardManager
                .getInstance(context);
        // Each store layer is null-checked, so a missing component skips the removal but still
        // allows the wrapper logouts.
        if (securityGuardManager != null) {
            IDynamicDataStoreComponent ddpComp = securityGuardManager
                    .getDynamicDataStoreComp();
            if (ddpComp != null) {
                ddpComp.removeStringDDp("loginId");
                ddpComp.removeStringDDp("headImg");
                ddpComp.removeStringDDp("ssoToken");
                AliUserLog.d("SSOManager.login", "alipay sso token removed from securityguard!");
            }
        }
        logoutSsoInfo(getAlipaySsoInfo());
        logoutSsoInfo(getTaobaoSsoInfo());
    }

    /**
     * Null is ignored. Removing a callback that was never added does nothing.
     */
    public final void removeSsoVerifyListener(ISsoVerifyCallback c) {
        if (c != null) {
            synchronized (verifyListeners) {
                verifyListeners.remove(c);
            }
        }
    }

    /**
     * Shares only when both token and nickname are non-empty; otherwise it returns false without
     * calling the wrapper. Exceptions are sent to the monitor and yield false.
     */
    public final boolean shareTaobaoSsoToken(String token, String nike, String headImg) {
        boolean result = false;
        try {
            AliUserLog.d("SSOManager.login", String.format("write sso token, type:%s, nike:%s, img:%s, token:%s",
                    ssoLoginWrapper.taobaoAccountType(),
                    nike,
                    headImg,
                    TextUtils.isEmpty(token) ? token : "***"));
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(nike)) {
                result = ssoLoginWrapper.shareSsoToken(token, nike, headImg, ssoLoginWrapper.taobaoAccountType());
            }
        } catch (Throwable t) {
            AliUserLog.e("SSOManager.login", "shareSsoToken exception", t);
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, t);
        }
        AliUserLog.d("SSOManager.login", "writeTaobaoSsoToken result:" + result);
        return result;
    }

    /**
     * Clears the cached result and tells every listener that verification started before the
     * blocking lookup. Listeners therefore always receive onVerifyStart before the success or
     * error callback from the overload.
     */
    public final TaobaoSsoLoginInfo verifyTaobaoSsoToken() {
        AliUserLog.d("SSOManager.login", "verifyTaobaoSsoToken");
        cachedTaobaoSsoInfo = null;
        // 开始验证
        synchronized (verifyListeners) {
            for (ISsoVerifyCallback c : verifyListeners) {
                c.onVerifyStart();
            }
        }

        return verifyTaobaoSsoToken(getTaobaoSsoInfo());
    }

    /**
     * There are three outcomes. Invalid or missing info gives error -1 and returns null. A server
     * reply that is null or not successful gives error -2 and returns null. Success copies four
     * fields from the reply, caches the result, and notifies the listeners with it.
     */
    public final TaobaoSsoLoginInfo verifyTaobaoSsoToken(SSOInfo taobaoSsoInfo) {
        TaobaoSsoLoginInfo ret = null;
        if (checkSsoInfo(taobaoSsoInfo)) {
            VerifyTaobaoSsoTokenRes res = ssoFacade.verifyTaobaoSsoToken(taobaoSsoInfo);
            AliUserLog.d("SSOManager.login", String.format("verify sso resutl: %s, code:%s",
                    res != null && res.success,
                    res != null ? res.resultCode : null));
            if (res != null && res.success) {
                TaobaoSsoLoginInfo tsli = new TaobaoSsoLoginInfo();
                tsli.headImg = res.headImg;
                tsli.isDirectLogin = res.directLogin;
                tsli.loginToken = res.loginToken;
                tsli.taobaoNick = res.taobaoNick;
                ret = tsli;
                cachedTaobaoSsoInfo = ret;
                // 通知监听者验证成功
                synchronized (verifyListeners) {
                    for (ISsoVerifyCallback c : verifyListeners) {
                        c.onVerifySuccess(tsli);
                    }
                }
            } else {
                notifyVerifyError(-2);
            }

        } else {
            AliUserLog.d("SSOManager.login", "do not got or got invalid ssoInfo");
            notifyVerifyError(-1);
        }
        return ret;
    }

    /**
     * Requires a non-empty token and userName. The return value is the wrapper's share result. The
     * token and loginId are also stored in the dynamic data store, and headImg only when it is
     * non-empty. The outcome of that store write does not affect the result.
     */
    public final boolean writeAlipaySsoToken(String token, String userName, String userId, String headImg) {
        boolean result = false;
        try {
            AliUserLog.d("SSOManager.login",
                    String.format("write sso token, type:%s, nike:%s, userid:%s, img:%s, token:%s",
                            ssoLoginWrapper.alipayAccountType(),
                            userName,
                            userId,
                            headImg,
                            TextUtils.isEmpty(token) ? token : "***"));
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userName)) {
                result = ssoLoginWrapper.shareSsoToken(token, userName, headImg, ssoLoginWrapper.alipayAccountType());

                // try shared to security guard
                SecurityGuardManager securityGuardManager = SecurityGuardManager
                        .getInstance(context);
                if (securityGuardManager != null) {
                    IDynamicDataStoreComponent ddpComp = securityGuardManager
                            .getDynamicDataStoreComp();
                    if (ddpComp != null) {
                        ddpComp.putStringDDp("loginId", userName);
                        ddpComp.putStringDDp("ssoToken", token);
                        if (!TextUtils.isEmpty(headImg)) {
                            ddpComp.putStringDDp("headImg", headImg);
                        }
                        AliUserLog.d("SSOManager.login", "alipay sso token writed to securityguard!");
                    }
                }
            }
        } catch (Throwable t) {
            AliUserLog.e("SSOManager.login", "shareSsoToken exception", t);
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, t);
        }
        AliUserLog.d("SSOManager.login", "writeAlipaySsoToken result:" + result);
        return result;
    }

    /**
     * Passes activatingCode through as the headImg argument of shareTaobaoSsoToken.
     */
    public final boolean writeTaobaoSsoToken(String ssoToken, String nickName, String activatingCode) {
        return shareTaobaoSsoToken(ssoToken, nickName, activatingCode);
    }

}
