package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * The wallet's own behaviour: tunnel switch, long link and background link are all supported.
 */
public class DefaultAppDifference implements AppDifference {

    @Override
    public boolean isTunnelSwitchSupported() {
        return true;
    }

    @Override
    public boolean isLongLinkSupported() {
        return true;
    }

    @Override
    public boolean isBackgroundLinkSupported() {
        return true;
    }

    @Override
    public String getPackageName() {
        return AppEnum.WALLET.getPackageName();
    }

    @Override
    public String getAppName() {
        return AppEnum.WALLET.getAppName();
    }
}
