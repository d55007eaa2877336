/*
 * Reads and writes per-user values for the friend feed in social preference store 6: the last
 * update time, the last feed id, and a one-way flag for failed-feed transport. Each key is a fixed
 * prefix followed by the current user id with no separator, so each user reads a separate set of
 * values. Every writer commits right after its put.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

/**
 * 提供对SharedPreference的操作
 * 
 *  @ClassName: FriendDataSpOp 
 */
public class FriendDataSpOp {
    public static void setLastUpdateTime(Long lastUpdateTime) {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	// For example, user id 123 gives the key "f_last_update_time123".
    	String key = "f_last_update_time" + BaseHelperUtil.obtainUserId();
    	// A null time leaves the stored value untouched, so getLastUpdateTime keeps returning the
    	// previous value, or 0 if none was ever stored.
    	if(lastUpdateTime == null){
    		SocialLogger.info("tmFriendDataSpOp", "服务端没有下发 朋友动态列表更新时间");
    		return;
    	}
    	preferences.putLong(key, lastUpdateTime);
    	SocialLogger.info("tmFriendDataSpOp", "update lastUpdateTime to " + lastUpdateTime);
    	preferences.commit(); // 需要commit
    }

    public static void setLastFeedId(String lastFeedId) {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	String key = "last_feed_id" + BaseHelperUtil.obtainUserId();
    	// Null is stored as "". getLastFeedId also returns "" when nothing is stored, so callers
    	// cannot tell a cleared id from a missing one.
    	preferences.putString(key, lastFeedId == null ? "" : lastFeedId);
    	SocialLogger.info("tmFriendDataSpOp", "update lastFeedId to " + lastFeedId);
    	preferences.commit(); // 需要commit
    }

    public static String getLastFeedId() {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	String key = "last_feed_id" + BaseHelperUtil.obtainUserId();
        return preferences.getString(key, "");
    }
    
    public static long getLastUpdateTime() {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	String key = "f_last_update_time" + BaseHelperUtil.obtainUserId();
        // Returns 0 when no time has been stored for this user.
        return preferences.getLong(key, 0);
    }
    
    public static boolean hasTransport() {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	String key = "f_feed_fail_trans" + BaseHelperUtil.obtainUserId();
        return preferences.getBoolean(key, false);
    }
    
    /**
     * The flag is only ever set to true here; no method in this class clears it.
     */
    public static void setAlreadyTransport() {
    	APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(6);
    	String key = "f_feed_fail_trans" + BaseHelperUtil.obtainUserId();
    	preferences.putBoolean(key, true);
    	preferences.commit();
    }
}
