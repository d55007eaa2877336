/*
 * Applies the language picked in the settings list when clicked. It starts timing, asks
 * LocaleHelper to switch to the adapter's selected language, copies the resulting locale
 * description into the log context, and records the seed. When the hosting app's source id is
 * "20000008", that id and the app's bundle are passed along, and timing is marked active so an end
 * time is stamped.
 */
package com.alipay.android.phone.businesscommon.language;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.businesscommon.utils.DQMUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class LanguageClickListener implements View.OnClickListener {
    final LanguageSettingActivity activity;

    LanguageClickListener(LanguageSettingActivity languageSettingActivity) {
        this.activity = languageSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String sourceId;
        Bundle bundle = null;
        DQMUtils.startTiming(DQMUtils.languageKey);
        // A null source id takes the first branch before equals is called. Any id other than an
        // exact "20000008" leaves both sourceId and bundle null.
        if (this.activity.mApp.getSourceId() == null || !this.activity.mApp.getSourceId().equals("20000008")) {
            sourceId = null;
        } else {
            sourceId = "20000008";
            bundle = ((LanguageApp) this.activity.mApp).getBundle();
            DQMUtils.timingActive = true;
        }
        LocaleHelper.getInstance().setNewLocale(this.activity.adapter.selectedLanguage, this.activity, sourceId, bundle);
        // This runs after setNewLocale, so the log context gets the description the helper reports
        // for the new locale.
        LoggerFactory.getLogContext().setLanguage(LocaleHelper.getInstance().getAlipayLocaleDes());
        // endTime is stamped only while the DQMUtils flag is set. The branch above sets that flag
        // for the matching source id.
        if (DQMUtils.timingActive) {
            DQMUtils.endTime = System.currentTimeMillis();
        }
        LanguageSettingActivity.recordLanguageSeed();
    }
}
