/*
 * Declares an abstract external service with two no-argument triggers for overdue handling, one on
 * message info and one on read messages.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class OverdueService
  extends ExternalService
{
  public OverdueService()
  {
    // never true; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public abstract void triggerMsgInfoOverdue();
  
  public abstract void triggerReadMsgOverdue();
}
