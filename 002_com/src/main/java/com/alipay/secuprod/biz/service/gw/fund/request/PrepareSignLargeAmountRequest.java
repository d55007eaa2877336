/*
 * Collects the inputs for preparing a large amount signing: business type code, card type, instId,
 * signId and the needShuMiRegisterContract flag, false unless set.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class PrepareSignLargeAmountRequest
extends ToString
implements Serializable {
    public String bizTypeCode;
    public String cardType;
    public String instId;
    public boolean needShuMiRegisterContract;
    public String signId;
}
