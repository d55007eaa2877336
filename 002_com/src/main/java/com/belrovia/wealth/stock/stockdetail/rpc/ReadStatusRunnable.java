/*
 * Sends a ReadTimeRequestPB to CommonReadTime.updateUserReadStatus from within an RpcRunnable.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.common.readTime.CommonReadTime;
import com.alipay.finscbff.common.readTime.ReadTimeRequestPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class ReadStatusRunnable implements RpcRunnable {
    private ReadStatusRunnable() {
    }

    /**
     * The byte is never read; it only forwards to the private constructor.
     */
    ReadStatusRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        // Only the first element is read; an empty array throws ArrayIndexOutOfBoundsException.
        ReadTimeRequestPB requestPB = (ReadTimeRequestPB)args[0];
        CommonReadTime manager = 
                RpcUtil.getRpcProxy(CommonReadTime.class);

        return manager.updateUserReadStatus(requestPB);
    }
}
