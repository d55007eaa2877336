package com.alipay.android.phone.messageboxstatic;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the message box app under 20000235, the id that this bundle's friend item uri
 * (MsgboxStaticConstants.FRIEND_ITEM_URI) and the home feeds start. The bundle config must name
 * this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(MsgboxStaticApp.class, "20000235");
    }
}
