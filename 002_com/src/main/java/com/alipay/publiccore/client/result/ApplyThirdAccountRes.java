/*
 * Extends PublicResult with a single uri string, null until set.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class ApplyThirdAccountRes extends PublicResult
  implements Serializable
{
  public String uri;
}
