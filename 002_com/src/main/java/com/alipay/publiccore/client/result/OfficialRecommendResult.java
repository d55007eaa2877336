/*
 * Extends PublicResult with one recommendUrl string, null until set.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class OfficialRecommendResult extends PublicResult
  implements Serializable
{
  public String recommendUrl;
}
