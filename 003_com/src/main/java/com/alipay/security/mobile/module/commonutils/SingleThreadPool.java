/*
 * Runs submitted tasks one after another on a single background thread. The thread is started
 * lazily by execute, and the pool is shared through a process-wide instance.
 */
package com.alipay.security.mobile.module.commonutils;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.LinkedList;

public class SingleThreadPool {
    private static SingleThreadPool instance = new SingleThreadPool();
    Thread thread = null;

    LinkedList<Runnable> tasks = new LinkedList<Runnable>();

    public SingleThreadPool() {
        // 仅为引用 ClassVerifier，不会执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static SingleThreadPool getInstance(){
        return instance;
    }

    public final void execute(Runnable runnable ){
        synchronized(this){
            tasks.add( runnable );
            // A worker is started only when none is running. SingleThreadPoolRunner clears thread
            // once the queue drains, so the next execute starts a fresh one.
            if(thread == null){
                thread = new Thread( new SingleThreadPoolRunner( this ) );
                thread.start();
            }
        }
    }
}
