/*
 * Request for gateway route configuration, carrying the client's current config version as a
 * string.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * APP网关路由配置
 *
 */
public class APPRouteReq extends BaseReqVO implements Serializable{
	
	public String configVersion;
}
