package com.alipay.mobile.liteprocess.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The main process's end of the lite processes' IPC: a lite process binds here (IpcCallClient)
 * and gets the binder of IpcCallServer, which also hands out the messenger of IpcMsgServer.
 */
public class IpcService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return IpcCallServer.getBinder();
    }
}
