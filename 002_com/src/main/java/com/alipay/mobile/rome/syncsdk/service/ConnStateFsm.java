package com.alipay.mobile.rome.syncsdk.service;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * 连接状态机: where the link the sync SDK keeps itself stands, from no connection through the
 * device bound on the server to the user bound as well.
 */
public final class ConnStateFsm {

    public enum State {
        INIT,
        CONNECTING,
        CONNECTED,
        DEVICE_BINDED,
        USER_BINDED
    }

    private volatile State currState = State.INIT;

    public final State getCurrState() {
        return currState;
    }

    public final void toState(State state) {
        LogUtils.d("ConnStateFsm", "toState: [ " + currState + " -> " + state + " ]");
        currState = state;
    }
}
