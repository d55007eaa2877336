/*
 * Dispatches events from the gesture check view to the gesture activity. A correct pattern passes
 * through the gates of GestureShutdownHelper before onGestureVerified: first the convenient-mode
 * guide, then the shutdown checks, either of which can show a dialog instead of letting the user
 * in. The other events map directly to activity actions. Forget-password and too-many-errors also
 * clear the has-gesture-view flag in gestureState.
 */
package com.alipay.mobile.security.gesture.ui;

import android.text.TextUtils;

import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.AlipayPattern.CheckViewEvent;
import com.alipay.mobile.security.gesture.component.CheckViewListener;
import com.alipay.mobile.security.gesture.ui.helper.CancelGestureClickListener;
import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;
import com.alipay.mobile.security.gesture.ui.helper.KeepGestureClickListener;
import com.alipay.mobile.security.gesture.ui.helper.ShutdownTipClickListener;

final class GestureActivityViewEventListener implements CheckViewListener {
    final GestureActivity activity;

    GestureActivityViewEventListener(GestureActivity gestureActivity) {
        this.activity = gestureActivity;
    }

    @Override
    public final void onCheckViewEvent(CheckViewEvent event) {
        switch (event) {
            case PATTERNISRIGHT: {
                GestureShutdownHelper helper = this.activity.shutdownHelper;
                // Offer the convenient mode guide once before entering
                if (helper.convenientGuideEnabled) {
                    // Once the guide has been shown, a correct pattern goes straight to
                    // onGestureVerified. While the guide is enabled, the shutdown checks below
                    // never run.
                    if (!helper.convenientGuideShown) {
                        String config;
                        // Without a config service, the message starts empty. An empty configured
                        // value is treated the same way, and both fall back to the built-in guide
                        // tip.
                        if (helper.activity.configService != null) {
                            config = helper.activity.configService.getConfig("GestureStandardConvenientGuideMsg");
                        } else {
                            config = "";
                        }
                        if (TextUtils.isEmpty(config)) {
                            config = helper.activity.getResources().getString(R.string.gesture_convenient_guide_tip);
                        }
                        helper.activity.alert(null, config, helper.activity.getResources().getString(R.string.gesture_keepgesture),
                                new KeepGestureClickListener(helper),
                                helper.activity.getResources().getString(R.string.gesture_cancelgesture),
                                new CancelGestureClickListener(helper));
                        // Entry now waits for one of the two dialog buttons, which are handled by
                        // the keep and cancel listeners built with this helper.
                        return;
                    }
                    helper.activity.onGestureVerified();
                    return;
                }
                LoggerFactory.getTraceLogger().debug("GestureShutdownHelper", "mGestureShutdownEnabled: " + helper.shutdownEnabled
                        + " mIsShutDown: " + helper.isShutDown.get() + " mIsOverInterval: " + helper.isOverInterval
                        + " mIsRpcFinish: " + helper.isRpcFinish);
                // When shutdown is disabled, or it is neither shut down nor over the interval,
                // control falls through to onGestureVerified.
                if (helper.shutdownEnabled) {
                    // A shut-down state wins over the interval checks: the user sees the tip (the
                    // default shutdown tip when none is set) with a single go-to-see button and
                    // does not enter.
                    if (helper.isShutDown.get()) {
                        String tip;
                        if (TextUtils.isEmpty(helper.shutdownTip)) {
                            tip = helper.activity.getResources().getString(R.string.gesture_shutdown_tip);
                        } else {
                            tip = helper.shutdownTip;
                        }
                        helper.activity.alert(null, tip, helper.activity.getResources().getString(R.string.gesture_gotosee),
                                new ShutdownTipClickListener(helper), null, null);
                        return;
                    }
                    // Over the interval, an unfinished rpc blocks entry with the not-finished tip.
                    // A finished rpc with a non-empty tip blocks entry with that tip. A finished
                    // rpc with an empty tip lets the user in.
                    if (helper.isOverInterval) {
                        if (!helper.isRpcFinish) {
                            helper.showTipDialog(helper.activity.getResources().getString(R.string.gesture_rpc_notfinish_tip));
                            return;
                        }
                        if (!TextUtils.isEmpty(helper.shutdownTip)) {
                            helper.showTipDialog(helper.shutdownTip);
                            return;
                        }
                    }
                }
                helper.activity.onGestureVerified();
                return;
            }
            case BACKTOMAIN:
                this.activity.backToMain();
                return;
            case FORGETPASSWORD:
                // Clears the gesture-view flag and logs the click, then starts the app with the
                // fixed id, passing the current app's id as the source.
                this.activity.gestureState.setHasGestureView(false);
                this.activity.logBehavior(BehaviourIdEnum.CLICKED, "checkGestureView", "forgetGesture");
                this.activity.startApp(this.activity.mApp.getAppId(), "20000169", null);
                return;
            case ERROROVERCLICKED:
                // The flag is cleared here as well before the activity handles the error limit.
                this.activity.gestureState.setHasGestureView(false);
                this.activity.onErrorOverClicked();
                return;
            case SWITCHACCOUNT:
                this.activity.switchAccount();
                return;
            case CHECKERROROVER:
                this.activity.onCheckErrorOver();
                return;
            default:
                return;
        }
    }
}
