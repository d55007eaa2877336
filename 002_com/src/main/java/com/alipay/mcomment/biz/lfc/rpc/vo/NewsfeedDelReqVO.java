/*
 * Delete request that names a feed by a client feed id and a newsfeed id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class NewsfeedDelReqVO extends BaseReqVO implements Serializable {

	public String clientFeedId ;
	public String newsfeedId;
}
