/*
 * Declares an RPC facade whose one method sends a BindTaobaoReq and returns a BindTaobaoRes under
 * the operation type named in its annotation.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.vo;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;

public abstract interface TaobaoBindFacade
{
  /**
   * Interface fields are implicitly static and final, so this runs once when the interface is
   * initialized.
   */
  Class sInjector = begin$sInjector();

  // Always yields String.class; the other branch only keeps a reference to ClassVerifier
  static Class begin$sInjector()
  {
    Class c;
    if (Boolean.TRUE)
    {
      c = String.class;
    }
    else
    {
      c = ClassVerifier.class;
    }
    return c;
  }

  @OperationType("alipay.client.bindTaobaoAccount")
  public abstract BindTaobaoRes alipayAccountBinding(BindTaobaoReq paramBindTaobaoReq);
}
