/*
 * Pairs a posted Runnable with the earliest time onDrawFrame may run it.
 */
package com.alibaba.ais.vrplayer.ui;

final class DelayedTask {
    
    final Runnable task;
    //长度为8个字节，单位 豪秒
    final long runAfter;
    
    DelayedTask(Runnable task, long runAfter){
        this.task = task;
        this.runAfter = runAfter;
    }
}
