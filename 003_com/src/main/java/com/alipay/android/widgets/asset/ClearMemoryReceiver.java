/*
 * Frees memory in an AssetWidgetGroup when a broadcast arrives while the app runs in the
 * background. The broadcast must carry a level extra of 3, the group's tab must be inactive, and
 * the WEALTHHOME_BACKGROUND_CLEAR_MEMORY config switch must not be "close".
 */
package com.alipay.android.widgets.asset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.framework.app.ui.ActivityHelper;

final class ClearMemoryReceiver extends BroadcastReceiver {
    final AssetWidgetGroup group;

    ClearMemoryReceiver(AssetWidgetGroup group) {
        this.group = group;
    }

    public final void onReceive(Context context, Intent intent) {
        int level;
        // While the app is in the foreground, broadcasts are ignored entirely.
        if (ActivityHelper.isBackgroundRunning()) {
            try {
                level = intent.getIntExtra("level", 0);
            } catch (Exception e) {
                AssetLogger.logError("AssetWidgetGroup", "mClearReceiver getExtra reject");
                // An extra that cannot be read counts as level 0, so no memory is cleared.
                level = 0;
            }
            if (level == 3 && !this.group.isCurrentTabActive()) {
                // When the config value is "close", clearing is switched off even though every
                // other condition holds.
                if (TextUtils.equals(AssetCacheHelper.getInstance().configService.getConfig("WEALTHHOME_BACKGROUND_CLEAR_MEMORY"), "close")) {
                    AssetLogger.logDebug("AssetWidgetGroup", "close SWITCHER FOR BACKGROUND_CLEAR_MEMORY");
                    return;
                }
                AssetLogger.logDebug("AssetWidgetGroup", "long time leave , start clear memory...");
                this.group.clearMemory();
            }
        }
    }
}
