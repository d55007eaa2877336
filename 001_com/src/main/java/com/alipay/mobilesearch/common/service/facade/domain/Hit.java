/*
 * Describes a single search hit with display text, icon, action fields, template data and several
 * extension maps. Nested feature and promotion lists hold other domain types.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Hit extends ToString
  implements Serializable
{
  public List<String> actIcons;
  public String actionParam;
  public String actionType;
  public String bizId;
  public String debugDocTrace;
  public String desc;
  public Map<String, String> ext;
  public List<FeatureInfo> featureInfos;
  public String icon;
  public String name;
  /**
   * objExt and tempExt hold arbitrary Object values, which must themselves be Serializable for the
   * whole hit to serialize.
   */
  public Map<String, Object> objExt;
  public List<String> pluginInfos;
  public List<PromotionInfo> promotionInfos;
  public Map<String, Object> tempExt;
  public String templateId;
  public String templateJson;
}
