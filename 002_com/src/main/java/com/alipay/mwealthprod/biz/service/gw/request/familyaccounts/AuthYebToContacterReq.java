/*
 * Carries contactToUserId, the single target user id of this authorization request, and is
 * serializable.
 */
package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 余额宝授权
 */
public class AuthYebToContacterReq extends ToString implements Serializable {
    public String contactToUserId;

}
