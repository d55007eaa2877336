/*
 * Issues InformationEvent.query with the EventQueryRequestPB found in args[0], packaged as an
 * RpcRunnable.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.information.event.EventQueryRequestPB;
import com.alipay.finscbff.information.event.InformationEvent;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class EventQueryRunnable implements RpcRunnable {
    private EventQueryRunnable() {
    }

    EventQueryRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // A first argument that is not an EventQueryRequestPB throws ClassCastException before any
        // proxy is fetched.
        EventQueryRequestPB requestPB = (EventQueryRequestPB) args[0];
        InformationEvent manager = 
                RpcUtil.getRpcProxy(InformationEvent.class);

        // Whatever query returns, including null, is handed back unchanged.
        return manager.query(requestPB);
    }
}
