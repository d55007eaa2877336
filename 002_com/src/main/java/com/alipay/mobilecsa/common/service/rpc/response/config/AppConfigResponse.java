/*
 * Carries an untyped list of configuration items and a lastModified long alongside the base RPC
 * response fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response.config;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class AppConfigResponse extends BaseRpcResponse implements Serializable
{
public long lastModified;
  public List configItemList;

  
  public AppConfigResponse()
  {
  }
}
