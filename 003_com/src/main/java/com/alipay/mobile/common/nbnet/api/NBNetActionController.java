package com.alipay.mobile.common.nbnet.api;

/**
 * Lets a caller end a running nbnet task: cancel drops it, stop ends it; either way it is stopped.
 */
public interface NBNetActionController {

    void cancel();

    boolean isStop();

    void stop();
}
