/*
 * Request for SharepayService.joinGroup carrying the target group id, a serial, the inviter and a
 * token.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class JoinGroupReq extends BaseReqVO implements Serializable {
    public String groupId;
    public String serial;
    public String inviter;
    public String token;
}
