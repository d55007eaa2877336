/*
 * Serializable request that names only one target user, by identifier.
 */
package com.alipay.mobilerelation.core.model.req;

import java.io.Serializable;

public class NonAccountCommonReq extends CommonReq implements Serializable {

    public String             targetUserId;
}
