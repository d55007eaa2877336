/*
 * Mutable holder of a success flag and error text, starting as false and empty.
 */
package com.alipay.asset.common;

import android.content.Context;

public class ValidateResult
{
  public boolean bRet;
  public String strErr;

  ValidateResult(Context paramContext)
  {
    this.bRet = false;
    this.strErr = "";
  }
}
