/*
 * Android ServiceConnection that publishes the bound contacts UI service into static fields of
 * QihooGuardService. On connect it wraps the binder in the ITxlUiService interface; on disconnect
 * it clears both that interface and the stored connection.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qihoo360.contacts.service.ITxlUiService;

final class TxlServiceConnection
  implements ServiceConnection
{
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    QihooGuardService.txlUiService = ITxlUiService.Stub.asInterface(binder);
  }

  public final void onServiceDisconnected(ComponentName name)
  {
    QihooGuardService.txlUiService = null;
    QihooGuardService.txlUiConnection = null;
  }
}
