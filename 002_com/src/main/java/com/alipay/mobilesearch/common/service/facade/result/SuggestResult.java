/*
 * Holds a suggestion response: query, ids, bucket id and a raw list of suggests, over BaseResult's
 * fields.
 */
package com.alipay.mobilesearch.common.service.facade.result;

import com.alipay.mobilesearch.common.service.facade.domain.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SuggestResult
  extends BaseResult
  implements Serializable
{
  public String bucketId;
  public String query;
  public String searchId;
  public String sessionId;
  public List suggests;
}
