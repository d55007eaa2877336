/*
 * Stand-in for a phone maker's launcher SDK (quick actions on the app icon; outside SDK, not on this
 * device). Only the members the project calls: one action holds its title, icon, target and sender.
 */
package com.huawei.android.quickaction;

import android.content.ComponentName;
import android.content.IntentSender;

public class QuickAction {
    private final CharSequence title;
    private final ActionIcon icon;
    private final ComponentName target;
    private final IntentSender sender;

    public QuickAction(CharSequence title, ActionIcon icon, ComponentName target, IntentSender sender) {
        this.title = title;
        this.icon = icon;
        this.target = target;
        this.sender = sender;
    }
}
