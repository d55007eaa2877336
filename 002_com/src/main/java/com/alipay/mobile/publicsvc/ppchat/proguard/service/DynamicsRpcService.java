package com.alipay.mobile.publicsvc.ppchat.proguard.service;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeUserDynamicsQueryRequest;

import java.util.List;

/**
 * 
 * <p>
 * 用户动态网络接口层服务
 * </p>
 */
public interface DynamicsRpcService {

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
	 * 获取用户动态信息
	 * </p>
	 * 
	 * @param request
	 * @param msgCache
	 * @param showProgress
	 * @param callback
	 */
	void requestUserDynamics(TmLifeUserDynamicsQueryRequest request,
			boolean msgCache, boolean showProgress, final RpcCallback2 callback);

	/**
	 * <p>
	 * 保存动态数据
	 * </p>
	 * 
	 * @param dynamicsList
	 */
	boolean saveDynamics(List dynamicsList);

	/**
	 * <p>
	 * 加载缓存的动态数据
	 * </p>
	 * 
	 * @return list
	 */
	List loadCachedList();

	/**
	 * <p>
	 * 加载动态数据
	 * </p>
	 * 
	 * @return list
	 */
	List loadDynamicsList();

}
