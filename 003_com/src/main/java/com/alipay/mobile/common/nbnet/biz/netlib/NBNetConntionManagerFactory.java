package com.alipay.mobile.common.nbnet.biz.netlib;

/**
 * Holds the one connection manager that all of nbnet's transports share.
 */
public class NBNetConntionManagerFactory {

    private static final NBNetConntionManager INSTANCE = new NBNetConntionManager();

    public static NBNetConntionManager getInstance() {
        return INSTANCE;
    }
}
