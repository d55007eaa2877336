package com.alipay.mobile.publicsvc.ppchat.proguard.service;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeMerchantDynamicsQueryRequest;

import java.util.List;

/**
 * 
 * <p>
 * 首页网络接口层服务
 * </p>
 */
public interface HomeRpcService {

	/**
	 * <p>
	 * 请求关注
	 * </p>
	 * 
	 * @param followRequest
	 * @param callback
	 */
	void requestFollow(TmLifeDoFollowRequest followRequest,
			final RpcCallback2 callback);

	/**
	 * <p>
	 * 请求取消关注
	 * </p>
	 * 
	 * @param unFollowRequest
	 * @param callback
	 */
	void requestUnFollow(TmLifeDoUnFollowRequest unFollowRequest,
			final RpcCallback2 callback);

	/**
	 * <p>
	 * 删除动态
	 * </p>
	 * 
	 * @param deleteRequest
	 * @param callback
	 */
	void requestDeleteDynamic(TmLifeDynamicsDeleteRequest deleteRequest,
			final RpcCallback2 callback);

	/**
	 * <p>
	 * 请求首页
	 * </p>
	 * 
	 * @param homeRequest
	 * @param isLoadCache
	 * @param callback
	 */
	void requestHomeInfo(TmLifeHomeRequest homeRequest, boolean isLoadCache,
			final RpcCallback2 callback);

	/**
	 * <p>
	 * 请求动态列表
	 * </p>
	 * 
	 * @param dynamicsRequest
	 * @param callback
	 */
	void requestDynamics(TmLifeMerchantDynamicsQueryRequest dynamicsRequest,
			final RpcCallback2 callback);

	/**
	 * <p>
	 * 保存Home数据
	 * </p>
	 * 
	 * @param homeInfo
	 * @param isCreate
	 *            是否create操作
	 * @return true保存成功,false保存失败
	 */
	boolean saveHomeInfo(TmLifeHomeResponse homeInfo, boolean isCreate);

	/**
	 * <p>
	 * 保存动态第一页记录
	 * </p>
	 * 
	 * @param msgList
	 * @param isPending
	 * @return true保存成功,false保存失败
	 */
	boolean saveFirstPageDynamics(List msgList, boolean isPending);

	/**
	 * <p>
	 * 查询未读数
	 * </p>
	 * 
	 * @param publicId
	 * @return 未读数
	 */
	int getUnreadCount(String publicId);

	/**
	 * <p>
	 * 返回动态列表缓存数据
	 * </p>
	 * 
	 * @param publicId
	 * @return 缓存的动态列表
	 */
	List getDynamicsCache(String publicId);

	/**
	 * <p>
	 * 从缓存读取首页数据
	 * </p>
	 * 
	 * @param publicId
	 * @return TmLifeHomeResponse
	 */
	TmLifeHomeResponse getHomeInfo(String publicId);

}
