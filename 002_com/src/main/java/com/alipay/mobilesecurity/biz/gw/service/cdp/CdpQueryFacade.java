/*
 * Declares one query call taking a CdpQueryRequest and returning a CdpQueryResult.
 */
package com.alipay.mobilesecurity.biz.gw.service.cdp;

import com.alipay.mobilesecurity.core.model.cdp.CdpQueryRequest;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryResult;

public abstract interface CdpQueryFacade
{
  public abstract CdpQueryResult query(CdpQueryRequest paramCdpQueryRequest);
}
