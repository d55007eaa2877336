/*
 * Serializable request carrying a single loginId string, null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class UserAccountReq extends ToString
  implements Serializable
{
  public String loginId;
}
