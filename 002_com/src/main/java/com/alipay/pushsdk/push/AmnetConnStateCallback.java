/*
 * Reacts to the answer to a connection-state query. A state of -1 clears the manager's waiting
 * flag and restarts the connection, at once on the first activation or else after a delay on a
 * separate thread.
 */
package com.alipay.pushsdk.push;

import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;
import com.alipay.pushsdk.util.log.LogUtil;

final class AmnetConnStateCallback implements AskConnStateCallback{

    final PushManager manager;
    
    AmnetConnStateCallback(PushManager manager) {
        this.manager = manager;
    }

    public final void callback(int currentState) {
        boolean isShouldActiviteAmnet = false;
        // Only -1 leads to any action; every other state leaves the manager untouched, including
        // its waiting flag.
        if (currentState == -1) {
            isShouldActiviteAmnet = true;
        }
        // 返回一次true之后，置FALSE
        boolean isImmeDiately = AmnetAdapter.isFirstActivite;
        
        LogUtil.d("reconnect thread ask amnet state is:" + currentState + " and isShouldActiviteAmnet:"
                + isShouldActiviteAmnet + " isImmeDiately:" + isImmeDiately);
        if (isShouldActiviteAmnet) {
            manager.waitingForAmnetState = false;
            if (isImmeDiately) {
                manager.restartAmnet("cst_rai");
                AmnetAdapter.isFirstActivite = false;
            } else {
                // Runs before the thread starts, so it always precedes that thread's call to
                // PushManager.getRestartDelay().
                PushManager.prepareDelayedRestart();
                // 开启线程sleep之后重连
                new Thread(new DelayedAmnetRestart(manager)).start();
            }
        }
    }
}
