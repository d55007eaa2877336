/*
 * Declares an abstract framework service for starting a flow authorization request, whose outcome
 * arrives through the supplied OnResultCallback rather than a return value.
 */
package com.alipay.securityassistant.common.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.securityassistant.common.service.facade.flow.OnResultCallback;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthRequestPB;

import java.util.Map;

public abstract class FlowAuthorizationService extends ExternalService {

	public static final String SCENE_CODE_REPORT = "COMMON_FLOW";

	/**
	 * Unboxes the request message's Long default, so this is 0.
	 */
	public static final long DEFAULT_EXPIRE_TIME = FlowAuthRequestPB.DEFAULT_EXPIRETIME;

	public abstract void request(String sceneCode, String bizCode, String productCode, String envData, long fallbackTime,
			Map extData, OnResultCallback resultCallback);
}
