/*
 * Base result that the template responses extend; it starts unsuccessful, with an empty resultCode
 * and message.
 */
package com.alipay.mobiletms.common.service.facade.model;

import java.io.Serializable;

public class MobiletmsResult extends ToString
  implements Serializable
{
  public String message;
  public String resultCode;
  public boolean success = false;

  public MobiletmsResult()
  {
    this.resultCode = "";
    this.message = "";
  }
}
