/*
 * Extends PagingResult with a raw officialRecommendInfos list that starts empty rather than null.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfficialRecommendListResult extends PagingResult
  implements Serializable
{
  public List officialRecommendInfos = new ArrayList();
}
