/*
 * Process-wide singleton that drives fingerprint register and authenticate attempts for the
 * BaseActivity passed to the latest getInstance call, and holds the state its helper classes read
 * and write. getInstance rebinds the activity, refreshes the user and drops the unlocker when the
 * user id changes. setDeviceCallback and setCallbacks store a BooleanCallback and start work on
 * the URGENT executor or a new thread. Results come back through DoAuthCallback, which ends in
 * callBackRegisterResult or callBackAuthenticateResult; each answers once, then clears its
 * callback. bindActivity with the bound activity clears per-activity state, and release cancels
 * through the unlocker.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.security.mobile.api.FingerprintUnlocker;

import java.util.HashSet;
import java.util.Set;

public final class FingerPrintServiceImpl extends FingerPrintService {
    /**
     * Created lazily in getInstance; its monitor also guards callback delivery and unlocker
     * creation.
     */
    static FingerPrintServiceImpl instance;
    private final String tag;
    /**
     * Shared with the helper classes: callbackId holds the hashCode of the live DoAuthCallback,
     * contextId that of the activity bound when the attempt started, and callback the last
     * terminal result code.
     */
    AdvertReturnedTask state;
    // Result codes for which the notice dialog offers a retry button
    Set retryCodes;
    Application appContext;
    Handler mainHandler;
    /**
     * Overwritten on every getInstance call and set to null by bindActivity with the same
     * activity; isActivityGone treats null like a finishing activity.
     */
    BaseActivity activity;
    /**
     * Last seen user id: getInstance compares against it to detect an account change, and unlocker
     * creation needs it non-empty.
     */
    String userId;
    UserInfo userInfo;
    /**
     * Created lazily for userId by ensureUnlocker or a retry listener, and set to null on an
     * account change so the next use builds one for the new user.
     */
    FingerprintUnlocker unlocker;
    boolean showVerifyGesture;

    /**
     * Pending register result; stays set until callBackRegisterResult answers it or bindActivity
     * drops it.
     */
    private BooleanCallback registerCallback;

    private BooleanCallback authenticateCallback;

    FingerprintDialogController fingerprintDialog;

    /**
     * Dismissed by the retry listeners before they start a new attempt.
     */
    AUNoticeDialog noticeDialog;

    FingerprintListener pendingAuth;

    /**
     * The live DoAuthCallback; its hashCode is copied into state.callbackId.
     */
    FingerprintUnlocker.AuthCallback authCallback;

    /**
     * Last code seen by any DoAuthCallback, or -1 when there is none; setCallbacks checks it for
     * 216 when an attempt is running.
     */
    int lastResponseCode;

    /**
     * Set false when setCallbacks starts AuthenticateTask and set to isTerminate on every result;
     * release, bindActivity and finishAuthenticate set it back to true.
     */
    boolean authIdle;

    /**
     * userId, an underscore and the start time in ms, set per attempt and passed to each behavior
     * log entry of that attempt.
     */
    String trackId;

    BroadcastReceiver loginSuccessReceiver;

    private FingerPrintServiceImpl() {
        this.tag = "FingerPrintServiceImpl";
        this.lastResponseCode = -1;
        this.authIdle = true;
        this.showVerifyGesture = false;
        this.trackId = "";
        this.loginSuccessReceiver = new LoginSuccessReceiver(this);
        this.appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.state = AdvertReturnedTask.getInstance();
        this.retryCodes = new HashSet();
        this.retryCodes.add(Integer.valueOf(206));
        this.retryCodes.add(Integer.valueOf(205));
        this.retryCodes.add(Integer.valueOf(211));
    }

    /**
     * The outer check skips locking when nothing is pending, and the recheck under the instance
     * lock lets only one racing caller deliver. Because the callback is cleared after onResult, a
     * later call, such as a cancel click after a terminal false, does nothing.
     */
    void callBackRegisterResult(boolean result) {
        if (this.registerCallback != null) {
            synchronized (instance) {
                BooleanCallback callback = this.registerCallback;
                if (callback != null) {
                    LoggerFactory.getTraceLogger().info(this.tag, "callBackRegisterResult result=" + result);
                    callback.onResult(result);
                    this.registerCallback = null;
                }
            }
        }
    }

    /**
     * Creation is double-checked on the FingerPrintService class lock, and every call rebinds: the
     * activity and showVerifyGesture are always overwritten. If AuthService is missing, userInfo
     * and userId keep their old values; if it returns null user info, userInfo becomes null and
     * userId stays.
     */
    public static FingerPrintService getInstance(BaseActivity baseActivity, Bundle bundle) {
        if (instance == null) {
            synchronized (FingerPrintService.class) {
                if (instance == null) {
                    instance = new FingerPrintServiceImpl();
                }
            }
        }
        FingerPrintServiceImpl fingerPrintServiceImpl = instance;
        LoggerFactory.getTraceLogger().info(fingerPrintServiceImpl.tag, "FingerPrintServiceImpl getInstance, context=" + baseActivity);
        fingerPrintServiceImpl.activity = baseActivity;
        if (bundle != null) {
            fingerPrintServiceImpl.showVerifyGesture = bundle.getBoolean("showVerifyGesture", false);
        } else {
            fingerPrintServiceImpl.showVerifyGesture = false;
        }
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        if (authService != null) {
            fingerPrintServiceImpl.userInfo = authService.getUserInfo();
            if (fingerPrintServiceImpl.userInfo != null) {
                // A non-empty id that differs from the stored one drops the unlocker. An empty id
                // keeps the unlocker but still overwrites userId.
                if (!TextUtils.isEmpty(fingerPrintServiceImpl.userInfo.getUserId()) && !fingerPrintServiceImpl.userInfo.getUserId().equals(fingerPrintServiceImpl.userId)) {
                    fingerPrintServiceImpl.unlocker = null;
                    LoggerFactory.getTraceLogger().info(fingerPrintServiceImpl.tag, "change account detected, need to recreate FingerprintUnlocker");
                }
                fingerPrintServiceImpl.userId = fingerPrintServiceImpl.userInfo.getUserId();
            }
        }
        return instance;
    }

    /**
     * Falls back to a new named thread when TaskScheduleService is not available.
     */
    private static void runOnExecutor(Runnable runnable) {
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (taskScheduleService != null) {
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(runnable);
        } else {
            new Thread(runnable, "fingerprint_unlock_thread").start();
        }
    }

    /**
     * Same once-only delivery as callBackRegisterResult, for the authenticate callback.
     */
    void callBackAuthenticateResult(boolean result) {
        if (this.authenticateCallback != null) {
            synchronized (instance) {
                BooleanCallback callback = this.authenticateCallback;
                if (callback != null) {
                    LoggerFactory.getTraceLogger().info(this.tag, "callBackAuthenticateResult result=" + result);
                    callback.onResult(result);
                    this.authenticateCallback = null;
                }
            }
        }
    }

    /**
     * Posts a BirdNestCallback with these arguments to the main looper, so callers on any thread
     * can use it. The register path passes a null negativeText and listener for single-button
     * dialogs.
     */
    final void showNoticeDialog(String message, String positiveText, String negativeText, AUNoticeDialog.OnClickPositiveListener onClickPositiveListener, AUNoticeDialog.OnClickNegativeListener onClickNegativeListener) {
        this.mainHandler.post(new BirdNestCallback(this, message, positiveText, negativeText, onClickPositiveListener, onClickNegativeListener));
    }

    /**
     * Posts a SwitchCameraTask with the flag to the main looper; used for code 214 and for an
     * authenticate request that finds an attempt running.
     */
    final void showRetryDialog(boolean isRegister) {
        this.mainHandler.post(new SwitchCameraTask(this, isRegister));
    }

    final boolean isActivityGone() {
        return this.activity == null || this.activity.isFinishing();
    }

    /**
     * Acts only when the last terminal code was 205 and a user is known; UpdateFingerprintTask
     * then runs off the main thread. LoginSuccessReceiver calls this after a login that was not an
     * account switch.
     */
    @Override
    public final void cancel() {
        LoggerFactory.getTraceLogger().info(this.tag, "updateFingerprintBase");
        if (this.state.callback == 205 && this.userInfo != null) {
            runOnExecutor(new UpdateFingerprintTask(this));
        }
    }

    /**
     * Acts only for the bound activity, so a stale activity cannot clear a newer one's state. It
     * drops every per-activity reference and both pending callbacks without answering them, and
     * returns the service to idle with code -1.
     */
    @Override
    public final void bindActivity(BaseActivity baseActivity) {
        if (baseActivity == this.activity) {
            LoggerFactory.getTraceLogger().info(this.tag, "call clean context=" + baseActivity);
            this.activity = null;
            this.registerCallback = null;
            this.authenticateCallback = null;
            this.fingerprintDialog = null;
            this.noticeDialog = null;
            this.pendingAuth = null;
            this.authCallback = null;
            this.lastResponseCode = -1;
            this.authIdle = true;
        }
    }

    @Override
    public final void setResultListener(ResultListener resultCallback2) {
        runOnExecutor(new PointAppearRunnable(this, resultCallback2));
    }

    /**
     * The new callback replaces any pending one without answering it; there is no activity or busy
     * check here, unlike setCallbacks.
     */
    @Override
    public final void setDeviceCallback(BooleanCallback booleanCallback) {
        LoggerFactory.getTraceLogger().info(this.tag, "startRegister");
        this.registerCallback = booleanCallback;
        RegisterFingerprintTask registerFingerprintTask = new RegisterFingerprintTask(this);
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (taskScheduleService != null) {
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(registerFingerprintTask);
        } else {
            new Thread(registerFingerprintTask, "start_fingerprint_register_thread").start();
        }
    }

    /**
     * A gone activity gets false at once and its callback is not stored; an older unanswered
     * callback gets false before it is replaced. With no user the new callback gets false. When
     * idle, authIdle is set false before AuthenticateTask is queued, so a later call sees the
     * attempt as running; otherwise only a dialog is shown and the running attempt's result goes
     * to the new callback.
     */
    @Override
    public final void setCallbacks(BooleanCallback booleanCallback, FingerprintListener fingerprintListener) {
        LoggerFactory.getTraceLogger().info(this.tag, "startAuthenticate");
        if (isActivityGone()) {
            booleanCallback.onResult(false);
            return;
        }
        if (this.authenticateCallback != null) {
            LoggerFactory.getTraceLogger().info(this.tag, "last fingerprint authenticate did not return, callback false");
            callBackAuthenticateResult(false);
        }
        this.authenticateCallback = booleanCallback;
        this.pendingAuth = fingerprintListener;
        if (this.userInfo == null) {
            LoggerFactory.getTraceLogger().info(this.tag, "startAuthenticate current userinfo is null");
            callBackAuthenticateResult(false);
        } else if (this.authIdle) {
            this.authIdle = false;
            runOnExecutor(new AuthenticateTask(this));
        } else {
            LoggerFactory.getTraceLogger().info(this.tag, "finger authenticate is on going, show finger dialog, lastResponseCode=" + this.lastResponseCode);
            // After 216, DoAuthCallback had shown the progress dialog, so the same dialog is shown
            // again; any other code brings back the retry dialog.
            if (this.lastResponseCode == 216) {
                this.activity.showProgressDialog(null, false, null);
            } else {
                showRetryDialog(false);
            }
        }
    }

    /**
     * Runs only for the activity that started the current attempt, or when none is bound, so
     * another activity's call cannot stop a newer attempt. With an unlocker, CancelFingerprintTask
     * is queued and an autoCanel entry is logged for each pending callback; the callbacks are not
     * answered here. authIdle is reset even without an unlocker.
     */
    @Override
    public final void release() {
        LoggerFactory.getTraceLogger().info(this.tag, "call cancel, context=" + this.activity);
        if (this.activity == null || this.activity.hashCode() == this.state.contextId) {
            if (this.unlocker != null) {
                runOnExecutor(new CancelFingerprintTask(this));
                if (this.registerCallback != null) {
                    BehaviorLogger.log("UC-ZW-180206-10", "register", "autoCanel", "0", this.trackId);
                }
                if (this.authenticateCallback != null) {
                    BehaviorLogger.log("UC-ZW-180206-11", "authenticate", "autoCanel", "0", this.trackId);
                }
            }
            this.authIdle = true;
            return;
        }
        LoggerFactory.getTraceLogger().info(this.tag, "context hashcode not equal, ignore cancel");
    }

    /**
     * Creates the unlocker for the current user when there is none. Checked twice, the second
     * time under the instance lock, so concurrent tasks create at most one. Creation errors are
     * logged and leave the unlocker null, which callers check.
     */
    static void ensureUnlocker(FingerPrintServiceImpl fingerPrintServiceImpl) {
        if (fingerPrintServiceImpl.unlocker == null && !TextUtils.isEmpty(fingerPrintServiceImpl.userId)) {
            synchronized (instance) {
                if (fingerPrintServiceImpl.unlocker == null && !TextUtils.isEmpty(fingerPrintServiceImpl.userId)) {
                    try {
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "FingerprintUnlocker create start");
                        fingerPrintServiceImpl.unlocker = FingerprintUnlocker.create(fingerPrintServiceImpl.appContext, fingerPrintServiceImpl.userId);
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "FingerprintUnlocker create end");
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("FingerPrintServiceImpl", e);
                    }
                }
            }
        }
    }

    /**
     * Ends a registration that did not start or was declined: the register callback is answered
     * false.
     */
    static void finishRegister(FingerPrintServiceImpl fingerPrintServiceImpl) {
        fingerPrintServiceImpl.callBackRegisterResult(false);
    }

    /**
     * Ends an authentication that could not start: authentication is idle again and the
     * authenticate callback is answered false.
     */
    static void finishAuthenticate(FingerPrintServiceImpl fingerPrintServiceImpl) {
        fingerPrintServiceImpl.authIdle = true;
        fingerPrintServiceImpl.callBackAuthenticateResult(false);
    }

    /**
     * Starts a new attempt: a fresh DoAuthCallback, whose hashCode becomes the only one that
     * counts, contextId tied to the bound activity, and a new track id for the behavior log.
     */
    static void setRegistering(FingerPrintServiceImpl fingerPrintServiceImpl, boolean isDoRegister) {
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "createAuthCallBack isDoRegister=" + isDoRegister);
        fingerPrintServiceImpl.authCallback = new DoAuthCallback(fingerPrintServiceImpl, isDoRegister);
        fingerPrintServiceImpl.state.callbackId = fingerPrintServiceImpl.authCallback.hashCode();
        // Without a bound activity, contextId keeps its previous value.
        if (fingerPrintServiceImpl.activity != null) {
            fingerPrintServiceImpl.state.contextId = fingerPrintServiceImpl.activity.hashCode();
        }
        // Example: user u1 starting at 1000 ms gives u1_1000; a null userId gives null_1000.
        fingerPrintServiceImpl.trackId = fingerPrintServiceImpl.userId + "_" + System.currentTimeMillis();
        if (isDoRegister) {
            BehaviorLogger.log("UC-ZW-180206-10", "register", "start", "0", fingerPrintServiceImpl.trackId);
        } else {
            BehaviorLogger.log("UC-ZW-180206-11", "authenticate", "start", "0", fingerPrintServiceImpl.trackId);
        }
    }
}
