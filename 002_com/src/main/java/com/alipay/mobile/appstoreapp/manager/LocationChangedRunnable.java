/*
 * Task that resets refresh times for the current market stage. run asks
 * LocationChangedReceiver.getAdapterService for the receiver's adapter service, reads its market
 * stage into a one-element array and passes that array to AppManageService.cleanRefreshTime.
 */
package com.alipay.mobile.appstoreapp.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class LocationChangedRunnable
  implements Runnable
{
  final Intent intent;
  final AppManageService service;
  final LocationChangedReceiver receiver;

  LocationChangedRunnable(LocationChangedReceiver paramLocationChangedReceiver, Intent paramIntent, AppManageService paramAppManageService)
  {
    this.receiver = paramLocationChangedReceiver;
    this.intent = paramIntent;
    this.service = paramAppManageService;
  }

  public final void run()
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = LocationChangedReceiver.getAdapterService(this.receiver).getMarketStage();
    // The intent only feeds a debug log of its country extra; a null intent or an empty country
    // still reaches cleanRefreshTime.
    if ((this.intent != null) && (!TextUtils.isEmpty(this.intent.getStringExtra("country"))))
      LogCatLog.d("LocationChangedReceiver", "LocationChangedReceiver receiver: country=" + this.intent.getStringExtra("country"));
    this.service.cleanRefreshTime(arrayOfString);
  }
}
