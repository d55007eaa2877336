package com.alipay.mobile.framework.service.ext.security;

import android.os.Bundle;

import com.alipay.android.launcher.GestureValidateListener;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Set;

/**
 * The gesture lock of the app: whether and how it asks for the gesture, and the checks at start.
 */
public abstract class GestureService extends ExternalService {
    public abstract GestureMode getGestureMode();

    public abstract Set<AuthenticateMode> getRegisteredAuthModeSet();

    public abstract String getCTUEventGestureType();

    public abstract boolean isCanPassGesture();

    public abstract void setGesturePassFlag();

    public abstract void settingCallBack(boolean success);

    public abstract void startGestureIfNecessary(boolean fromLaunch);

    public abstract void validateGesture();

    /** Checks the gesture if one is due; returns whether the check was started. */
    public abstract boolean validateGestureIfNecessary(GestureValidateListener listener);

    /** Checks the gesture when the app's state is being restored; returns whether the check was started. */
    public abstract boolean restoreStateValidateGesture(GestureValidateListener listener);

    public abstract void validateStartClientGesture(GestureCallBack callBack);

    public abstract void validateStartClientGesture(Bundle params, GestureCallBack callBack);

    /** Opens the check for the current gesture; modify is true when it precedes a gesture change. */
    public abstract void verifyGesture(boolean modify, GestureCallBack callBack);
}
