package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

/**
 * Config item of one native (.so) library, held by SoConfigs.
 */
public class SoItem extends BaseConfig {
}
