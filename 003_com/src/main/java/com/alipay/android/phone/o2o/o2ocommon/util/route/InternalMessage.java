/*
 * Pooled carrier pairing a Route with the payload it should receive; obtain takes an instance from
 * the shared allocator's pool and fills it, and recycle returns it there, so an instance must not
 * be used after recycle.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

/**
 * 内部消息Bean
 * @ hide
 *
 */
public class InternalMessage{

    boolean recycleFlag = false;
    private Route route;
    private Object data;

    public InternalMessage(){
    }

    public static InternalMessage obtain(Route route, Object data){
        InternalMessage msg = InternalMessageAllocator.getAllocator().allocate();
        msg.route = route;
        msg.data = data;
        return msg;
    }

    public Object getData(){
        return data;
    }

    public Route getRoute(){
        return route;
    }

    public void recycle() {
        InternalMessageAllocator.getAllocator().recycle(this);
    }
}
