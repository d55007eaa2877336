/*
 * Wraps a single fund code as a serializable request.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;

public class FundCodeRequest
implements Serializable {
    public String fundCode;
}
