/*
 * Sends an EventRequestPB to InformationEvent.cancel through an RpcRunnable and returns the reply.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.information.event.EventRequestPB;
import com.alipay.finscbff.information.event.InformationEvent;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class EventCancelRunnable implements RpcRunnable {
    private EventCancelRunnable() {
    }

    /**
     * Package-visible entry to the private constructor; the byte value is never used.
     */
    EventCancelRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Any elements after args[0] are ignored.
        EventRequestPB requestPB = (EventRequestPB) args[0];
        InformationEvent manager = 
                RpcUtil.getRpcProxy(InformationEvent.class);

        return manager.cancel(requestPB);
    }
}
