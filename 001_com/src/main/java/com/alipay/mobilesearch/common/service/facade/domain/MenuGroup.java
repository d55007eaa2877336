/*
 * Groups a named, styled list of MenuInfo entries under a code.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;
import java.util.List;

public class MenuGroup extends ToString
  implements Serializable
{
  public String code;
  public List<MenuInfo> menuInfos;
  public String name;
  public String style;
}
