/*
 * Serializable request carrying only a version string, null until set.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class LocalAppListReq extends ToString
  implements Serializable
{
  public String version;
}
