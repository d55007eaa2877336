/*
 * Handles voice search in three ways: it opens voice search through a platform scheme, reads a
 * bit-flag config to decide where the voice entry is shown, and keeps a guide flag in
 * SharedPreferences. The four is...Enabled checks read the same O2OSEARCH_VOICE_OPENED value from
 * GlobalConfigHelper and each tests a different bit. They return false when the value is empty or
 * cannot be parsed. The guide flag lives in the private preferences file o2o_voice_guide, which
 * setVoiceGuideShowed writes and showVoiceGuide reads.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class VoiceHelper {
    public static final String VOICE_SCHEME = "alipays://platformapi/startapp?appId=20000835&entrance=speech_lorrezo&hotWordKey=LORREZO_VOICESEARCH_HOTWORD&closeHelper=true";

    /**
     * Asks the framework to finish the app with id 20000835 before opening VOICE_SCHEME, which
     * targets that same app id. A failure to finish is only logged, so the scheme is still opened.
     */
    public static void gotoVoiceSearch() {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().finishApp("", "20000835", new Bundle());
        } catch (Exception e) {
            O2OLog.getInstance().error("VoiceHelper", e);
        }
        AlipayUtils.goScheme(VOICE_SCHEME);
    }

    // The config value is a binary string; each bit enables voice search in one place.
    public static boolean isHomeVoiceSearchEnabled() {
        boolean z = true;
        String configValue = GlobalConfigHelper.getConfigValue("O2OSEARCH_VOICE_OPENED");
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }
        try {
            // The value is parsed in base 2, so "0101" gives 5, and 5 & 1 is 1, which means
            // enabled. A non-binary value such as "12" throws and falls to the catch, which
            // returns false.
            if ((Integer.parseInt(configValue, 2) & 1) != 1) {
                z = false;
            }
            return z;
        } catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
            return false;
        }
    }

    public static boolean isSearchCategoryVoiceEnabled() {
        String configValue = GlobalConfigHelper.getConfigValue("O2OSEARCH_VOICE_OPENED");
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }
        try {
            // Tests the third bit from the right. For example, "0110" gives 6, and 6 & 4 is 4, so
            // the result is true.
            if ((Integer.parseInt(configValue, 2) & 4) == 4) {
                return true;
            }
            return false;
        } catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
            return false;
        }
    }

    public static boolean isSearchMiddleVoiceEnabled() {
        String configValue = GlobalConfigHelper.getConfigValue("O2OSEARCH_VOICE_OPENED");
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }
        try {
            // Tests the second bit from the right. For example, "0101" gives 5, and 5 & 2 is 0, so
            // the result is false.
            if ((Integer.parseInt(configValue, 2) & 2) == 2) {
                return true;
            }
            return false;
        } catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
            return false;
        }
    }

    public static boolean isSearchResultVoiceEnabled() {
        String configValue = GlobalConfigHelper.getConfigValue("O2OSEARCH_VOICE_OPENED");
        if (TextUtils.isEmpty(configValue)) {
            return false;
        }
        try {
            // Tests the fourth bit from the right. For example, "1000" gives 8, and 8 & 8 is 8, so
            // the result is true.
            if ((Integer.parseInt(configValue, 2) & 8) == 8) {
                return true;
            }
            return false;
        } catch (Exception e) {
            O2OLog.getInstance().error("StackTrace", e);
            return false;
        }
    }

    public static void setVoiceGuideShowed(boolean showed) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        if (context != null) {
            SharedPreferences guideSP = context.getSharedPreferences("o2o_voice_guide", Context.MODE_PRIVATE);
            if (guideSP != null) {
                // commit() writes synchronously, so the flag is on disk before this method
                // returns.
                guideSP.edit().putBoolean("o2o_voice_guide_showed", showed).commit();
            }
        }
    }

    public static boolean showVoiceGuide() {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        if (context != null) {
            SharedPreferences guideSP = context.getSharedPreferences("o2o_voice_guide", Context.MODE_PRIVATE);
            if (guideSP != null) {
                // Returns the flag that setVoiceGuideShowed stored. It returns false when nothing
                // has been stored yet or when no context is available.
                return guideSP.getBoolean("o2o_voice_guide_showed", false);
            }
        }
        return false;
    }
}
