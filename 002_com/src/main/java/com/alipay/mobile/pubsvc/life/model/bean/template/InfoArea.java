/*
 * Carries the action, logo, name and type of an info block; the no-argument constructor only logs
 * a debug line and leaves all four fields null.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alipay.mobile.common.utils.LogCatUtil;

public class InfoArea
{
  private static final String TAG = "PP_InfoArea";
  public String action;
  public String logo;
  public String name;
  public String type;

  public InfoArea()
  {
    LogCatUtil.debug("PP_InfoArea", "InfoArea()");
  }

  public InfoArea(String paramAction, String paramLogo, String paramName, String paramType)
  {
    this.action = paramAction;
    this.logo = paramLogo;
    this.name = paramName;
    this.type = paramType;
  }
}
