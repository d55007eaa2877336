/*
 * Broadcast receiver that clears the asset home's memory. It acts only when the app runs in the
 * background, the intent's level extra is 3 and the group's activity is not showing. It then reads
 * a remote config switch before calling onLongTimeLeaveAsset.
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
    final AssetWidgetGroup widgetGroup;

    ClearMemoryReceiver(AssetWidgetGroup group) {
        this.widgetGroup = group;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = 0;
        if (ActivityHelper.isBackgroundRunning()) {
            try {
                // If reading the extra throws, level stays 0 and nothing is cleared.
                level = intent.getIntExtra("level", 0);
            } catch (Exception e) {
                AssetLogger.logError("AssetWidgetGroup", "mClearReceiver getExtra reject");
            }
            if (level == 3 && !this.widgetGroup.isCurrentActivityShow()) {
                // Only the exact value close turns clearing off. A null or any other config value
                // lets it run.
                if (!TextUtils.equals(AssetCacheHelper.getInstance().configService.getConfig("WEALTHHOME_BACKGROUND_CLEAR_MEMORY"), "close")) {
                    AssetLogger.logDebug("AssetWidgetGroup", "long time leave , start clear memory...");
                    this.widgetGroup.onLongTimeLeaveAsset();
                    return;
                }
                AssetLogger.logDebug("AssetWidgetGroup", "close SWITCHER FOR BACKGROUND_CLEAR_MEMORY");
            }
        }
    }
}
