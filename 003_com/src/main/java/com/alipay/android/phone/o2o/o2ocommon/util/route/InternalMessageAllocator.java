/*
 * Process-wide pool of InternalMessage objects: allocate reuses a pooled instance or creates one,
 * and recycle puts one back, with recycleFlag keeping an instance from entering the pool twice.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import java.util.concurrent.LinkedBlockingQueue;

/**
 *
 * @ hide
 * 内部消息分配器
 *
 */
class InternalMessageAllocator {

    private static volatile InternalMessageAllocator sAllocator;
    /**
     * Unbounded concurrent queue, so recycle never blocks and allocate polls without waiting.
     */
    private LinkedBlockingQueue<InternalMessage> mMessagePool = new LinkedBlockingQueue<>();

    private InternalMessageAllocator() {

    }

    public static InternalMessageAllocator getAllocator(){
        if (sAllocator == null){
            synchronized (InternalMessageAllocator.class) {
                if (sAllocator == null) {
                    sAllocator = new InternalMessageAllocator();
                }
            }
        }
        return sAllocator;
    }

    public InternalMessage allocate(){
        InternalMessage msg = mMessagePool.poll();
        if (msg == null) {
            msg = new InternalMessage();
        } else {
            // Cleared so this reused message can be recycled again later.
            msg.recycleFlag = false;
        }
        return msg;
    }

    public void recycle(InternalMessage msg) {
        if (!msg.recycleFlag){
            msg.recycleFlag = true;
            mMessagePool.add(msg);
        }
    }

}
