/*
 * Holds the icon, title, type and URL of one linked service.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class LinkTag
{
  public String serviceIcon;
  public String serviceTitle;
  public String serviceType;
  public String serviceUrl;
}
