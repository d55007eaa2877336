/*
 * Runnable that, once per user, sends the user's current amount-hidden setting to
 * syncCardHideConfig. The first-start flag lives in homeInfoCache. That map is filled lazily from
 * preferences and is set to false in memory after the sync.
 */
package com.alipay.android.widgets.asset;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;

final class FirstStartCheckTask implements Runnable {
    final AssetWidgetGroup widgetGroup;

    FirstStartCheckTask(AssetWidgetGroup group) {
        this.widgetGroup = group;
    }

    public final void run() {
        if (this.widgetGroup.accountService != null) {
            boolean isFirstStart;
            AssetCacheHelper cacheHelper = AssetCacheHelper.getInstance();
            String userId = this.widgetGroup.accountService.getCurrentLoginUserId();
            // The first lookup for a user reads the first_start_<userId> preference, which
            // defaults to true, so a user never seen before counts as a first start.
            if (!cacheHelper.homeInfoCache.containsKey(userId)) {
                cacheHelper.homeInfoCache.put(userId, Boolean.valueOf(cacheHelper.preferences.getBoolean("first_start_" + userId, true)));
            }
            Boolean booleanValue = (Boolean) cacheHelper.homeInfoCache.get(userId);
            if (booleanValue != null) {
                isFirstStart = booleanValue.booleanValue();
            } else {
                isFirstStart = false;
            }
            // On the first start, sync the hide config once and clear the flag
            if (isFirstStart) {
                boolean isAmountHidden = AssetCacheHelper.getInstance().isAmountHidden(this.widgetGroup.accountService.getCurrentLoginUserId());
                AssetCacheHelper.getInstance().syncCardHideConfig(isAmountHidden);
                cacheHelper = AssetCacheHelper.getInstance();
                userId = this.widgetGroup.accountService.getCurrentLoginUserId();
                cacheHelper.homeInfoCache.put(userId, Boolean.valueOf(false));
            }
        }
    }
}
