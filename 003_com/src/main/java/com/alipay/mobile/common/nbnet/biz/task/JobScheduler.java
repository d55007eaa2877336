package com.alipay.mobile.common.nbnet.biz.task;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.concurrent.Future;

public interface JobScheduler {

    // Only references ClassVerifier; the branch that returns it is never taken.
    Class VERIFIER_CLASS = resolveVerifierClass();

    /**
     * This always returns String.class, because Boolean.TRUE is always true.
     */
    static Class resolveVerifierClass() {
        Class verifierClass;
        if (Boolean.TRUE) {
            verifierClass = String.class;
        } else {
            verifierClass = ClassVerifier.class;
        }
        return verifierClass;
    }

    /**
     * The Future is raw, and its result is whatever the job's call() returns.
     */
    public Future submit(Job job);
}
