package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items;

/**
 * The image server's config: enableCalcScaleSize 1 has a picture cut to its asked size by a region
 * crop anchored at the top centre instead of the falcon cut; 0 (the default) keeps the falcon cut.
 */
public class DjangoConf {
    public int enableCalcScaleSize = 0;
}
