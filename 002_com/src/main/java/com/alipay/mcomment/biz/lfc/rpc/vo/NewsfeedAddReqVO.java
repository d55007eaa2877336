/*
 * Request that wraps the brief form of a newsfeed to be added.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.NewsfeedBriefInfo;

import java.io.Serializable;

public class NewsfeedAddReqVO extends BaseReqVO implements Serializable {

    public NewsfeedBriefInfo newsfeed;
}
