package com.alipay.mobile.onsitepay.payer;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the barcode payer apps to the framework under their APP_ID constants (20000056, 20000992).
 * The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription payerApp = new ApplicationDescription();
        payerApp.setName("BarcodePayerApp");
        payerApp.setClassName(BarcodePayerApp.class.getName());
        payerApp.setAppId(BarcodePayerApp.APP_ID);
        addApplication(payerApp);

        ApplicationDescription payerFragmentApp = new ApplicationDescription();
        payerFragmentApp.setName("BarcodePayerFragmentApp");
        payerFragmentApp.setClassName(BarcodePayerFragmentApp.class.getName());
        payerFragmentApp.setAppId(BarcodePayerFragmentApp.APP_ID);
        addApplication(payerFragmentApp);
    }
}
