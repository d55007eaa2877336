package com.alipay.mobile.security.gesture.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.launcher.GestureValidateListener;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureMode;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The gesture lock service. It opens the gesture app (verify or setting screen) when the lock is
 * due, and hands the screen's result to the waiting callback: verifyCallBack for a check,
 * settingCallBack for a setting. The screens read their parameters from the memory cache
 * (group GestureCacheGroup, key GestureActivityParams).
 */
public class GestureServiceImpl extends GestureService {
    private static final String TAG = "GestureServiceImpl";

    /** The gesture app: the verify and the setting screens run in it. */
    static final String GESTURE_APP_ID = "20000006";

    /** Bundle key that tells the gesture app which screen to show: a GestureEnum name. */
    static final String KEY_GESTURE_ENUM = "gestureEnum";

    /** What the open gesture screen was started for. */
    public enum GestureEnum {
        VALIDATEGESTURE,
        SETTINGGESTURE
    }

    /**
     * Result of the last sycnStartGestureIfNecessary: true when no gesture screen was opened, so
     * GestureAdvice lets the intercepted app start go on.
     */
    boolean h = true;

    /** The flow of the open gesture screen; null when none is open. */
    private GestureEnum gestureEnum;

    /** Told the result of the open screen's flow. */
    private GestureCallBack gestureCallBack;

    /** Told the end of a check started from the launcher. */
    private GestureValidateListener validateListener;

    public GestureServiceImpl() {
    }

