/*
 * Serializable shop record pairing a shop ID and name with the SSID entries that belong to that
 * shop.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺信息。
 * 
 */
public class ShopVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 店铺ID */
    public String             id;

    /** 店铺名 */
    public String             name;

    /**
     * Each SsidVO here in turn lists its own devices.
     */
    public List<SsidVO>       ssids;

}
