package com.alipay.mobile.beehive.api;

import android.content.Context;

import java.util.HashMap;

/**
 * Reaches the app's location permission settings: whether location is on, whether a guide to the
 * settings can be shown, opening the settings page and the guided setting with a result listener.
 */
public interface LocationPermissionSettingExecutor {

    void jumpPermissionPage(Context context);

    boolean isSupportGuide(Context context);

    boolean isHasLocation(Context context);

    boolean locPerSetting(Context context, LocationPerSettingListenerProxy listener, HashMap map);
}
