/*
 * Wakes one thread waiting on the Fido object's mLock whenever any message arrives, holding the
 * lock as notify requires.
 */
package com.garletra.android.framework.agent;

import android.os.Handler;
import android.os.Message;

class FidoReconnectedHandler extends Handler {
    final Fido fido;

    FidoReconnectedHandler(Fido fido) {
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
