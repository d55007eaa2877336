/*
 * Returns one FeedViewItem, the feed entry to display, together with the status inherited from
 * CommonResult.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result.question;

import com.alipay.secuprod.biz.service.gw.community.model.FeedViewItem;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class AddQuestionResult extends CommonResult implements Serializable{
    /** 描述：返回的动态项 */
    public FeedViewItem feedViewItem;

}
