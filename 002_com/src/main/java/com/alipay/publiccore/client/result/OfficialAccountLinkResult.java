/*
 * Extends PublicResult with its own isSuccess flag, which defaults to false, and resultLink,
 * errMsg and officialAccountId strings.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class OfficialAccountLinkResult extends PublicResult
  implements Serializable
{
  public boolean isSuccess;
  public String resultLink;
  public String errMsg;
  public String officialAccountId;
}
