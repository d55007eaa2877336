/*
 * Extends PublicResult with publicName, publicId and thirdPartyNo strings, plus a hasRecommend
 * flag that defaults to false.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class OfficialSmartRecommendResult extends PublicResult
  implements Serializable
{
  public String publicName;
  public String publicId;
  public String thirdPartyNo;
  public boolean hasRecommend;
}
