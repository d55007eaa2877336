/*
 * Declares a single call that maps one FlowAuthRequestPB to a FlowAuthResultPB, returned directly
 * instead of through a callback.
 */
package com.alipay.securityassistant.common.service.facade.flow;

import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthRequestPB;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthResultPB;

public abstract interface FlowAuthorizeService
{
  public abstract FlowAuthResultPB authorizePB(FlowAuthRequestPB request);
}
