/*
 * Serializable request with an operationType, a sourceTag and a typed list of deletedOfficial
 * strings; the list starts null.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class OfficialDeleteRecmdReq extends ToString
  implements Serializable
{
  public String operationType;
  public String sourceTag;
  public List<String> deletedOfficial;
}
