/*
 * Serializable request base holding one public string field, longonId.
 */
package com.alipay.mobileapp.biz.rpc;

import java.io.Serializable;

public class RpcCommonReq
  implements Serializable
{
  public String longonId;
}
