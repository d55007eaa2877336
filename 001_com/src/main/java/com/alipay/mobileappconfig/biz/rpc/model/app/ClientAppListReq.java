package com.alipay.mobileappconfig.biz.rpc.model.app;

import java.util.List;

/**
 * 客户端查询应用信息但在客户端缓存了阶段信息的时候的服务端请求参数
 * 
 *
 */
public class ClientAppListReq {
	
	/**
	 * 客户端当前支持的阶段ID列表
	 */
	public List<String> stageList;
	/**
	 * 客户端当前缓存的应用列表
	 */
	public List<ClientAppVersion> appUpgradeList;
	/**
	 * 客户端当前所在的地址信息
	 */
	public String position;
	/**
	 * 客户端平台信息
	 */
	public String platform;
	/**
	 * 客户端所在的国家
	 */
	public String country;
	/**
	 * 客户端所在的省
	 */
	public String province;
	/**
	 * 客户端所在的市
	 */
	public String city;
	/**
	 * 是否预加载的应用列表
	 */
	public boolean pre=false;
	
  /**
   * 宽度
   */
  public int width=0;
}
