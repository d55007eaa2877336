/*
 * Reads a "targetlanguage" extra from the activity's intent. If the extra parses as an integer no
 * greater than the number of locale entries, it switches the locale to that index with source id
 * "20000008" and no bundle. Missing extras or an empty value do nothing, and parse or locale
 * failures are logged and swallowed.
 */
package com.alipay.android.phone.businesscommon.language;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.locale.LocaleHelper;

final class TargetLanguageRunnable implements Runnable {
    final LanguageSettingActivity activity;

    TargetLanguageRunnable(LanguageSettingActivity languageSettingActivity) {
        this.activity = languageSettingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle extras = this.activity.intent.getExtras();
        if (extras != null) {
            String targetLanguage = extras.getString("targetlanguage");
            if (!TextUtils.isEmpty(targetLanguage)) {
                LoggerFactory.getTraceLogger().info(LanguageSettingActivity.TAG, "target" + targetLanguage);
                try {
                    int localeIndex = Integer.parseInt(targetLanguage);
                    // Example: with three locale entries, "2" and "3" pass this check and "4" is
                    // skipped. "abc" throws NumberFormatException into the catch below.
                    if (localeIndex <= this.activity.localeInfos.size()) {
                        LocaleHelper.getInstance().setNewLocale(localeIndex, this.activity, "20000008", null);
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(LanguageSettingActivity.TAG, t);
                }
            }
        }
    }
}
