/*
 * Runs posted Runnables on one lazily started background HandlerThread, so every task sent through
 * postDelayed executes on that thread, one at a time, in order of due time.
 */
package com.alipay.pushsdk.thirdparty;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class TPWorkQueue {

     private Handler handler;

     private static volatile TPWorkQueue instance;

     private TPWorkQueue(){
         HandlerThread workThread = new HandlerThread("TPWorkQueue", Process.THREAD_PRIORITY_BACKGROUND);
         workThread.start();
         handler = new Handler(workThread.getLooper());
     }

     private static TPWorkQueue getInstance(){
         if(instance == null){
             synchronized(TPWorkQueue.class){
                 // The second null check under the class lock stops two racing first callers from
                 // each starting a thread, and the volatile field publishes the fully built
                 // instance.
                 if(instance == null){
                     instance = new TPWorkQueue();
                 }
             }
         }

         return instance;
     }

    /**
     * Posts the Runnable to the work queue after the given delay.
     */
     public static void postDelayed(Runnable r, long delay){
         getInstance().handler.postDelayed(r, delay);
     }

}
