package com.alipay.mobile.publicsvc.ppchat.proguard.service;

import com.alipay.publiccore.client.tmlife.request.TmLifeQuerySettingsRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

/**
 * 
 * <p>
 * Settings网络接口层服务
 * </p>
 */
public interface SettingsRpcService {

	/**
	 * <p>
	 * 请求Settings信息
	 * </p>
	 * 
	 * @param queryRequest
	 * @param isLoadCache
	 * @param callback
	 */
	void requestSettings(TmLifeQuerySettingsRequest queryRequest,
			boolean isLoadCache, final RpcCallback2 callback);

	/**
	 * <p>
	 * 请求Settings信息
	 * </p>
	 * 
	 * @param publicId
	 * @param callback
	 */
	void requestSettingsById(String publicId, final RpcCallback2 callback);

	/**
	 * <p>
	 * 保存Settings数据
	 * </p>
	 * 
	 * @param settings
	 * @param create
	 *            是否create操作
	 * @return true保存成功,false保存失败
	 */
	boolean saveSettings(TmLifeQuerySettingsResponse settings, boolean create);

	/**
	 * <p>
	 * 获取settings缓存
	 * </p>
	 * 
	 * @param publicId
	 * @return TmLifeQuerySettingsResponse
	 */
	TmLifeQuerySettingsResponse getSettings(String publicId);
}
