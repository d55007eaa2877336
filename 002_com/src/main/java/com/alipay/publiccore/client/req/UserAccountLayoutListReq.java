/*
 * Serializable wrapper around one raw, untyped list, userAccountLayoutReqList, which starts null.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class UserAccountLayoutListReq extends ToString
  implements Serializable
{
  public List userAccountLayoutReqList;
}
