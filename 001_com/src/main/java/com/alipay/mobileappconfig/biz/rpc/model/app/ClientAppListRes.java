/*
 * Holds a client app list response: stage views, a status code that starts at 0, a message and a
 * locale.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.biz.rpc.model.stage.ClientStageView;

import java.util.List;

public class ClientAppListRes {
	
	public List<ClientStageView> stageList;
	
	/**
	 * 应用列表的系统状态
	 */
	public int resultCode = 0;
	
	/**
	 * 应用列表的相关提示信息
	 */
	public String resultMsg;
	/**
	 * 本地化语言信息
	 */
	public String locale;
}
