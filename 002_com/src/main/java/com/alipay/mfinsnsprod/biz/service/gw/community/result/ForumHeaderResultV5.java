/*
 * Returns one ForumHeadInfoV5 header object with the status inherited from CommonResult, through a
 * public field with no accessors.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result;

import com.alipay.mfinsnsprod.biz.service.gw.community.model.forum.ForumHeadInfoV5;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class ForumHeaderResultV5 extends CommonResult implements Serializable{
    /**描述：基金吧头图信息*/
    public ForumHeadInfoV5 forumHeadInfoV5;
}
