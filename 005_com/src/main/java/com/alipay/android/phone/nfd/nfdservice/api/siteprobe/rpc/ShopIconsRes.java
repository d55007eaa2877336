/*
 * Response holding the shop icon map; Serializable comes through RpcBaseResult rather than being
 * declared here.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.util.Map;

public class ShopIconsRes extends RpcBaseResult {

    private static final long  serialVersionUID = 1L;

    /** 门店icon稿 key: 门店id；value: icon地址 */
    public Map<String, String> icons;

}
