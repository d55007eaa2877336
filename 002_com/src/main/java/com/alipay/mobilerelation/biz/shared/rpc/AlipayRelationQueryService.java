/*
 * Service interface for querying friend relations: the full friend list, one or several friend
 * profiles, the caller's own profile, contact search and the blacklist. Some queries come in two
 * forms, one on the plain Serializable req and resp models and one on protobuf types from the
 * rpc.protobuf or rpc.pb packages. getMyProfile and getBlackList take no request object at all.
 */
package com.alipay.mobilerelation.biz.shared.rpc;

import com.alipay.mobilerelation.biz.shared.req.GetAllFriendReq;
import com.alipay.mobilerelation.biz.shared.req.MultiFriendsReq;
import com.alipay.mobilerelation.biz.shared.req.SearchContactReq;
import com.alipay.mobilerelation.biz.shared.resp.AllFriendsResult;
import com.alipay.mobilerelation.biz.shared.resp.GetBlackListResult;
import com.alipay.mobilerelation.biz.shared.resp.GetMyProfileResult;
import com.alipay.mobilerelation.biz.shared.resp.MultiFriendsResult;
import com.alipay.mobilerelation.biz.shared.resp.SearchContactV2Result;
import com.alipay.mobilerelation.biz.shared.resp.SingleQueryResult;
import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleMultiResult;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

/**
 * 好友关系查询服务接口
 *
 */
public interface AlipayRelationQueryService {

	/**
	 * 获取所有好友
	 * @param getAllFriendParam
	 * @return
	 */
	public AllFriendsResult getAllFriends(GetAllFriendReq getAllFriendParam);
	
	/**
	 * Overload of getAllFriends told apart only by its rpc.pb request type. Its result class
	 * shares the simple name AllFriendsResult, so both types are written fully qualified.
	 */
	public com.alipay.mobilerelation.biz.shared.rpc.pb.AllFriendsResult getAllFriends(com.alipay.mobilerelation.biz.shared.rpc.pb.GetAllFriendReq getAllFriendParam);
	
	/**
	 * 获取单条好友关系
	 * @param simpleCommonParam
	 * @return
	 */
	public SingleQueryResult getProfile(SimpleCommonReq simpleCommonParam);
	
	/**
	 * 获取自己的简单信息
	 * @return
	 */
	public GetMyProfileResult getMyProfile();
	
	/**
	 * 获取多条好友关系
	 * @param multiFrirendsParam
	 * @return
	 */
	public MultiFriendsResult getMultiContacts(MultiFriendsReq multiFrirendsParam);
	
	/**
	 * 根据好友的userid获取详细的profile信息
	 * @param simpleCommonParam
	 * @return
	 */
	public SimpleProfileResult getSimpleProfile(SimpleProfileReq simpleCommonParam);
	
	/**
	 * Multi-contact query on the protobuf SimpleMultiReq and SimpleMultiResult types, beside
	 * getMultiContacts on the plain models.
	 */
	public SimpleMultiResult getSimpleMultiContacts(SimpleMultiReq multiFrirendsParam);
	
	/**
	 * 搜索
	 * @param searchContactParam
	 * @return
	 */
	public SearchContactV2Result searchContactV2(SearchContactReq searchContactParam);
	
	/**
	 * 查询黑名单列表
	 * @return
	 */
	public GetBlackListResult getBlackList();
	
}
