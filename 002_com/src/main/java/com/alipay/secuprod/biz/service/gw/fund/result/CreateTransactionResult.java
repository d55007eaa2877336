/*
 * Returns the identifiers produced when a fund transaction is created: a transaction id and an
 * order id.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class CreateTransactionResult extends CommonResult implements
		Serializable {
    public String transcationId;
    public String orderId;

}
