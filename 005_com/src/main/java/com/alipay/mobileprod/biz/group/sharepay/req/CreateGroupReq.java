/*
 * Request for SharepayService.createGroup carrying a serial, the invited users and a token, plus
 * the BaseReqVO fields.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

public class CreateGroupReq extends BaseReqVO implements Serializable {
    public String serial;
    public List<String> inviteUsers;
    public String token;
}
