package com.alipay.bis.common.service.facade.gw.zim;

/**
 * Dispatch of an identity verification, protobuf form. The RPC interceptor of the biometric
 * calls knows it by its class.
 */
public interface ZimDispatchPbGwFacade {
}
