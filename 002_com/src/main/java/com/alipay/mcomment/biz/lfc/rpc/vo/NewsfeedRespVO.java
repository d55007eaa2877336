/*
 * Sync upstream response that also carries a feed card.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.FeedCard;

import java.io.Serializable;

public class NewsfeedRespVO extends SyncUpStreamRespVO implements Serializable {

    public FeedCard         feedCard;
}
