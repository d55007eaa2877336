/*
 * Maps each supported package name to an app name string; a lookup by package falls back to
 * WALLET.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

import android.text.TextUtils;

/**
 * 枚举不同app
 * 
 */
public enum AppEnum {
    WALLET("com.eg.android.AlipayGphone", "ALIPAY_WALLET"),
    HK("hk.alipay.wallet", "WALLET_HK"),
    HKRC("hk.alipay.walletrc", "WALLET_HK"),
    JB("com.belrovia.wealth", "ALI_JN_APP"),
    JBRC("com.belrovia.wealthrc", "ALI_JN_APP"),
    KB("com.taobao.mobile.dipei", "LORREZO_CLIENT");

    private String packageName;
    private String appName;

    private AppEnum(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    /**
     * Scans values() in order with TextUtils.equals, so an unknown or null package returns WALLET
     * rather than null.
     */
    public static AppEnum getAppEnum(String packageName) {
        for (AppEnum e : AppEnum.values()) {
            if (TextUtils.equals(packageName, e.getPackageName())) {
                return e;
            }
        }
        return WALLET;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
