/*
 * Template descriptor like Template, but it adds templateName and platform and drops html and
 * format; every field starts null.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.model.ToString;

import java.io.Serializable;

public class TemplateDimension extends ToString
  implements Serializable
{
  public String templateName;
  public String tplId;
  public String platform;
  public String tplVersion;
  public String publishVersion;
  public String tag;
  public String data;
  public String dataObserver;
  public String time;
}
