/*
 * Extends PagingReq with an officialType string and a recommend flag that defaults to false.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;

public class MoreOfficialListReq extends PagingReq
  implements Serializable
{
  public String officialType;
  public boolean recommend;
}
