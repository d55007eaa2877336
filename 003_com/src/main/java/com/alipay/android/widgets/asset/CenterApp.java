/*
 * Opens PersonalCenterActivity_ when created: onCreate calls dispatch, which starts an explicit
 * Intent through the micro-application context. The other lifecycle hooks do nothing, so a restart
 * opens nothing.
 */
package com.alipay.android.widgets.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.widgets.asset.activity.PersonalCenterActivity_;
import com.alipay.mobile.framework.app.ActivityApplication;

public class CenterApp extends ActivityApplication
{
  private void dispatch()
  {
    Context context = getMicroApplicationContext().getApplicationContext().getApplicationContext();
    Intent intent = new Intent();
    // CLEAR_TOP finishes activities above an existing target instance instead of stacking a second
    // copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setClass(context, PersonalCenterActivity_.class);
    getMicroApplicationContext().startActivity(this, intent);
  }

  public String getEntryClassName()
  {
    return null;
  }

  protected void onCreate(Bundle bundle)
  {
    dispatch();
  }

  protected void onDestroy(Bundle bundle)
  {
  }

  protected void onRestart(Bundle bundle)
  {
  }

  protected void onStart()
  {
  }

  protected void onStop()
  {
  }
}
