package com.alipay.mobile.framework.locale;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The language the user chose for the app. Flags: 0 follows the system, 1 simplified Chinese,
 * 2 traditional Chinese (Taiwan), 3 traditional Chinese (Hong Kong), 4 English. The choice is
 * kept in SharedPreferences and applied to the application's resources.
 */
public class LocaleHelper {
    public static final int[] availableLanguage = {0, 1, 2, 3, 4};
    private static final String[] LOCALE_DES = {"", "zh-Hans", "zh-Hant", "zh-HK", "en"};
    private static final Locale[] LOCALES = {null, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
            new Locale("zh", "HK"), Locale.ENGLISH};
    private static final String SP_NAME = "alipay_locale";
    private static final String KEY_FLAG = "locale_flag";
    private static final String KEY_UPLOAD = "upload_locale_flag";
    private static LocaleHelper sInstance;

    private Context mContext;

    private LocaleHelper(Context context) {
        this.mContext = context;
    }

    public static synchronized LocaleHelper getInstance() {
        if (sInstance == null) {
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            sInstance = new LocaleHelper(agent == null ? null : agent.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * At start, before the agent exists: takes the application as the context and applies the
     * saved choice, if any, to its resources.
     */
    public void initSavedLocale(Application application) {
        this.mContext = application;
        int flag = getAlipayLocaleFlag();
        if (flag != 0) {
            applyLocale(application.getResources(), LOCALES[flag]);
        }
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The chosen flag; 0 when the app follows the system language.
     */
    public int getAlipayLocaleFlag() {
        return sp().getInt(KEY_FLAG, 0);
    }

    /**
     * The language in effect: the chosen one, or the one the system locale maps to.
     */
    public int getCurrentLanguage() {
        int flag = getAlipayLocaleFlag();
        if (flag != 0) {
            return flag;
        }
        Locale system = Locale.getDefault();
        if (!"zh".equals(system.getLanguage())) {
            return 4;
        }
        String country = system.getCountry();
        if ("TW".equals(country)) {
            return 2;
        }
        if ("HK".equals(country) || "MO".equals(country)) {
            return 3;
        }
        return 1;
    }

    public String getAlipayLocaleDes() {
        return LOCALE_DES[getCurrentLanguage()];
    }

    public ArrayList getAvailableLocaleFlagList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int flag : availableLanguage) {
            list.add(flag);
        }
        return list;
    }

    /**
     * Stores the new choice, marks it for upload, applies it to the application's and the
     * activity's resources and recreates the activity in the new language.
     */
    public void setNewLocale(int flag, Activity activity, String sourceAppId, Bundle params) {
        sp().edit().putInt(KEY_FLAG, flag).apply();
        setUploadLocaleFlag(true);
        Locale locale = flag == 0 ? Locale.getDefault() : LOCALES[flag];
        applyLocale(mContext.getResources(), locale);
        applyLocale(activity.getResources(), locale);
        activity.recreate();
    }

    private void applyLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Whether the choice still has to be sent to the server.
     */
    public boolean getUploadLocaleFlag() {
        return sp().getBoolean(KEY_UPLOAD, false);
    }

    public void setUploadLocaleFlag(boolean upload) {
        sp().edit().putBoolean(KEY_UPLOAD, upload).apply();
    }
}
