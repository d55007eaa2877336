/*
 * Mutable event value reporting that an app's red-point indicator changed, carrying an action
 * string, the affected App, and whether the point is now visible.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class RedPointStatusChangeNotify
{
  private String action;
  private App app;
  /**
   * The false default is always replaced by the constructor argument.
   */
  private boolean isRedPtVisible = false;

  public RedPointStatusChangeNotify(String paramString, App paramApp, boolean paramBoolean)
  {
    this.action = paramString;
    this.app = paramApp;
    this.isRedPtVisible = paramBoolean;
  }

  public String getAction()
  {
    return this.action;
  }

  public App getApp()
  {
    return this.app;
  }

  public boolean isRedPtVisible()
  {
    return this.isRedPtVisible;
  }

  public void setAction(String paramString)
  {
    this.action = paramString;
  }

  public void setApp(App paramApp)
  {
    this.app = paramApp;
  }

  public void setRedPtVisible(boolean paramBoolean)
  {
    this.isRedPtVisible = paramBoolean;
  }
}
