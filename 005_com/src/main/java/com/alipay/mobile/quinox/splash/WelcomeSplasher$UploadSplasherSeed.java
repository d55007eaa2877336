/*
 * Background thread that logs one page-open behaviour event for the chosen splash, with the
 * splash's space object id as its first parameter. It does nothing when the splash or its space
 * object info is null, and swallows any logging error.
 */
package com.alipay.mobile.quinox.splash;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

class UploadSplasherSeed extends Thread
{
  SplashGetter.Splasher mApp = null;

  UploadSplasherSeed(SplashGetter.Splasher app)
  {
    this.mApp = app;
  }

  public void run()
  {
    super.run();

    if ((this.mApp == null) || (this.mApp.getSpaceObjectInfo() == null)) {
      return;
    }

    try
    {
      Behavor behavor = new Behavor();
      behavor.setSeedID("startPage");
      behavor.setUserCaseID("UC-FFC-150108-03");
      behavor.setParam1(this.mApp.getSpaceObjectInfo().objectId);
      behavor.setParam3("STARTPAGE");
      LoggerFactory.getBehavorLogger().openPage(behavor);
    } catch (Throwable e) {
    }
  }
}
