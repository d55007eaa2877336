/*
 * Declares two template calls and gives no implementation here.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.rpc.pb.Request;
import com.alipay.mobiletms.common.service.facade.rpc.pb.Response;

public abstract interface TemplateRpcService
{
  public abstract TemplateRes queryTemplate(TemplateReq paramTemplateReq);

  /**
   * Uses the pb Request and Response types instead of TemplateReq and TemplateRes.
   */
  public abstract Response querySyncTpls(Request paramRequest);
}
