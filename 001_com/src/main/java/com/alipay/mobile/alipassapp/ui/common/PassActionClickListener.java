package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;

import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * The click listener of a pass's action buttons and table rows: it opens the link the same way
 * PassLinkClickListener does (url, tel, map, app, app_plat, public), so tracking subclasses can add
 * their logging around it.
 */
public class PassActionClickListener extends PassLinkClickListener {

    public PassActionClickListener(Context context, String linkType, String linkValue, ActivityApplication activityApp) {
        super(context, linkType, linkValue, activityApp);
    }

    public PassActionClickListener(Context context, String linkType, String linkValue,
            String appUrl, String fallbackUrl, ActivityApplication activityApp) {
        super(context, linkType, linkValue, appUrl, fallbackUrl, activityApp);
    }

    public PassActionClickListener(Context context, String linkType, String appId, String linkValue, boolean forceLaunch,
            String appUrl, String fallbackUrl, ActivityApplication activityApp) {
        super(context, linkType, appId, linkValue, forceLaunch, appUrl, fallbackUrl, activityApp);
    }
}
