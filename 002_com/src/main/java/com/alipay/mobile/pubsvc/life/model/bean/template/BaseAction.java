/*
 * Adds widgetType to the action bean; the subclasses shown set it to one of the three TYPE_
 * strings.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class BaseAction extends AbstractHomeTemplate.ActionBean
{
  public static final String TYPE_COMMENT = "comment";
  public static final String TYPE_PRAISE = "praise";
  public static final String TYPE_DEFAULT = "default";
  public String widgetType;
}
