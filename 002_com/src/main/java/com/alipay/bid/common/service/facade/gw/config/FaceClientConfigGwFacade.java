package com.alipay.bid.common.service.facade.gw.config;

import com.alipay.bid.common.service.facade.gw.config.model.ClientConfigGwRequest;
import com.alipay.bid.common.service.facade.gw.config.model.FaceClientConfigGwResult;

/**
 * Face client config.
 */
public interface FaceClientConfigGwFacade {
    FaceClientConfigGwResult getFaceClientConfig(ClientConfigGwRequest request);
}
