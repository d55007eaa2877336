/*
 * Plain text template whose only added field is content.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class LifeTextTemplate extends AbstractHomeTemplate
{
  public String content;
}
