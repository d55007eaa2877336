/*
 * Declares one remote call that looks up invitation cash data by a user id string.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.response.InvitationMoneyQueryResponse;

/** 
 * 查询用户邀请现金红包的接口
 */
public interface InvitationMoneyQueryRpcService {

	public InvitationMoneyQueryResponse queryInvitationMoney(String userId);
}
