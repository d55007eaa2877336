/*
 * Serializable request carrying an instId and a cardType, both null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class OfficialQueryByInstIdReq extends ToString
  implements Serializable
{
  public String instId;
  public String cardType;
}
