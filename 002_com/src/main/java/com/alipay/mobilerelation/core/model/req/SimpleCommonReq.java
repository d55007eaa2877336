/*
 * Serializable request that names a target user by both identifier and account.
 */
package com.alipay.mobilerelation.core.model.req;

import java.io.Serializable;

public class SimpleCommonReq extends CommonReq implements Serializable {

    public String             targetUserId;

    public String             alipayAccount;

}
