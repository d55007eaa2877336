/*
 * Serializable request for one publicId and followType. extArgs starts null, unlike in FollowReq,
 * so check it before adding entries.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class OfficialAccountReq extends ToString
  implements Serializable
{
  public String publicId;
  public String followType;
  public Map extArgs;
}
