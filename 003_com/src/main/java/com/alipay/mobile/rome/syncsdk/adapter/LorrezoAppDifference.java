package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * The KB package: the wallet's link behaviour under the KB names.
 */
public final class LorrezoAppDifference extends DefaultAppDifference {

    @Override
    public String getPackageName() {
        return AppEnum.KB.getPackageName();
    }

    @Override
    public String getAppName() {
        return AppEnum.KB.getAppName();
    }
}
