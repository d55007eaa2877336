/*
 * Serializable record of one payer's bill, with public fields and no logic. BillCreateResult and
 * OrderResultList hold lists of these, so fields added here travel in both replies.
 */
package com.alipay.mobileprod.biz.aapay.model;

import java.io.Serializable;

/**
 * userId                                              账单对应的支付人Id
 * userName                                            账单对应的支付人名称
 * userLogonId                                         账单对应的支付人登录账号
 * payAmount                                           账单对应的支付金额
 * orderNo                                             账单订单号
 * paySuccess                                          账单支付情况（是否已成功支付）     true：是	 false：否
 */
public class AAPayOrderInfo implements Serializable {

    public String userId;

    public String userName;

    public String userLogonId;

    public String payAmount;

    public String orderNo;

    public String avatarURL;

    /**
     * This is a primitive, so an order that never has it set reads as not paid.
     */
    public boolean paySuccess;

    public String errorMessage;
}
