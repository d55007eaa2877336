/*
 * Single image-and-text template: image, title, description and schema parameter.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

public class LifeSingleImageTextTemplate extends AbstractHomeTemplate
{

  public String img;
  public String title;
  public String desc;
  public String schemaParam;
}
