/*
 * Runnable, posted by AssetCacheHelper, that sets the title text type of wealth cards: "password"
 * when amounts are hidden, "text" otherwise. The cards are chosen from a remote config, or are two
 * default cards when that config is empty.
 */
package com.alipay.android.widgets.asset.utils;

import android.text.TextUtils;

final class CardConfigUpdater implements Runnable {
    final boolean masked;
    final AssetCacheHelper helper;

    CardConfigUpdater(AssetCacheHelper assetCacheHelper, boolean z) {
        this.helper = assetCacheHelper;
        this.masked = z;
    }

    @Override
    public final void run() {
        String str = this.masked ? "password" : "text";
        // The config is read each time the task runs, so a changed value applies from the next
        // toggle on.
        String config = this.helper.configService.getConfig("WEALTH_HOME_CARD_HIDE_CONFIG");
        if (TextUtils.isEmpty(config)) {
            this.helper.cardWidgetService.updateExternalCardConfig("biz001", "yeb_interest_income", "view.css.title.texttype", str);
            this.helper.cardWidgetService.updateExternalCardConfig("biz001", "fund_income", "view.css.title.texttype", str);
        } else {
            // Config entries are "bizType:cardKey" pairs separated by ';'
            String[] split = config.split(";");
            for (int i = 0; i < split.length; i++) {
                // E.g. "a:b;c;d:e:f" updates only card (a, b). "c" splits into one part and
                // "d:e:f" into three, so both are skipped.
                String[] split2 = split[i].split(":");
                if (split2.length == 2) {
                    this.helper.cardWidgetService.updateExternalCardConfig(split2[0], split2[1], "view.css.title.texttype", str);
                }
            }
        }
    }
}
