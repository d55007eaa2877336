/*
 * Serializable follow request. acceptMsg defaults to false, and extArgs starts as an empty raw
 * HashMap, so entries can be added without a null check.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FollowReq extends ToString
  implements Serializable
{
  public String followType;
  public String followObjectId;
  public String sourceId;
  public boolean acceptMsg;
  public String pushSwitch;
  public Map extArgs = new HashMap();
}
