/*
 * One bill recipient: a user id and a payment amount as a string.
 */
package com.alipay.mobileprod.biz.group.lotpay.rep;

import java.io.Serializable;

/**
 * lotpay payee user
 */
public class Payee implements Serializable{
    public String userId;
    public String payAmount;
}
