/*
 * One template record of nine strings; only publishVersion starts as an empty string, and the rest
 * start null.
 */
package com.alipay.mobiletms.common.service.facade.rpc;

import com.alipay.mobiletms.common.service.facade.model.ToString;

import java.io.Serializable;

public class Template extends ToString
  implements Serializable
{
  public String tplId;
  public String tplVersion;
  public String publishVersion = "";
  public String tag;
  public String data;
  public String dataObserver;
  public String html;
  public String format;
  public String time;
}
