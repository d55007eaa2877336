/*
 * Carries one search response as public fields on top of BaseResult's, marked Serializable so the
 * whole object can go through Java serialization.
 */
package com.alipay.mobilesearch.common.service.facade.result;

import com.alipay.mobilesearch.common.service.facade.domain.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchResult
  extends BaseResult
  implements Serializable
{
  public String bucketId;
  public String context;
  public String dtLogMonitor;
  /**
   * Raw lists: the element type of each record or menu group is not fixed here.
   */
  public List groupRecords;
  public List menuGroups;
  public String query;
  public String requestId;
  public String searchId;
  public String searchParams;
  public String sessionId;
  public String sort;
  public String tab;
}
