package com.alipay.mobile.common.transportext.biz.appevent;

import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.AmnetManagerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Tells the network link manager of the app's events (the app going to the back or the front, the
 * user logging in) and asks it for the state of the link for the sync layer.
 */
public class AmnetEventNotify {
    private static final String TAG = "AmnetEventNotify";

    /**
     * How long onSyncGetConnState waits for the manager's answer.
     */
    private static final long CONN_STATE_WAIT_MS = 1000;

    private static void notifyAmnet(String event, Map params) {
        try {
            AmnetManagerFactory.getAmnetManager().notifyEvent(event, params);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "notify " + event + " error", e);
        }
    }

    public static void onAppLeave() {
        notifyAmnet("appLeave", new HashMap<String, String>());
    }

    public static void onAppResume() {
        notifyAmnet("appResume", new HashMap<String, String>());
    }

    public static void setUserInfo(String userId, String extInfo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("extInfo", extInfo);
        notifyAmnet("userInfo", params);
    }

    /**
     * The user info with the sync init (3001) packet to send along, or null for none.
     */
    public static void setUserInfo(String userId, String sessionId, byte[] data3001) {
        Map params = new HashMap();
        params.put("userId", userId);
        params.put("sessionId", sessionId);
        if (data3001 != null) {
            params.put("data3001", data3001);
        }
        notifyAmnet("userInfo", params);
    }

    /**
     * The sync channel's init info (device and version state) changed.
     */
    public static void onSyncInitInfoChanged(Map initInfo) {
        notifyAmnet("syncInitInfo", initInfo == null ? new HashMap() : initInfo);
    }

    /**
     * The link's state code (0 broken, 1 linking, 2 connected, 3 handshaking, 4 established,
     * 5 shutting); -1 when the manager does not answer in time or fails.
     */
    public static int onSyncGetConnState() {
        final int[] state = {-1};
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            AmnetManagerFactory.getAmnetManager().askConnState(new AskConnStateCallback() {
                @Override
                public void callback(int connState) {
                    state[0] = connState;
                    latch.countDown();
                }
            });
            if (!latch.await(CONN_STATE_WAIT_MS, TimeUnit.MILLISECONDS)) {
                LoggerFactory.getTraceLogger().warn(TAG, "onSyncGetConnState: no answer");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "onSyncGetConnState error", e);
        }
        LoggerFactory.getTraceLogger().info(TAG, "onSyncGetConnState: " + state[0]);
        return state[0];
    }
}
