package com.alipay.mobile.socialcommonsdk.api.util;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;

public class ConfigUtil {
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
