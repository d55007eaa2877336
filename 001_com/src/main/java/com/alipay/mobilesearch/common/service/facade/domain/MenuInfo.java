/*
 * Describes one menu entry. It may nest further entries through subMenuInfos, forming a tree of
 * any depth.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MenuInfo extends TopNCompare
  implements Serializable
{
  public String code;
  public Map<String, String> config;
  public int count;
  public String dname;
  public List<String> icons;
  public boolean isSelected;
  public String name;
  /**
   * order is an Integer and so may be null, unlike the int count.
   */
  public Integer order;
  public String style;
  public List<MenuInfo> subMenuInfos;
}
