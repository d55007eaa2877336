package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * The HK wallet (HK and HKRC packages): the wallet's link behaviour under the HK names.
 */
public final class HkAppDifference extends DefaultAppDifference {

    @Override
    public String getPackageName() {
        return AppEnum.HK.getPackageName();
    }

    @Override
    public String getAppName() {
        return AppEnum.HK.getAppName();
    }
}
