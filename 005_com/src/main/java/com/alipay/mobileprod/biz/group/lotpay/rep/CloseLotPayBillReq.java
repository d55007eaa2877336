/*
 * Adds an orderId to the base fields so that one bill can be named.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;

public class CloseLotPayBillReq extends BaseReq implements Serializable{

    public String orderId;
}
