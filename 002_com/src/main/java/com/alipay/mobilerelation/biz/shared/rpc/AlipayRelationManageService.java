/*
 * Service interface for changing friend relations: batch and single friend requests, answering a
 * request, friend settings, blacklisting, remark names and contact upload. Each method takes one
 * request object. Most return a plain BaseResult, but addFriendRequest and handleRelation return
 * HandleRelaionResult with the friend's updated details, and upload returns AddressUploadResult.
 */
package com.alipay.mobilerelation.biz.shared.rpc;

import com.alipay.mobilerelation.biz.shared.req.AddFriendBatchReq;
import com.alipay.mobilerelation.biz.shared.req.AddFriendReq;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.req.SetBlackedReq;
import com.alipay.mobilerelation.biz.shared.req.SetConfigReq;
import com.alipay.mobilerelation.biz.shared.req.SetRemarkNameReq;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.protobuf.request.UploadMobileContact;
import com.alipay.mobilerelation.rpc.protobuf.result.AddressUploadResult;

/**
 * 好友关系管理服务接口
 *
 */
public interface AlipayRelationManageService {

	/**
	 * 批量添加好友
	 * @param addFriendBatchParam
	 * @return
	 */
	public BaseResult batchAddFriendRequest(AddFriendBatchReq addFriendBatchParam);
	
	/**
	 * 申请添加好友
	 * @param addFriendParams
	 * @return
	 */
	public HandleRelaionResult addFriendRequest(AddFriendReq addFriendParams); 
	
	/**
	 * 是否同意好友请求
	 * @param historyParam
	 * @return
	 */
	public HandleRelaionResult handleRelation(HandleRelationReq historyParam);
	
	/**
	 * 好友设置
	 * @param setConfigParam
	 * @return
	 */
	public BaseResult setFriendConfig(SetConfigReq setConfigParam);
	
	/**
	 * 设置黑名单
	 * @param setBlackedParam
	 * @return
	 */
	public BaseResult setBlacked(SetBlackedReq setBlackedParam);
	
	/**
	 * Takes the protobuf UploadMobileContact request and returns AddressUploadResult from the
	 * rpc.protobuf packages, rather than using the req and resp models.
	 */
	public AddressUploadResult upload(UploadMobileContact uploadParam);

	/**
	 * 设置备注名
	 * @param setRemarkNameParam
	 * @return
	 */
	BaseResult setRemarkName(SetRemarkNameReq setRemarkNameParam);

}
