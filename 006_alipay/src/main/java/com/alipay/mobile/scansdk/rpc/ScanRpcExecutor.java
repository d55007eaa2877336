/*
 * Runs scan RPC work one task at a time, in submission order, on a single max-priority thread
 * named ScanRpcThread, reached through a lazily created singleton. getInstance2 uses
 * double-checked locking on the volatile instance. close2 shuts the executor down and clears the
 * instance, so the next getInstance2 builds a fresh executor and thread.
 */
package com.alipay.mobile.scansdk.rpc;

import android.os.Process;
import android.util.Log;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A sequential executor to handle scan rpc action.
 * 
 */
public class ScanRpcExecutor {
	
	public static final String tag = "ScanRpcExecutor";
	
    private ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(null, r, "ScanRpcThread");
			t.setPriority(Thread.MAX_PRIORITY);
			return t;
		}
	});
    
    private static volatile ScanRpcExecutor instance = null;
    
    private static volatile long threadId;
    
    public static ScanRpcExecutor getInstance2(){
        Log.d(tag, "getInstance(): " + instance);
    	ScanRpcExecutor inst = instance;
    	if(inst == null){
    	    synchronized (ScanRpcExecutor.class) {
    		inst = instance;
    		if(inst == null){
    			inst = new ScanRpcExecutor();
    			instance = inst;
    		}
    	    }
    	}
    	return inst;
    }
    
    private ScanRpcExecutor(){
        // Queued first, so threadId reads 0 until this runs and then holds the worker's id; the
        // write and getThreadId share the class lock.
        executor.execute(new Runnable() {
			@Override
			public void run() {
			    synchronized (ScanRpcExecutor.class) {
                        threadId = Process.myTid();
			    }
			}
		});
    }
    
    public void execute(Runnable command) {
    	if(executor != null) {
    		try {
				// After close2, a kept reference's executor rejects new work with
				// RejectedExecutionException, which is logged here while the task is dropped.
				// Tasks already queued still run, because shutdown does not interrupt them.
				executor.execute(command);
			} catch (Exception e) {
				Logger.d(tag, e.getMessage());
			}
    	}else{
        	Logger.e(tag, "Executor is dead");
    	}
    }

    /**
     * Close the thread and clear the instance.
     */
    public static void close2() {
        Logger.d(tag, "close(): mInstance=null? ", (instance ==null));
        synchronized (ScanRpcExecutor.class) {
	        if(instance != null){
	        	if(instance.executor != null && !instance.executor.isShutdown() && !instance.executor.isTerminated()) {
	        		instance.executor.shutdown();
	        	}
	            instance = null;
	        }
        }
    }

    public static synchronized long getThreadId() {
        return threadId;
    }
}
