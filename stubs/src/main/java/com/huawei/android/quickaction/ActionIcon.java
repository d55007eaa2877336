/*
 * Stand-in for a phone maker's launcher SDK (quick actions on the app icon; outside SDK, not on this
 * device). Only the members the project calls: an icon named by a drawable resource of a package.
 */
package com.huawei.android.quickaction;

import android.content.Context;

public class ActionIcon {
    private final String packageName;
    private final int resId;

    private ActionIcon(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }

    public static ActionIcon createWithResource(Context context, int resId) {
        return new ActionIcon(context.getPackageName(), resId);
    }
}
