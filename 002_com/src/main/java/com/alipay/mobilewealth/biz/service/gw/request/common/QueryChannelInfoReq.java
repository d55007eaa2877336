/*
 * Serializable request with a single signing id string and no other state or behaviour.
 */
package com.alipay.mobilewealth.biz.service.gw.request.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class QueryChannelInfoReq extends ToString implements Serializable {
    //签约标识
    public String signId;
}
