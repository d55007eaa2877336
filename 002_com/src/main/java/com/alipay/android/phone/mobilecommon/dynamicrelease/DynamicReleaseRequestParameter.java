/*
 * Supplies the DynamicResourceParam that a dynamic-release request is built with.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;

/**
 * 请求参数注入接口
 */
public interface DynamicReleaseRequestParameter {
	public DynamicResourceParam getRequestParam();
}
