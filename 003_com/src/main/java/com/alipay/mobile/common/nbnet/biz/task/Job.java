/*
 * A unit of work whose call() simply returns execute(), so subclasses implement execute() and the
 * job can be run wherever a Callable is accepted.
 */
package com.alipay.mobile.common.nbnet.biz.task;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.concurrent.Callable;

public abstract class Job<T> implements Callable{

    public Job() {
        // Only references ClassVerifier; never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract T execute();

    @Override
    public T call() {
        return execute();
    }
}
