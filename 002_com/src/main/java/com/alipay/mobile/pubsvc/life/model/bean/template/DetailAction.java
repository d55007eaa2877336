/*
 * Default-widget action with a name and a target action; the no-argument constructor leaves both
 * null.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class DetailAction extends BaseAction
{
  public String name;
  public String action;

  public DetailAction()
  {
    this(null, null);
  }

  public DetailAction(String paramName, String paramAction)
  {
    this.action = paramAction;
    this.name = paramName;
    this.widgetType = "default";
  }
}
