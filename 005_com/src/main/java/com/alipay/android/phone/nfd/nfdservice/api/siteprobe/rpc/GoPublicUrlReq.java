/*
 * Request wrapping a single shop ID, used by queryGoPublicUrl to look up that shop's public WiFi
 * URL.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class GoPublicUrlReq extends ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 门店 ID */
    public String             shopId;
}