    @Override
    protected void onCreate(Bundle params) {
        // Every app start passes through GestureAdvice, which opens the check first when one is due.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)"},
                new GestureAdvice(this));
    }

    @Override
    protected void onDestroy(Bundle params) {
        this.gestureEnum = null;
        this.gestureCallBack = null;
        this.validateListener = null;
    }

    private UserInfo getGestureUserInfo() {
        AuthService authService = (AuthService) getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            return null;
        }
        return authService.gestureGetUserInfo();
    }

    @Override
    public GestureMode getGestureMode() {
        UserInfo userInfo = getGestureUserInfo();
        if (userInfo == null || getRegisteredAuthModeSet().isEmpty()) {
            return GestureMode.NONE;
        }
        if (GestureDataCenter.GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
            return GestureMode.CONVENIENT;
        }
        return GestureMode.NORMAL;
    }

    /**
     * The unlock modes the gesture user has: GESTURE with a stored gesture, FINGERPRINT with stored
     * fingerprint auth info.
     */
    @Override
    public Set<AuthenticateMode> getRegisteredAuthModeSet() {
        Set<AuthenticateMode> modes = EnumSet.noneOf(AuthenticateMode.class);
        UserInfo userInfo = getGestureUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getGesturePwd())) {
                modes.add(AuthenticateMode.GESTURE);
            }
            if (!TextUtils.isEmpty(userInfo.getFingerprintAuthInfo())) {
                modes.add(AuthenticateMode.FINGERPRINT);
            }
        }
        return modes;
    }

    /**
     * The registered modes for the behaviour log, lower case and joined by "_" (e.g. "gesture",
     * "gesture_fingerprint"); "none" with no mode.
     */
    @Override
    public String getCTUEventGestureType() {
        Set<AuthenticateMode> modes = getRegisteredAuthModeSet();
        if (modes.isEmpty()) {
            return "none";
        }
        StringBuilder type = new StringBuilder();
        Iterator<AuthenticateMode> iterator = modes.iterator();
        while (iterator.hasNext()) {
            if (type.length() > 0) {
                type.append("_");
            }
            type.append(iterator.next().name().toLowerCase());
        }
        return type.toString();
    }

    /** Whether the gesture was passed and the pass has not yet run out. */
    @Override
    public boolean isCanPassGesture() {
        return GestureDataCenter.getInstance().getIsPassGesture() && !GestureDataCenter.getInstance().isOverPassGestureTime();
    }

    @Override
    public void setGesturePassFlag() {
        GestureDataCenter.getInstance().setIsPassGesture(true);
        GestureDataCenter.getInstance().setPassGestureTime(System.currentTimeMillis());
    }

    @Override
    public void settingCallBack(boolean success) {
        LoggerFactory.getTraceLogger().debug(TAG, "settingCallBack: " + success);
        onGestureFinished(success);
    }

    /** The verify screen's result: a pass sets the pass flag before the callback hears it. */
    public void verifyCallBack(boolean success) {
        LoggerFactory.getTraceLogger().debug(TAG, "verifyCallBack: " + success);
        onGestureFinished(success);
    }

    /**
     * The gesture flow was left without a result (the user logs out or closes the gesture): the
     * lock is lifted and the waiting callbacks are dropped unheard.
     */
    public void notifyunLockApp() {
        LoggerFactory.getTraceLogger().debug(TAG, "notifyunLockApp");
        this.gestureEnum = null;
        this.gestureCallBack = null;
        this.validateListener = null;
        GestureDataCenter.getInstance().setHasGestureView(false);
        GestureDataCenter.getInstance().setNeedAuthGesture(false);
    }

    private void onGestureFinished(boolean result) {
        GestureEnum finished = this.gestureEnum;
        GestureCallBack callBack = this.gestureCallBack;
        GestureValidateListener listener = this.validateListener;
        this.gestureEnum = null;
        this.gestureCallBack = null;
        this.validateListener = null;
        GestureDataCenter.getInstance().setHasGestureView(false);
        if (finished == null) {
            return;
        }
        switch (GestureEnumSwitchMap.$SwitchMap$com$alipay$mobile$security$gesture$service$GestureServiceImpl$GestureEnum[finished.ordinal()]) {
            case 1:
                if (result) {
                    setGesturePassFlag();
                    GestureDataCenter.getInstance().setNeedAuthGesture(false);
                }
                if (listener != null) {
                    listener.onGestureFinished(result ? "success" : "fail", null);
                }
                break;
            case 2:
                break;
        }
        if (callBack != null) {
            callBack.onGestureResult(result);
        }
    }

    /**
     * Opens the gesture app for type. Returns false when a gesture screen is already open or the
     * app does not start.
     */
    private boolean startGesture(GestureEnum type, Bundle params, GestureCallBack callBack) {
        if (GestureDataCenter.getInstance().isHasGestureView()) {
            LoggerFactory.getTraceLogger().debug(TAG, "gesture view is showing");
            return false;
        }
        Bundle bundle = params != null ? params : new Bundle();
        bundle.putString(KEY_GESTURE_ENUM, type.name());
        this.gestureEnum = type;
        this.gestureCallBack = callBack;
        GenericMemCacheService memCacheService = (GenericMemCacheService) getMicroApplicationContext().findServiceByInterface(GenericMemCacheService.class.getName());
        if (memCacheService != null) {
            memCacheService.put("GestureCacheGroup", "GestureActivityParams", GESTURE_APP_ID, bundle);
        }
        // Set before the start, so GestureAdvice lets the gesture app's own start through.
        GestureDataCenter.getInstance().setHasGestureView(true);
        try {
            getMicroApplicationContext().startApp(null, GESTURE_APP_ID, bundle);
            return true;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            GestureDataCenter.getInstance().setHasGestureView(false);
            this.gestureEnum = null;
            this.gestureCallBack = null;
            return false;
        }
    }

    /** Opens the check when a mode is registered and the last pass has run out. */
    private boolean startValidateIfNecessary(Bundle params, GestureCallBack callBack) {
        if (getRegisteredAuthModeSet().isEmpty()) {
            LoggerFactory.getTraceLogger().debug(TAG, "no auth mode registered");
            return false;
        }
        if (isCanPassGesture()) {
            LoggerFactory.getTraceLogger().debug(TAG, "gesture passed recently");
            return false;
        }
        return startGesture(GestureEnum.VALIDATEGESTURE, params, callBack);
    }

    /** Opens the check if one is due and records in h whether none was opened. */
    void sycnStartGestureIfNecessary() {
        this.h = !startValidateIfNecessary(null, null);
    }

    @Override
    public void startGestureIfNecessary(boolean fromLaunch) {
        LoggerFactory.getTraceLogger().debug(TAG, "startGestureIfNecessary fromLaunch: " + fromLaunch);
        startValidateIfNecessary(null, null);
    }

    /** Opens the check whenever a mode is registered, passed or not. */
    @Override
    public void validateGesture() {
        if (!getRegisteredAuthModeSet().isEmpty()) {
            startGesture(GestureEnum.VALIDATEGESTURE, null, null);
        }
    }

    @Override
    public boolean validateGestureIfNecessary(GestureValidateListener listener) {
        this.validateListener = listener;
        boolean started = startValidateIfNecessary(null, null);
        if (!started) {
            this.validateListener = null;
        }
        return started;
    }

    /** After the app's state is restored the last pass is not trusted: the check opens if a mode is registered. */
    @Override
    public boolean restoreStateValidateGesture(GestureValidateListener listener) {
        if (getRegisteredAuthModeSet().isEmpty()) {
            return false;
        }
        this.validateListener = listener;
        boolean started = startGesture(GestureEnum.VALIDATEGESTURE, null, null);
        if (!started) {
            this.validateListener = null;
        }
        return started;
    }

    @Override
    public void validateStartClientGesture(GestureCallBack callBack) {
        validateStartClientGesture(null, callBack);
    }

    /**
     * Checks the gesture at client start. callBack hears true at once only when no check is due
     * (no mode registered, or a pass that has not run out).
     */
    @Override
    public void validateStartClientGesture(Bundle params, GestureCallBack callBack) {
        if (getRegisteredAuthModeSet().isEmpty() || isCanPassGesture()) {
            if (callBack != null) {
                callBack.onGestureResult(true);
            }
            return;
        }
        startGesture(GestureEnum.VALIDATEGESTURE, params, callBack);
    }

    /** Opens the check for the current gesture; modify is true when it precedes a gesture change. */
    public void verifyGesture(boolean modify, GestureCallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("GestureModify", modify);
        startGesture(GestureEnum.VALIDATEGESTURE, bundle, callBack);
    }

    /** Opens the check with the given unlock mode. */
    public void verifyGesture(AuthenticateMode mode, boolean modify, GestureCallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("GestureModify", modify);
        if (mode != null) {
            bundle.putInt("authenticateMode", mode.ordinal());
        }
        startGesture(GestureEnum.VALIDATEGESTURE, bundle, callBack);
    }

    /** Opens the setting screen with params; callBack hears whether a gesture was set. */
    public void settingGesture(Bundle params, GestureCallBack callBack) {
        startGesture(GestureEnum.SETTINGGESTURE, params, callBack);
    }
}
