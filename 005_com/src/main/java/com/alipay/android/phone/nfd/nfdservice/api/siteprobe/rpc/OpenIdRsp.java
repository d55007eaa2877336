/*
 * Response adding one openId string to the base result fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;

public class OpenIdRsp extends RpcBaseResult implements Serializable {

    //后台返回的openId
    public String openId;
}
