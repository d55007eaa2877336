package com.alipay.pushsdk.amnetproxy;

import com.alipay.pushsdk.amnetproxy.foreign.OutEventNotifyServiceImpl;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.amnet.AmnetAdapter;
import com.alipay.pushsdk.push.tasks.ConnectTask;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * Follows NotificationService's states (1 created, 2 bound, 3 bound again, 4 unbound, 5 destroyed):
 * while the main process is bound, amnet is told it is there; when it binds and amnet is not
 * connected, push connects over amnet.
 */
public class AmnetNotifServiceStateListener implements Observer {
    private static AmnetNotifServiceStateListener instance;

    private PushManager pushManager;
    private volatile boolean bindedMainProc = false;

    public static synchronized AmnetNotifServiceStateListener getInstance() {
        if (instance == null) {
            instance = new AmnetNotifServiceStateListener();
        }
        return instance;
    }

    public void setPushManager(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    public boolean isBindedMainProc() {
        return bindedMainProc;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof Integer)) {
            return;
        }
        int state = ((Integer) data).intValue();
        LogUtil.d("AmnetNotifServiceStateListener state=" + state);
        if (state == 2 || state == 3) {
            bindedMainProc = true;
            if (PushConnectConfig.getInstance().useAmnet) {
                OutEventNotifyServiceImpl.getInstance().notifyMainProcExistStateChanged(1);
                if (pushManager != null && !AmnetAdapter.isAmnetConnected()) {
                    pushManager.connect(ConnectTask.CST_AMNET_NS_STATE);
                }
            }
        } else if (state == 4 || state == 5) {
            bindedMainProc = false;
            if (PushConnectConfig.getInstance().useAmnet) {
                OutEventNotifyServiceImpl.getInstance().notifyMainProcExistStateChanged(0);
            }
        }
    }
}
