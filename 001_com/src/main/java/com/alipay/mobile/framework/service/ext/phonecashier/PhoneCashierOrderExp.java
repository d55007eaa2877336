package com.alipay.mobile.framework.service.ext.phonecashier;

import java.util.Map;

/**
 * A cashier order that also carries the caller's app environment (for example version, appid
 * "alipay" and system "android"), as the scan and goods payments send it.
 */
public class PhoneCashierOrderExp extends PhoneCashierOrder {
    private static final long serialVersionUID = 1L;

    private Map<String, String> appenv;

    private boolean displayPayResult;

    public Map<String, String> getAppenv() {
        return appenv;
    }

    public void setAppenv(Map<String, String> appenv) {
        this.appenv = appenv;
    }

    public void setDisplayPayResult(boolean displayPayResult) {
        this.displayPayResult = displayPayResult;
    }
}
