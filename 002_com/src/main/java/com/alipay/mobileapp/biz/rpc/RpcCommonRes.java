/*
 * Serializable response base with a memo string and an int resultStatus.
 */
package com.alipay.mobileapp.biz.rpc;

import java.io.Serializable;

public class RpcCommonRes
  implements Serializable
{
  public String memo;
  public int resultStatus;
}
