/*
 * Looks up pay channels by a single signId string.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class PayChannelQueryRequest
extends ToString
implements Serializable {
    public String signId;
}
