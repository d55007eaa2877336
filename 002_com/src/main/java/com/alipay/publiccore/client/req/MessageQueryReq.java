/*
 * Serializable request naming one message by userId, publicId and msgId, all null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class MessageQueryReq extends ToString
  implements Serializable
{
  public String userId;
  public String publicId;
  public String msgId;
}
