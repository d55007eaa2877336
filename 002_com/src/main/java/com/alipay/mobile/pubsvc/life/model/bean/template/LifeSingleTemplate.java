/*
 * Single-item template holding an image, title, content text and schema parameter.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class LifeSingleTemplate extends AbstractHomeTemplate
{
  public String img;
  public String title;
  public String content;
  public String schemaParam;
}
