/*
 * Queries sector data from the StockAntSector RPC service with a single limit value. The
 * constructor stores the limit, and createRequestData wraps it in a new AntSectorRequestPB.
 * AntPlateRunnable is run by CellRequest.send(); it casts its first argument back to that type and
 * calls querySector.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.finscbff.stock.antSector.AntSectorRequestPB;
import com.alipay.finscbff.stock.antSector.StockAntSector;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

public class AntPlateRequest extends CellRequest {

    private Integer limit;

    public AntPlateRequest(Integer limit) {
        this.limit = limit;
        this.tag = "AntPlateRequest";
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        return new RpcRunConfig();
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new AntPlateRunnable();
    }

    @Override
    public final Object createRequestData() {
        // A new request object is built on every send, so each one carries the limit held at that
        // moment.
        AntSectorRequestPB request = new AntSectorRequestPB();
        request.limit = limit;
        return request;
    }

    public static class AntPlateRunnable implements RpcRunnable<Object> {

        @Override
        public Object execute(Object[] args) {
            AntSectorRequestPB request = (AntSectorRequestPB) args[0];
            return RpcUtil.getRpcProxy(StockAntSector.class).querySector(request);
        }

    }
}
