/*
 * Mutable box holding one RpcRunner, so that every object sharing the holder can set or read the
 * same runner later.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcRunner;

public final class RunnerHolder {
    public RpcRunner runner;
}
