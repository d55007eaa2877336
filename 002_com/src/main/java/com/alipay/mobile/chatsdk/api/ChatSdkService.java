/*
 * Abstract external service that hands out ChatApiFacade instances keyed by app id and user id. It
 * also registers or removes MsgEventListener callbacks per app id. registerChatApi binds a
 * ChatEventListener when the facade is created, unRegisterChatApi takes that facade back, and both
 * unregister methods report a boolean result.
 */
package com.alipay.mobile.chatsdk.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class ChatSdkService extends ExternalService {

	/**
	 * 获取该用户的chatApi
	 * @return ChatApiFacade
	 */
	public abstract ChatApiFacade getChatApi(String appId, String userId);
	
	/**
	 * 注册chatApi
	 * @return ChatApiFacade
	 */
	public abstract ChatApiFacade registerChatApi(String appId,
			String userId, ChatApiFacade.ChatEventListener platformEventListener);

	/**
	 * 注销chatApi
	 */
	public abstract boolean unRegisterChatApi(String appId, String userId,
			ChatApiFacade chatApi);
	
	/**
	 * 注册MSG回调
	 */
	public abstract void registerChatEventListener(String appId,
			MsgEventListener msgEventListener);

	/**
	 * 关闭MSG回调
	 */
	public abstract boolean unRegisterChatEventListener(String appId,
			MsgEventListener msgEventListener);

}
