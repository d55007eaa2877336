/*
 * The long link of the sync SDK, carried over the network link manager: it keeps the link's state
 * and its listener, brings the link up through the manager, and sends the data written to it
 * through the sync adapter's amnet service.
 */
package com.alipay.mobile.common.transportext.biz.spdy.longlink;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alipay.mobile.common.amnet.api.AmnetEnvHelper;
import com.alipay.mobile.common.amnet.api.AmnetListenerAdpter;
import com.alipay.mobile.common.amnet.api.AmnetManager;
import com.alipay.mobile.common.amnet.api.AmnetResult;
import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.pushsdk.util.AmnetManagerFactory;

public class LongLinkTransportManager {

    private static final String TAG = "LongLinkTransportManager";

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    private static final LongLinkTransportManager sInstance = new LongLinkTransportManager();

    private volatile ISpdyCallBack callBack;

    private volatile int state = STATE_DISCONNECTED;

    /** Set by asynConnect, cleared by disconnect: the link comes back by itself only while wanted. */
    private volatile boolean wanted;

    private boolean listening;

    /** Follows the state codes the network link reports: 2 and 4 are up, the others down. */
    private final AmnetListenerAdpter stateListener = new AmnetListenerAdpter() {
        @Override
        public void change(int stateCode) {
            if (wanted) {
                onLinkState(stateCode);
            }
        }
    };

    public static LongLinkTransportManager getInstance() {
        return sInstance;
    }

    /**
     * Asks the network link for its state and, when it is not up, activates it; the answer comes
     * back to the listener as onConnected or onDisconnected.
     */
    public void asynConnect() {
        wanted = true;
        if (state != STATE_DISCONNECTED) {
            return;
        }
        setState(STATE_CONNECTING);
        final AmnetManager manager = AmnetManagerFactory.getAmnetManager();
        listen(manager);
        manager.askConnState(new AskConnStateCallback() {
            @Override
            public void callback(int linkState) {
                if (isUp(linkState)) {
                    onLinkState(linkState);
                    return;
                }
                manager.activateAmnet(new AmnetResult() {
                    @Override
                    public void notifyResult(boolean isContinue) {
                        if (!isContinue) {
                            LoggerFactory.getTraceLogger().warn(TAG, "asynConnect: the link was not activated");
                            setState(STATE_DISCONNECTED);
                            return;
                        }
                        manager.askConnState(new AskConnStateCallback() {
                            @Override
                            public void callback(int activatedState) {
                                onLinkState(activatedState);
                            }
                        });
                    }
                });
            }
        });
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    /**
     * Lets the link go for the sync SDK; the network link itself stays for its other users.
     */
    public void disconnect() {
        wanted = false;
        setState(STATE_DISCONNECTED);
    }

    /**
     * A lost network takes the link down; a network back brings it up again if it is wanted.
     */
    public void notifyNetworkConnectivity(Context context, Intent intent) {
        if (context != null && AmnetEnvHelper.getAppContext() == null) {
            AmnetEnvHelper.setAppContext(context);
        }
        boolean noNetwork = intent != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noNetwork) {
            setState(STATE_DISCONNECTED);
        } else if (wanted && state == STATE_DISCONNECTED) {
            asynConnect();
        }
    }

    /**
     * The listener of the link's state; the data the link brings in reaches the sync SDK through
     * the network link's sync data listener.
     */
    public void register(ISpdyCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Posts the data on the sync channel; answers its length, or -1 when the link is down.
     */
    public int writeData(byte[] buffer) {
        if (buffer == null || state != STATE_CONNECTED) {
            return -1;
        }
        AmnetAdapterService.getInstance().sendDataToSpanner(buffer, null);
        return buffer.length;
    }

    private synchronized void listen(AmnetManager manager) {
        if (!listening) {
            manager.addGeneraEventListener(stateListener);
            listening = true;
        }
    }

    private static boolean isUp(int linkState) {
        return linkState == 2 || linkState == 4;
    }

    /** An answer that comes after disconnect leaves the link down. */
    private void onLinkState(int linkState) {
        setState(wanted && isUp(linkState) ? STATE_CONNECTED : STATE_DISCONNECTED);
    }

    private void setState(int newState) {
        int old;
        synchronized (this) {
            old = state;
            state = newState;
        }
        ISpdyCallBack listener = callBack;
        if (old == newState || listener == null) {
            return;
        }
        if (newState == STATE_CONNECTED) {
            listener.onConnected();
        } else if (newState == STATE_CONNECTING) {
            listener.onConnecting();
        } else {
            listener.onDisconnected();
        }
    }
}
