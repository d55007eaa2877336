/*
 * Request carrying a raw List of target users, so element types go unchecked.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.CommonReq;

import java.io.Serializable;
import java.util.List;

public class MultiFriendsReq extends CommonReq implements Serializable {
    public List targetUsers;
}
