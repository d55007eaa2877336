package com.alipay.android.phone.businesscommon.clean;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the clean app under app id 20000775, the id that the low-storage dialog's clear-space
 * button starts. The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(CleanApp.class, "20000775");
    }
}
