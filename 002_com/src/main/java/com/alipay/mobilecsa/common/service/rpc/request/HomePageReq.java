/*
 * Builds on DynamicBaseRequest rather than BaseRpcRequest. needCard is set to false explicitly,
 * and historyCity is a raw Map whose key and value types are unchecked.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicBaseRequest;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求参数
 */
public class HomePageReq extends DynamicBaseRequest implements Serializable {

	public boolean needCard = false;
	public String currentCity;
	public String network;
	public Map historyCity;
	public String dynamicName;
	public String pageName;
}
