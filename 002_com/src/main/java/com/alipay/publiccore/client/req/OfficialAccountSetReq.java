/*
 * Serializable request identifying a user and a public account by userId, publicId and followType
 * strings.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class OfficialAccountSetReq extends ToString
  implements Serializable
{
  public String userId;
  public String publicId;
  public String followType;
}
