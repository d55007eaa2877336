/*
 * Response carrying a route configuration value, with status and message inherited from the core
 * base response; the fixed serialVersionUID keeps serialized objects readable after this class is
 * recompiled.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * APP网关路由配置返回
 * 
 *
 */
public class APPRouteResp extends BaseRespVO implements Serializable{

	private static final long serialVersionUID = 7854054521203603138L;
	/**
	 * 路由配置值
	 */
	public String configValue;

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}
}
