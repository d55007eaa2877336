/*
 * Extends PublicResult with one DynamicConfig field, null until the producer sets it.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.DynamicConfig;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class DynamicConfigRes extends PublicResult
  implements Serializable
{
  public DynamicConfig dynamicConfig;
}
