/*
 * Request that names a single feed by id for its detail view.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class FeedDetailViewReqVO extends BaseReqVO implements Serializable {

    public String feedId;
}
