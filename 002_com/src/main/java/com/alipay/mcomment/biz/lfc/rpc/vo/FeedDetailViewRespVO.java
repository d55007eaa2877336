/*
 * Response holding one feed's detail object plus a free-form relation type string.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.NewsfeedDetailInfo;

import java.io.Serializable;

public class FeedDetailViewRespVO extends BaseRespVO implements Serializable {

    public NewsfeedDetailInfo newsfeed;

    public String relationType;

}
