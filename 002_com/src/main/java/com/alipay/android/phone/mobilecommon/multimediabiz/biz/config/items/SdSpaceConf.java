/*
 * Config item that holds a string whitelist for SD space checks; it stays null until assigned.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

public class SdSpaceConf extends BaseConfig {
    public String[] sdSpaceCheckWhiteList = null;

    @Override
    public void updateTime() {
        super.updateTime();
    }
}
