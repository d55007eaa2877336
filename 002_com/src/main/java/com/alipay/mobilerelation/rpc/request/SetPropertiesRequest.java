/*
 * Serializable request carrying one key and one value, both public strings.
 */
package com.alipay.mobilerelation.rpc.request;

import java.io.Serializable;

public class SetPropertiesRequest
  implements Serializable
{
  public String key;
  public String value;
}
