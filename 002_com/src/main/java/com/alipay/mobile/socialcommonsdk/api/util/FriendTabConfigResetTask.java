/*
 * Runnable that logs the key and value it was built with, resets the new-friend-tab configuration
 * through ConfigUtil, and then sends a change notification for the recent_session_config entry of
 * contactsdb through DataSetNotificationService.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

final class FriendTabConfigResetTask implements Runnable {
    final ConfigUtil.FriendTabConfigListener listener;
    final String key;
    final String value;

    FriendTabConfigResetTask(ConfigUtil.FriendTabConfigListener listener, String key, String value) {
        this.listener = listener;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SocialLogger.info("cm", "SOCIAL_NEW_FRIENDTAB_V2 更新 key = " + key + " value = " + value);
        // The reset runs before the notification, so anything reacting to the change already sees
        // the reset configuration.
        ConfigUtil.resetNewFriendTabConfig();
        DataSetNotificationService dataSetNotificationService = (DataSetNotificationService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(DataSetNotificationService.class.getName());
        // The service is looked up again on each run rather than kept in a field.
        dataSetNotificationService.notifyChange("contactsdb",
                "recent_session_config", null, null, 1, null);
    }
}
