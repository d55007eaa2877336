package com.alipay.android.phone.businesscommon.settings;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the new-message notify settings app under app id 20000722, the native id that
 * MessageSwitcherAdvice switches to. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription notifySettingApp = new ApplicationDescription();
        notifySettingApp.setName("NotifySettingApp");
        notifySettingApp.setClassName(NotifySettingApp.class.getName());
        notifySettingApp.setAppId("20000722");
        addApplication(notifySettingApp);
    }
}
