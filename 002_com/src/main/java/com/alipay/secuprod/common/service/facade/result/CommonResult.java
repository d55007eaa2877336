/*
 * Serializable plain result bean holding code, description and view text, an extra map and a
 * success flag.
 */
package com.alipay.secuprod.common.service.facade.result;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class CommonResult extends ToString
  implements Serializable
{
  public String resultCode;
  public String resultDesc;
  public String resultView;
  /**
   * Starts true, so a new result reads as successful.
   */
  public boolean success = true;
  public Map externalData;
}
