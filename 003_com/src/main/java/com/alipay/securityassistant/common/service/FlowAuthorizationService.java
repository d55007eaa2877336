/*
 * Declares the abstract service contract for a flow authorization request: callers pass a scene
 * code, business, flow and system identifiers, an expiry and extra key-value parameters, and get
 * the outcome through the callback rather than a return value.
 */
package com.alipay.securityassistant.common.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.securityassistant.common.service.facade.flow.OnResultCallback;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthRequestPB;

import java.util.Map;

/**
 * @Description: flow auth service
 */
public abstract class FlowAuthorizationService extends ExternalService {
    public static final String SCENE_CODE_REPORT = "COMMON_FLOW";

    /**
     * Unboxes the request message's Long default, so this value is 0.
     */
    public static final long DEFAULT_EXPIRE_TIME = FlowAuthRequestPB.DEFAULT_EXPIRETIME;

    public abstract void request(String sceneCode,
                                 String bizId,
                                 String flowId,
                                 String systemName,
                                 long expireTime,
                                 Map<String, String> bizParams,
                                 OnResultCallback callback);
}
