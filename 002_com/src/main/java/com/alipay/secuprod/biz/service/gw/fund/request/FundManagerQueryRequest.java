/*
 * Looks up a manager by id with a type code that defaults to 3.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;

public class FundManagerQueryRequest
implements Serializable {
    public int type = 3;
    public String managerId;
}
