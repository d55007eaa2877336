/*
 * Relation-handling request on SimpleCommonReq. Its flag-like fields showRealName,
 * notShareMyMoments and hideFriendMoments are Strings, not booleans.
 */
package com.alipay.mobilerelation.biz.shared.req;

import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;

import java.io.Serializable;

public class HandleRelationReq extends SimpleCommonReq implements Serializable{
    public String source;
    public String sourceBizType;
    public String bizType;
    public String showRealName;
    public String fRemarkName;
    public String notShareMyMoments;
    public String hideFriendMoments;
}
