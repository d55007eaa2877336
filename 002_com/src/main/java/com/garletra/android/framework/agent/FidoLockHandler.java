package com.garletra.android.framework.agent;

import android.os.Handler;
import android.os.Message;

class FidoLockHandler extends Handler {
    final Fido fido;

    FidoLockHandler(Fido fido) {
        super();
        this.fido = fido;
    }

    @Override
    public void handleMessage(Message message) {
        synchronized (fido.mLock) {
            fido.mLock.notify();
        }
    }
}
