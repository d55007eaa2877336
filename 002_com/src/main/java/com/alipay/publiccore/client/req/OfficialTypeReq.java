/*
 * Serializable request with a single officialType string, null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class OfficialTypeReq extends ToString
  implements Serializable
{
  public String officialType;
}
