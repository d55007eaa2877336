/*
 * Receives each result of a fingerprint register or authenticate attempt from FingerprintUnlocker
 * and turns it into UI steps and a final boolean for the caller. Every result first records the
 * code and whether the attempt ended on the shared service. After that, only the callback whose
 * hashCode equals state.callbackId acts, so results from an earlier attempt are logged and
 * ignored. A code maps to a message string or a posted task. On a terminal result, a null message
 * answers the caller directly; otherwise a notice dialog whose buttons retry or end the attempt is
 * shown, and the code is kept in state.callback.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.security.mobile.api.FingerprintUnlocker;

/**
 * One instance per attempt: setRegistering and the retry listeners create a new one and store its
 * hashCode as the live id.
 */
final class DoAuthCallback implements FingerprintUnlocker.AuthCallback {
    /**
     * Picks the register or the authenticate branch of onResult and is fixed for the life of the
     * callback.
     */
    final boolean isDoRegister;
    final FingerPrintServiceImpl owner;

    DoAuthCallback(FingerPrintServiceImpl fingerPrintServiceImpl, boolean isDoRegister) {
        this.owner = fingerPrintServiceImpl;
        this.isDoRegister = isDoRegister;
    }

    @Override // com.alipay.security.mobile.api.FingerprintUnlocker.AuthCallback
    public final void onResult(FingerprintUnlocker.AuthResponse authResponse) {
        String registerMessage = null;
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "onResult code=" + authResponse.getResultCode() + ", context=" + this.owner.activity);
        // With the activity null or finishing, nothing can be shown, so the caller of the matching
        // kind is answered false and no shared state is recorded.
        if (this.owner.isActivityGone()) {
            if (this.isDoRegister) {
                this.owner.callBackRegisterResult(false);
            } else {
                this.owner.callBackAuthenticateResult(false);
            }
        } else {
            // These two fields are recorded even for outdated callbacks. setCallbacks reads
            // authIdle to decide whether to start a new attempt, and reads lastResponseCode to
            // choose which dialog to show for a running one.
            this.owner.lastResponseCode = authResponse.getResultCode();
            this.owner.authIdle = authResponse.isTerminate();
            // Only the callback of the current attempt passes. setRegistering and the retry
            // listeners overwrite callbackId, and a terminal authenticate result resets it to -1.
            if (hashCode() == this.owner.state.callbackId) {
                if (this.isDoRegister) {
                    int resultCode = authResponse.getResultCode();
                    boolean isTerminate = authResponse.isTerminate();
                    String authInfo = authResponse.getAuthInfo();
                    // authInfo is masked in the log; only whether it is null is recorded.
                    LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "doRegister onResult code=" + authResponse.getResultCode() + ", isTerminate=" + isTerminate + ", authInfo=" + (authInfo != null ? "***" : "null"));
                    BehaviorLogger.log("UC-ZW-180206-10", "register", String.valueOf(resultCode), isTerminate ? "1" : "0", this.owner.trackId);
                    // A terminal register result posts DismissProgressTask before any message is
                    // chosen.
                    if (isTerminate) {
                        this.owner.mainHandler.post(new DismissProgressTask(this.owner));
                    }
                    // Codes with a bare break set no message, so a terminal one falls to the
                    // null-message path, where only 200 counts as success. For example, 202 with
                    // isTerminate true answers false with no dialog.
                    switch (resultCode) {
                        case 200:
                        case 202:
                        case 204:
                        case 205:
                        case 207:
                        case 210:
                        case 212:
                            break;
                        case 201:
                        case 208:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_unavailable);
                            break;
                        case 203:
                            // 203 posts ShowNotMatchTask and sets no message, so if it is also
                            // terminal the caller gets false.
                            this.owner.mainHandler.post(new ShowNotMatchTask(this.owner));
                            break;
                        case 206:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_content_timeout);
                            break;
                        case 209:
                            // state.callback still holds the previous terminal code, so a second
                            // terminal 209 in a row gets the device_limit_again text.
                            if (this.owner.state.callback != 209) {
                                registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_device_limit);
                                break;
                            } else {
                                registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_device_limit_again);
                                break;
                            }
                        case 211:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_count_limit);
                            break;
                        case 213:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_unavailable);
                            break;
                        case 214:
                            // 214 shows the retry dialog through showRetryDialog; with no message,
                            // a terminal 214 answers false.
                            this.owner.showRetryDialog(true);
                            break;
                        case 215:
                            // 215 posts ShowOnlineVerifyTask here, while the authenticate branch
                            // ignores 215.
                            this.owner.mainHandler.post(new ShowOnlineVerifyTask(this.owner));
                            break;
                        case 217:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_server_unable);
                            break;
                        case 218:
                            registerMessage = this.owner.activity.getString(R.string.fingerprint_unable_tip);
                            break;
                        // An unlisted code gets the notpass message only when terminal; a
                        // non-terminal one is only logged.
                        default:
                            if (isTerminate) {
                                registerMessage = this.owner.activity.getString(R.string.fingerprint_dialog_notpass);
                                break;
                            }
                            break;
                    }
                    // Only terminal results answer the caller or show a dialog; non-terminal ones
                    // stop after the steps above.
                    if (isTerminate) {
                        if (registerMessage == null) {
                            if (resultCode == 200) {
                                // The new authInfo is stored on userInfo;
                                // RetryAuthenticateListener passes
                                // userInfo.getFingerprintAuthInfo() to doAuthenticate.
                                if (this.owner.userInfo != null) {
                                    this.owner.userInfo.setFingerprintAuthInfo(authInfo);
                                }
                                this.owner.callBackRegisterResult(true);
                            } else {
                                this.owner.callBackRegisterResult(false);
                            }
                        } else {
                            String positiveText;
                            String negativeText = null;
                            AUNoticeDialog.OnClickPositiveListener positiveListener;
                            AUNoticeDialog.OnClickNegativeListener negativeListener = null;
                            // retryCodes is filled with 205, 206 and 211 in the service
                            // constructor. Here 205 sets no message, so only 206 and 211 get retry
                            // (RetryRegisterListener) plus cancel; for example, 209 gets a single
                            // cancel button that answers false.
                            if (this.owner.retryCodes.contains(Integer.valueOf(resultCode))) {
                                positiveText = this.owner.activity.getString(R.string.fingerprint_dialog_action_retry);
                                positiveListener = new RetryRegisterListener(this.owner);
                                negativeText = this.owner.activity.getString(R.string.gesture_Cancle);
                                negativeListener = new CancelRegisterNegativeListener(this.owner);
                            } else {
                                positiveText = this.owner.activity.getString(R.string.gesture_Cancle);
                                positiveListener = new CancelRegisterPositiveListener(this.owner);
                            }
                            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "showRegisterNoticeDialog");
                            this.owner.showNoticeDialog(registerMessage, positiveText, negativeText, positiveListener, negativeListener);
                        }
                        // Saved after the message choice, so the 209 check compares against the
                        // previous terminal code, not this one.
                        this.owner.state.callback = resultCode;
                    }
                    return;
                }
                // Authenticate branch: same shape as the register one, but with login message
                // texts, more codes producing messages, and a cleared live id at the end.
                String authMessage = null;
                int resultCode = authResponse.getResultCode();
                boolean isTerminate = authResponse.isTerminate();
                String authInfo = authResponse.getAuthInfo();
                LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "doAuthenticate onResult code=" + authResponse.getResultCode() + ", isTerminate=" + isTerminate + ", authInfo=" + (authInfo != null ? "***" : "null"));
                BehaviorLogger.log("UC-ZW-180206-11", "authenticate", String.valueOf(resultCode), isTerminate ? "1" : "0", this.owner.trackId);
                if (isTerminate) {
                    // The terminal dismissal here uses DismissProgressTask2, which also closes the
                    // fingerprint dialog.
                    this.owner.mainHandler.post(new DismissProgressTask2(this.owner));
                }
                // 200, 202 and 215 set no message; on a terminal result only 200 answers true.
                switch (resultCode) {
                    case 200:
                    case 202:
                    case 215:
                        break;
                    case 201:
                    case 208:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_unavailable_login);
                        break;
                    case 203:
                        this.owner.mainHandler.post(new ContentNotMatchTask(this.owner));
                        break;
                    case 204:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_device_unsupport);
                        break;
                    case 205:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_not_register);
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "registerLoginSuccessReceiver");
                        // 205 also registers LoginSuccessReceiver for the local login broadcast.
                        // On the first broadcast that is not an account switch it calls cancel(),
                        // which runs UpdateFingerprintTask while state.callback is still 205.
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.alipay.security.login");
                        LocalBroadcastManager.getInstance(this.owner.appContext).registerReceiver(this.owner.loginSuccessReceiver, intentFilter);
                        break;
                    case 206:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_content_timeout);
                        break;
                    case 207:
                    case 212:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_closed);
                        break;
                    case 209:
                        if (this.owner.state.callback != 209) {
                            authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_device_limit);
                            break;
                        } else {
                            authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_device_limit_login);
                            break;
                        }
                    case 210:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_notpass_login);
                        break;
                    case 211:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_count_limit_login);
                        break;
                    case 213:
                        // showVerifyGesture comes from the getInstance bundle and picks between
                        // the two unavailable texts.
                        if (!this.owner.showVerifyGesture) {
                            authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_unavailable_retry_login);
                            break;
                        } else {
                            authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_unavailable_other_login);
                            break;
                        }
                    case 214:
                        this.owner.showRetryDialog(false);
                        break;
                    case 216:
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "online mode");
                        // 216 shows the activity's progress dialog; setCallbacks shows the same
                        // dialog when a later call finds lastResponseCode still 216.
                        this.owner.activity.showProgressDialog(null, false, null);
                        break;
                    case 217:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_server_unable);
                        break;
                    case 218:
                        authMessage = this.owner.activity.getString(R.string.fingerprint_unable_tip);
                        break;
                    default:
                        if (isTerminate) {
                            authMessage = this.owner.activity.getString(R.string.fingerprint_dialog_notpass_login);
                            break;
                        }
                        break;
                }
                if (isTerminate) {
                    if (authMessage == null) {
                        this.owner.callBackAuthenticateResult(resultCode == 200);
                    } else {
                        String negativeText;
                        AUNoticeDialog.OnClickNegativeListener negativeListener;
                        // In this branch the retry, offered for 205, 206 and 211, sits on the
                        // negative button via RetryAuthenticateListener. Other codes get the
                        // cancel text with a CancelAuthenticateListener, and the positive button
                        // always carries the login-password text with a CloseButtonClickListener.
                        if (this.owner.retryCodes.contains(Integer.valueOf(resultCode))) {
                            negativeText = this.owner.activity.getString(R.string.fingerprint_dialog_action_retry);
                            negativeListener = new RetryAuthenticateListener(this.owner);
                        } else {
                            negativeText = this.owner.activity.getString(R.string.gesture_Cancle);
                            negativeListener = new CancelAuthenticateListener(this.owner);
                        }
                        String positiveText = this.owner.activity.getString(R.string.gesture_verify_loginpwd);
                        CloseButtonClickListener closeButtonClickListener = new CloseButtonClickListener(this.owner);
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "showAuthenticateNoticeDialog");
                        this.owner.showNoticeDialog(authMessage, positiveText, negativeText, closeButtonClickListener, negativeListener);
                    }
                    // Unlike the register branch, a terminal authenticate result resets the live
                    // id to -1, so later results are treated as outdated until a new attempt
                    // stores its own id.
                    this.owner.state.callback = resultCode;
                    this.owner.state.callbackId = -1;
                }
                return;
            }
            // Reached when the ids differ; lastResponseCode and authIdle were still updated above.
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "ignore outdated auth callback");
        }
    }
}
