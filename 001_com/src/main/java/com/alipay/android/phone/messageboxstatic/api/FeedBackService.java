/*
 * Declares an abstract external service contract over FeedBack records: one call saves a batch of
 * them and reports success as a boolean, the other returns the uncommitted ones.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.model.FeedBack;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class FeedBackService
  extends ExternalService
{
  public FeedBackService()
  {
    // never true; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public abstract boolean createOrUpdate(List<FeedBack> feedBacks);
  
  public abstract List<FeedBack> queryUnCommits();
}
