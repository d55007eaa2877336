package com.alipay.mobilerelation.common.service.facade.result;

import java.io.Serializable;
import java.util.List;

/**
 * Adds three user id lists to the base result's success flag, code and description.
 */
public class CheckRelationShipMultiResult extends BaseResult
  implements Serializable
{
  public List blockMeFriendIds;
  public List singleSideFriendIds;
  public List tureFriendIds;
}
