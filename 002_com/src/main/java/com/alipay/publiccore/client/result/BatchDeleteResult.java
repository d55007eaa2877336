/*
 * Extends PublicResult with a raw, untyped batchResult map, which starts null.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.Map;

public class BatchDeleteResult extends PublicResult
  implements Serializable
{
  public Map batchResult;
}
