/*
 * Request for SharepayService.usableLines; its only own field is the group id.
 */
package com.alipay.mobileprod.biz.group.sharepay.req;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class UsableLinesReq extends BaseReqVO implements Serializable {
    public String groupId;
}
