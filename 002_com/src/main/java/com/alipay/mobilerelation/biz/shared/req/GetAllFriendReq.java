/*
 * Friend-list request carrying two long version numbers on top of CommonReq's fields; both start
 * at 0.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;

public class GetAllFriendReq extends CommonReq implements Serializable{
    public long extVersion;
    public long version;
}
