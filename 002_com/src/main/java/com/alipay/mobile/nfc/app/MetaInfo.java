package com.alipay.mobile.nfc.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the NFC app to the framework under its app id NfcApp.NFC_APP_ID (20000071).
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription nfcApp = new ApplicationDescription();
        nfcApp.setName("NfcApp");
        nfcApp.setClassName(NfcApp.class.getName());
        nfcApp.setAppId(NfcApp.NFC_APP_ID);
        addApplication(nfcApp);
    }
}
