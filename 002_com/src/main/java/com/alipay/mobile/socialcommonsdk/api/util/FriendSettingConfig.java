/*
 * Stores two per-user boolean switches, one read by getUseBackKey and one by getUseEar, in the
 * social shared preferences obtained with index 2. Each key gets the current user id appended
 * whenever it is read or written, so accounts on one device keep separate values. The class is a
 * singleton created on first use.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

public class FriendSettingConfig {
    private final static String KEY_USE_BACK_KEY = "KEY_USE_BACK_KEY";
    private final static String KEY_USE_MIC = "KEY_USE_MIC";

    private final APSharedPreferences preferences;
    private static FriendSettingConfig instance = null;

    private FriendSettingConfig() {
        preferences = SocialPreferenceManager.getSocialSharedPreferences(2);
    }

    /**
     * Builds keys such as "KEY_USE_MIC_" plus the user id; the id is read on every call, so after
     * a user switch the same instance reaches the new user's entries.
     */
    private static String buildUserKey(String key){
        return key + "_" + BaseHelperUtil.obtainUserId();
    }

    public static FriendSettingConfig getInstance() {
        // The instance is created on the first call and reused afterwards, with no locking around
        // the null check.
        if (instance == null)
            instance = new FriendSettingConfig();
        return instance;
    }

    /**
     * A missing entry reads as false.
     */
    public boolean getUseBackKey() {
        return preferences.getBoolean(buildUserKey(KEY_USE_BACK_KEY), false);
    }

    public boolean getUseEar() {
        return preferences.getBoolean(buildUserKey(KEY_USE_MIC), false);
    }

    /**
     * Each setter commits right after its put, so every call is persisted on its own.
     */
    public void setUseBackKey(boolean check) {
        this.preferences.putBoolean(buildUserKey(KEY_USE_BACK_KEY), check);
        this.preferences.commit();
    }

    public void setUseEar(boolean useEar) {
        this.preferences.putBoolean(buildUserKey(KEY_USE_MIC), useEar);
        this.preferences.commit();
    }
}
