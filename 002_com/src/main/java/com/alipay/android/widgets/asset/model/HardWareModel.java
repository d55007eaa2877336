package com.alipay.android.widgets.asset.model;

/**
 * Plain record pairing a device string with an integer maxVersion.
 */
public class HardWareModel {
    public String   device;
    public int	  maxVersion;
}
