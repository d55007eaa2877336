/*
 * Keeps a bound remote interface in static fields of QihooGuardService, setting it on connect and
 * clearing it on disconnect.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qihoo360.contacts.service.ITxlUiService;

// 用于查询手机通讯录界面接口的连接服务
class TxlUiServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Wraps the raw binder as the interface proxy.
        QihooGuardService.txlUiService = ITxlUiService.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clears both fields so a null check shows the binding is gone.
        QihooGuardService.txlUiService = null;
        QihooGuardService.txlUiConnection = null;
    }

}
