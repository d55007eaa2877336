package com.alipay.mobile.socialcommonsdk.api.util;

import com.alipay.mobile.personalbase.config.SocialConfigKeys;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ConfigUtil {
    /**
     * Cached SOCIAL_NEW_FRIENDTAB_V2 switch; null until first read or after a reset.
     */
    private static Boolean newFriendTab;

    public static boolean isNewFriendTab() {
        if (newFriendTab == null) {
            newFriendTab = SocialConfigManager.getInstance().getBoolean(SocialConfigKeys.SOCIAL_NEW_FRIENDTAB_V2, false, new FriendTabConfigListener());
        }
        return newFriendTab;
    }

    /**
     * The session item types (Integers) that the friend tab filters out, read from the synced
     * config; empty when the config is unset or malformed.
     */
    public static List getFriendTabFilterTypeList() {
        List types = new ArrayList();
        JSONArray array = SocialConfigManager.getInstance().getJSONArray(SocialConfigKeys.SOCIAL_FRIENDTAB_FILTER_TYPES);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                types.add(Integer.valueOf(array.optInt(i)));
            }
        }
        return types;
    }

    /**
     * Drops the cached switch, so the next isNewFriendTab reads the synced config again.
     */
    public static void resetNewFriendTabConfig() {
        newFriendTab = null;
    }

    /**
     * 收到配置同步时，交给紧急线程池处理。
     *
     */
    public static class FriendTabConfigListener implements SocialConfigManager.SyncReceiverListener {

        @Override
        public void onReceive(String key, String value) {
            // The reset runs on the urgent pool, so onReceive returns at once; this listener is passed
            // along with the key and value.
            ThreadExecutorUtil.acquireUrgentExecutor().execute(new FriendTabConfigResetTask(this, key, value));

        }
    }
}
