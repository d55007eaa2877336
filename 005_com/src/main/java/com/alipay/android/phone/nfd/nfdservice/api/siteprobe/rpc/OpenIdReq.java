/*
 * Request carrying only an app key, sent by queryOpenId.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.common.ToString;

import java.io.Serializable;

public class OpenIdReq extends ToString implements Serializable {
    public String appKey;
}
