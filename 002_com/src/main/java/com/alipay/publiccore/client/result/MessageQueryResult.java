/*
 * Extends PublicResult with one string field, pl, null until set.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class MessageQueryResult extends PublicResult
  implements Serializable
{
  public String pl;
}
