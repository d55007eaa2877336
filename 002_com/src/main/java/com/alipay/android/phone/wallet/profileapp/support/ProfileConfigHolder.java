/*
 * Keeps one eagerly created ProfileConfig, so its config value is read when this class loads.
 */
package com.alipay.android.phone.wallet.profileapp.support;

/**
 * 持有 profile 配置参数的单例。
 *
 */
public final class ProfileConfigHolder {

    public static ProfileConfig getInstance() {
        return instance;
    }
    
    private static ProfileConfig  instance = new ProfileConfig((byte) 0);
}
