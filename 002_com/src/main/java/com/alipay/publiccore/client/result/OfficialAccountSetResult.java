/*
 * Extends PublicResult with setting and share info objects, a raw thirdPartyAccountInfos list, and
 * buttonName and buttonUrl strings. All of these start null, the list included.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialAccountSetInfo;
import com.alipay.publiccore.client.model.OfficialAccountShareInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountSetResult extends PublicResult
  implements Serializable
{
  public OfficialAccountSetInfo officialAccountSetInfo;
  public List thirdPartyAccountInfos;
  public String buttonName;
  public String buttonUrl;
  public OfficialAccountShareInfo officialAccountShareInfo;
}
