package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.DjangoConf;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.ImageProcessorConf;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.LiveConf;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.TTSConf;

/**
 * The common config of the multimedia services, one field a config item.
 */
public class CommonConfigItem {
    public TTSConf ttsConf = new TTSConf();
    public LiveConf liveConf = new LiveConf();
    public DjangoConf djangoConf = new DjangoConf();
    public ImageProcessorConf imageProcessorConf = new ImageProcessorConf();
    /** 1: a smart cut keeps the region at the cutter's start point (crop mode 5). */
    public int fixSmartCropMode = 1;
}
