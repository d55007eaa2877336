/*
 * Describes one group of search results: a list of Hit items plus counts, paging, links, template
 * data and tracing strings. It is Serializable with public mutable fields.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GroupRecord extends ToString
  implements Serializable
{
  /**
   * count and totalCount are separate ints; nothing here keeps them consistent with hits.size() or
   * hasMore.
   */
  public int count;
  public String debugTrace;
  public String dtLogMonitor;
  public String error;
  public Map<String, String> ext;
  public String groupId;
  public String groupName;
  public boolean hasMore;
  public List<Hit> hits;
  public String key;
  public String moreLinkName;
  public String moreLinkUrl;
  public String queryTips;
  public String rewriteQuery;
  public String templateId;
  public String templateJson;
  public int totalCount;
  public String traceInfo;
}
