/*
 * Event value holding an action code and the code of the parent stage whose in-memory apps
 * changed.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

public class MemoryAppsChangeNotify
{
  public static final int ACTION_MEMORY_APPS_CHANGE = 1;
  private int action = 1;
  private String parentStageCode;

  public MemoryAppsChangeNotify(int action, String parentStageCode)
  {
    this.action = action;
    this.parentStageCode = parentStageCode;
  }

  public String getParentStageCode()
  {
    return this.parentStageCode;
  }

}
