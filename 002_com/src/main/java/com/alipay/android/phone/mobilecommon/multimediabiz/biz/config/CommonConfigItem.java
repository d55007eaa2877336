package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.LiveConf;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.TTSConf;

/**
 * The common config of the multimedia services, one field a config item.
 */
public class CommonConfigItem {
    public TTSConf ttsConf = new TTSConf();
    public LiveConf liveConf = new LiveConf();
}
