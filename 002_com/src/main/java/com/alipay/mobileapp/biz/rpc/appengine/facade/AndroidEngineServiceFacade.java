/*
 * Single RPC operation that exchanges an engine version for engine update data.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

public abstract interface AndroidEngineServiceFacade
{
  public abstract AndroidEngineRes syncAndroidAppEngine(AndroidEngineReq request);
}
