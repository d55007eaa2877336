/*
 * Runs the fingerprint setting screen. onCreate reads launch parameters from the shared memory
 * cache and checks that the encrypted pre-check value decrypts to the current session id. Only
 * then does it register a result callback on the fingerprint service; otherwise it closes itself
 * and the app. When the callback reports through onSettingResult, the gesture display mode is
 * saved on the user record. On success a toast and a local broadcast follow, then the gesture
 * service is told the outcome and the app is finished. The fingerprint service is created in
 * onCreate and released in onStop.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.mobile.security.gesture.fingerprint.FingerPrintService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

public class FingerPrintSettingActivity extends BaseGestureActivity {

    private final String tag = "FingerPrintSettingActivity";

    /**
     * Encrypted value from the launch parameters; it stays null when no parameters were cached,
     * and then the check in clearWebCookies fails.
     */
    private String preCheck = null;
    /**
     * These defaults match the fallbacks in initIntentData; sendBroadcast decides whether a
     * successful setting is announced by local broadcast.
     */
    boolean sendBroadcast = true;
    boolean gestureModify = false;
    boolean normalMode = false;
    private GenericMemCacheService cacheService;

    private FingerPrintService gestureAuthenticator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null; initIntentData guards against that before reading the cache.
        cacheService = mMicroApplicationContext.findServiceByInterface(GenericMemCacheService.class.getName());
        gestureAuthenticator = FingerPrintService.create(this, null);

        // Must run after both services above are set, since it reads the cache and registers on
        // gestureAuthenticator.
        initIntentData();
    }
    
    private void initIntentData() {
        LoggerFactory.getTraceLogger().debug(tag, "initIntentData()");
        GestureDataCenter.getInstance().setChangeTime(false);
        // Parameters come through the memory cache under a group and key, not through the intent;
        // a missing service or entry leaves all four fields at their defaults.
        Bundle params = cacheService!=null?(Bundle) cacheService.get("GestureCacheGroup", "GestureActivityParams"):null;
        if (params != null) {
            preCheck = params.getString("preCheck");
            sendBroadcast = params.getBoolean("GestureSendBroadcast", true);
            gestureModify = params.getBoolean("GestureModify");
            normalMode = params.getBoolean("isNormalMode", false);
        }
        // The listener is registered only when the pre-check passes; otherwise the activity and
        // app are finished at once, so no setting result can arrive.
        if (clearWebCookies()) {
            String spmID = "UC-ZW-180206-01";
            //行为日志
            BehaviorLogger.log(spmID, "register", null, null, null);
            gestureAuthenticator.setResultListener(new SettingResultCallback(this));
        } else {
            sendSecurityLogoutBroadcast();
        }
    }

    /**
     * Stores the chosen gesture mode, reports the setting result and closes the app.
     */
    final void onSettingResult(boolean success) {
        // The user record is updated only when both are present; the broadcast and callback below
        // still run either way.
        if (gestureService != null && userInfo != null) {
            String gestureAppearMode;
            // a modification keeps the current mode
            if (gestureModify) {
                gestureAppearMode = userInfo.getGestureAppearMode();
            } else if (normalMode) {
                gestureAppearMode = "normal";
            } else {
                gestureAppearMode = "convenient";
            }
            userInfo.setGestureAppearMode(gestureAppearMode);
            // Both skip fields are set to false before the record is written back through the
            // account service.
            userInfo.setGestureSkip(false);
            userInfo.setGestureSkipStr("false");
            accountService.updateUserGesture(userInfo);
        }
        if (success) {
            toast(getString(R.string.gesture_patterSetSuccess), 1);
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            if (sendBroadcast) {
                LoggerFactory.getTraceLogger().debug(tag, "send settingGestureSucessAction");
                String data = "state=settingGestureSucessAction";
                Intent intent = new Intent();
                intent.setAction("com.alipay.mobile.GESTURE_SETTING_SUCESS");
                intent.putExtra("data", data);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }
        // Reached for both outcomes, after the success handling and before the app is finished.
        gestureService.settingCallBack(success);
        sendSecurityLogoutBroadcast();
    }

    /**
     * Finishes this activity, then asks the micro application context to finish the app, with this
     * app's id as both source and target.
     */
    final void sendSecurityLogoutBroadcast() {
        finish();
        mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), mApp.getAppId(), null);
    }

    /**
     * Checks that the decrypted pre-check string matches the current session id.
     *
     * @return true if the check passes
     */
    private boolean clearWebCookies() {
        try {
            // All three must hold: a non-empty pre-check, a user record, and a non-empty session
            // id; if any is missing, the method skips decryption, logs the failure and returns
            // false.
            if (!TextUtils.isEmpty(preCheck) && userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId())) {
                String vali = TaobaoSecurityEncryptor.decrypt(AlipayApplication.getInstance().getApplicationContext(), preCheck);
                if (userInfo.getSessionId().equals(vali)) {
                    LoggerFactory.getTraceLogger().info(tag ,"特征值校验合法");
                    return true;
                }
            }
            LoggerFactory.getTraceLogger().info(tag ,"特征值校验失败");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            LoggerFactory.getTraceLogger().info(tag ,"特征值校验异常");
        }
        return false;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        gestureAuthenticator.bindActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the fingerprint service each time the activity stops.
        gestureAuthenticator.release();
    }
}
