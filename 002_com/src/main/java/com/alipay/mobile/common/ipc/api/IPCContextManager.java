package com.alipay.mobile.common.ipc.api;

/**
 * Holds the call manager of the link with the push service.
 */
public class IPCContextManager {
    private final IPCCallManager ipcCallManager = new IPCCallManager();

    IPCContextManager() {
    }

    public IPCCallManager getIpcCallManager() {
        return ipcCallManager;
    }
}
