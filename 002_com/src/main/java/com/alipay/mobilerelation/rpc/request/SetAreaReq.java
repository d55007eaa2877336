package com.alipay.mobilerelation.rpc.request;

import java.io.Serializable;

/**
 * Plain Serializable form of the same three fields; all are null by default.
 */
public class SetAreaReq
  implements Serializable
{
  public String country;
  public String province;
  public String area;
}
