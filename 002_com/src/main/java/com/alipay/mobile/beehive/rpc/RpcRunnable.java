/*
 * Single-call contract: runs with any arguments and returns a result of type E.
 */
package com.alipay.mobile.beehive.rpc;

public interface RpcRunnable<E> {
    public E execute(Object... params);
}
