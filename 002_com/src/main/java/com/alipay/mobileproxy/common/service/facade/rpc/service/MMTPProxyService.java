/*
 * Declares one call that turns a ProxyRequestPB into a ProxyResponsePB; implementations supply all
 * behaviour.
 */
package com.alipay.mobileproxy.common.service.facade.rpc.service;

import com.alipay.mobileproxy.common.service.facade.rpc.model.ProxyRequestPB;
import com.alipay.mobileproxy.common.service.facade.rpc.model.ProxyResponsePB;

public abstract interface MMTPProxyService
{
  public abstract ProxyResponsePB proxyHttp(ProxyRequestPB request);
}
