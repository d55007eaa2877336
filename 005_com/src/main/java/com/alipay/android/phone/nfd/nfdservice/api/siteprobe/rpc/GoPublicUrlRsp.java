/*
 * Response carrying the shop's public WiFi URL alongside the base success, code and message
 * fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class GoPublicUrlRsp extends RpcBaseResult implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 门店公共 Wifi URL */
    public String             goPublicUrl;
}
