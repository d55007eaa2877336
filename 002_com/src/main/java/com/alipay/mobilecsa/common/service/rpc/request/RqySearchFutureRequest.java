/*
 * Extends DynamicBaseRequest with catId, radius and period as strings, plus a raw extendInfo Map
 * that, unlike RqyQueryRequest's, starts null.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicBaseRequest;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求参数
 */
public class RqySearchFutureRequest extends DynamicBaseRequest implements Serializable {

	public String catId;
	public String radius;
	public String period;
	public Map extendInfo;

}
