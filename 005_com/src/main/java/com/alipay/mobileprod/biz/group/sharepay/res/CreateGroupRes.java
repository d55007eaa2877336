/*
 * Reply from SharepayService.createGroup, adding a groupId string to the BaseRespVO fields.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class CreateGroupRes extends BaseRespVO implements Serializable {
    public String groupId;
}
