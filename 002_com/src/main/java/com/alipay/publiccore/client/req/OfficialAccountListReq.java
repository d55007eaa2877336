/*
 * Extends PagingReq with three string fields, officialType, secondOfficialType and fuzzyName, each
 * null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;

public class OfficialAccountListReq extends PagingReq
  implements Serializable
{
  public String secondOfficialType;
  public String officialType;
  public String fuzzyName;
}
