/*
 * Stand-in for a phone maker's push SDK (outside SDK; its push service is not on this device and
 * its push server is not reached here). Only the members the project calls: the receiver base
 * that the maker's service would call back with tokens, push states and notification events.
 * Without that service no callback ever comes.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
