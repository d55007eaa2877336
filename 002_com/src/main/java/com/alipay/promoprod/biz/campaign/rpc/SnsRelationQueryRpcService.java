/*
 * Declares one remote call that queries the relation of a given type between two user ids.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.response.SnsRelationQueryResp;

public interface SnsRelationQueryRpcService {

	public SnsRelationQueryResp querySnsRelation(String fromUserId, String toUserId, String relationType);
}
