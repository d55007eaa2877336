package com.alipay.mobile.nebula;

/**
 * XML resource ids. h5_bugme_setting is entry 0 and h5_dev_h5app_setting is entry 1.
 */
public final class R$xml {
    public static final int h5_dev_h5app_setting = 1275396097;
    public static final int h5_bugme_setting = 1275396096;
}
