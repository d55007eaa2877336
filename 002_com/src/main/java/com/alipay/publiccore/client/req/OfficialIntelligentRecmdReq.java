/*
 * Serializable request holding a sourceTag and a publicId field that is a list of strings, null
 * until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class OfficialIntelligentRecmdReq extends ToString
  implements Serializable
{
  public List<String> publicId;
  public String sourceTag;
}
