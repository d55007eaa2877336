/*
 * Worker loop for SingleThreadPool that drains its task queue in FIFO order.
 */
package com.alipay.security.mobile.module.commonutils;

import android.os.Process;

import com.alipay.android.hackbyte.ClassVerifier;

final class SingleThreadPoolRunner implements Runnable {
    final SingleThreadPool pool;

    SingleThreadPoolRunner( SingleThreadPool pool){
        this.pool = pool;
        // 仅为引用 ClassVerifier，不会执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run(){
        try
        {
            Process.setThreadPriority( Process.THREAD_PRIORITY_DEFAULT );
            // An exception from a task ends the loop. Any remaining queued tasks wait until the
            // next execute starts a new thread.
            while( !pool.tasks.isEmpty() ) {
                Runnable object = pool.tasks.pollFirst()   ;
                if( object != null ){
                    object.run();
                }
            }
        }
        catch(Exception e) {
        }
        finally {
            // Clearing thread lets execute start a new runner for tasks added later.
            pool.thread = null;
        }
    }
}
