/*
 * RPC contract with a single call that takes a CheckInfoPB and answers with a
 * ContentSecurityResultPB.
 */
package com.alipay.ssdataprod.common.service.facade.mini;

import com.alipay.ssdataprod.common.service.facade.domain.CheckInfoPB;
import com.alipay.ssdataprod.common.service.facade.domain.ContentSecurityResultPB;

public abstract interface MiniContentCheckRpcService
{
  public abstract ContentSecurityResultPB checkContent(CheckInfoPB checkInfo);
}
