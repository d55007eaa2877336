/*
 * Holds one lazily created wrapper around the shared-preferences store for language data. It
 * writes the serialized language stage under a fixed key and commits at once. LanguageHelper reads
 * the same store directly.
 */
package com.alipay.mobile.openplatformadapter.language;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 管理语言包本地化的信息
 *
 */
public class LanguageCache {
    private static LanguageCache instance = null;

    /**
     * Package-visible so LanguageHelper can read keys from it; if null, every read and write in
     * these classes is skipped.
     */
    APSharedPreferences prefs;

    private LanguageCache() {
        prefs = null;

            prefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext()
		  .getApplicationContext(), "com.alipay.mobile.appstoreapp.language.stage");

    }

    /**
     * 获取实例
     * @return
     */
    public static LanguageCache getInstance() {
        if (instance == null) {
            instance = new LanguageCache();
        }
        return instance;
    }

    /**
     * 设置语言包缓存内容
     * @param stage
     */
    public final void setLanguageStage(String stage) {
        // Commit persists the value before returning.
        if (prefs != null) {
            prefs.putString("key_language_stage", stage);
            prefs.commit();
        }
    }
}
