/*
 * Extends PagingReq with syncBizType, clientVersion, channelPackage and terminal strings. The
 * publicIds list starts empty rather than null.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.request.PagingReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficialHomeReq extends PagingReq
  implements Serializable
{
  public String syncBizType;
  public List<String> publicIds = new ArrayList();
  public String clientVersion;
  public String channelPackage;
  public String terminal;
}
