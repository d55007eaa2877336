package com.alipay.android.phone.businesscommon.settings;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the new-message notify settings app under app id 20000722, the native id that
 * MessageSwitcherAdvice switches to. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(NotifySettingApp.class, "20000722");
    }
}
