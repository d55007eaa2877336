/*
 * Request for shop icons, sending shop IDs and signs as two lists; the response maps each shop ID
 * to an icon address.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 门店icon获取
 * 
 */
public class ShopIconsReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 门店ID */
    public List<String>       shopIds;

    /** 签名 */
    public List<String>       signs;

}
