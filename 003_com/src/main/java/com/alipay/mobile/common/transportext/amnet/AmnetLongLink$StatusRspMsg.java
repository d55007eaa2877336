/*
 * Mutable timing record for one status request: msRsp stays at -1 until a reply stores the elapsed
 * milliseconds measured from tmRes.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$StatusRspMsg
{
  public long msRsp;
  public long msCfg;
  public boolean timeout;
  public long tmRes = 0L;

  AmnetLongLink$StatusRspMsg()
  {
    this.msRsp = -1L;
    this.msCfg = 0L;
    this.timeout = false;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
