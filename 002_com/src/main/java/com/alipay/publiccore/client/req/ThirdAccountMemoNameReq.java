/*
 * Serializable request pairing an agreementId with a memoName, both null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class ThirdAccountMemoNameReq extends ToString
  implements Serializable
{
  public String agreementId;
  public String memoName;
}
