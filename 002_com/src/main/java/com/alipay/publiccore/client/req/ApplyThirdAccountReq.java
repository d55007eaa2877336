/*
 * Serializable request carrying a publicId and a userId, both null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class ApplyThirdAccountReq extends ToString
  implements Serializable
{
  public String publicId;
  public String userId;
}
