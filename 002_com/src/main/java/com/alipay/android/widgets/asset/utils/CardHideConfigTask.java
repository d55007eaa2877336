/*
 * Runnable queued by syncCardHideConfig. It sets the title text type of wealth cards to "password"
 * when amounts are hidden and "text" otherwise.
 */
package com.alipay.android.widgets.asset.utils;

import android.text.TextUtils;

final class CardHideConfigTask implements Runnable {
    final boolean hide;
    final AssetCacheHelper helper;

    CardHideConfigTask(AssetCacheHelper outer, boolean flag) {
        helper = outer;
        hide = flag;
    }

    public final void run() {
        String inputType = hide ? "password" : "text";
        String cardConfig = helper.configService.getConfig("WEALTH_HOME_CARD_HIDE_CONFIG");
        // With no WEALTH_HOME_CARD_HIDE_CONFIG, only the two fixed biz001 cards are updated.
        if (TextUtils.isEmpty(cardConfig)) {
            helper.cardWidgetService.updateExternalCardConfig("biz001", "yeb_interest_income", "view.css.title.texttype", inputType);
            helper.cardWidgetService.updateExternalCardConfig("biz001", "fund_income", "view.css.title.texttype", inputType);
            return;
        }
        // The config is semicolon-separated "biz:card" pairs. Example: "a:b;c" updates card b of a
        // and skips "c", which splits into one part.
        String[] eachCardConfig = cardConfig.split(";");
        for (String indivCardConfig : eachCardConfig) {
            String[] content = indivCardConfig.split(":");
            if (content.length == 2) {
                helper.cardWidgetService.updateExternalCardConfig(content[0], content[1], "view.css.title.texttype", inputType);
            }
        }
    }
}
