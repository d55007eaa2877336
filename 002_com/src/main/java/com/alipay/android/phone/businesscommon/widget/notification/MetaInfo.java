package com.alipay.android.phone.businesscommon.widget.notification;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the notification bar settings app under app id 20000774, the native app that the
 * settings screen's third stage lists ("userConfig3") and starts from its row. The bundle config
 * must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(NotificationsApp.class, "20000774");
    }
}
