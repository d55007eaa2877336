package com.alipay.mobilerelation.common.service.facade.result;

import java.io.Serializable;

/**
 * Base result plus one isFriend flag, which is false unless set.
 */
public class CheckRelationShipResult extends BaseResult
  implements Serializable
{
  public boolean isFriend = false;
}
