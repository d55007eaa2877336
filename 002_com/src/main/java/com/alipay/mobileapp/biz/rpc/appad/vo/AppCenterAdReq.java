/*
 * Serializable ad request that carries only an integer ad location.
 */
package com.alipay.mobileapp.biz.rpc.appad.vo;

import java.io.Serializable;

public class AppCenterAdReq
  implements Serializable
{
  public int adLocation;
}
