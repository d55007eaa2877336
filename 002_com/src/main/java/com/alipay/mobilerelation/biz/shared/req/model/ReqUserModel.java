/*
 * Serializable request model with two public string fields, an account and a target user id, each
 * null until set.
 */
package com.alipay.mobilerelation.biz.shared.req.model;

import com.alipay.mobilerelation.core.model.config.ToString;

import java.io.Serializable;

public class ReqUserModel extends ToString implements Serializable {

    public String alipayAccount;

    public String  targetUserId;
}
