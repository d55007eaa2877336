/*
 * Asks for a token for a fund and an int operation type, which is 0 unless set.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class TokenGetRequest
extends ToString
implements Serializable {
    public String fundCode;
    public int operationType;
}
