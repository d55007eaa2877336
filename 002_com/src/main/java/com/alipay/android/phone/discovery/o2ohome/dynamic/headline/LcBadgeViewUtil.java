/*
 * Keeps two boolean badge flags, one for the tab and one for the follow label, in a private
 * SharedPreferences file that is opened once in the static initializer. Getters return false when
 * a flag was never written or prefs is null. Setters write through apply and do nothing when prefs
 * is null.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LcBadgeViewUtil {

    private static SharedPreferences prefs = null;

    static {
        // The static block runs on the class's first use, so the launcher's application context
        // must be available by then.
        Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();
        prefs = ctx.getSharedPreferences("O2O.LifeCircle.BadgeView", Context.MODE_PRIVATE);
    }

    public static boolean hasBadgeViewLcTab() {
        return prefs != null && prefs.getBoolean("O2O.LifeCircle.tab", false);
    }

    public static void setBadgeViewLcTab(boolean bool) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("O2O.LifeCircle.tab", bool);
            // apply commits to memory at once and writes to disk asynchronously.
            editor.apply();
        }
    }

    public static boolean hasBadgeViewFollowLablel() {
        return prefs != null && prefs.getBoolean("O2O.LifeCircle.follow", false);
    }

    public static void setBadgeViewFollowLabel(boolean bool) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("O2O.LifeCircle.follow", bool);
            editor.apply();
        }
    }

}
