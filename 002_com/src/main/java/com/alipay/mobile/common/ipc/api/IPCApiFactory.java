package com.alipay.mobile.common.ipc.api;

/**
 * Entry to the main process's end of its link with the push service: one context manager, whose
 * call manager reaches the push side, and one bean manager, whose objects the push side calls.
 */
public class IPCApiFactory {
    private static IPCContextManager ipcContextManager;
    private static ServiceBeanManager serviceBeanManager;

    public static synchronized IPCContextManager getSingletonIPCContextManager() {
        if (ipcContextManager == null) {
            ipcContextManager = new IPCContextManager();
        }
        return ipcContextManager;
    }

    public static synchronized ServiceBeanManager getSingletonServiceBeanManager() {
        if (serviceBeanManager == null) {
            serviceBeanManager = new ServiceBeanManager();
        }
        return serviceBeanManager;
    }
}
