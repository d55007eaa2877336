package com.alipay.android.app.logic.decorator;

import com.alipay.android.app.logic.pb.data.RpcRequestDataV2;
import com.alipay.android.app.trans.config.RequestConfig;

/**
 * Packs a request of a trade into the data of a v2 RPC request: the operation, its data and the
 * trade's session, trade number, mspParam and extend info.
 */
public class RpcRequestDecoratorV2 {
    public RpcRequestDataV2 decorate(RequestConfig config, String operationType, int what, int bizId, boolean first) {
        RpcRequestDataV2 data = new RpcRequestDataV2();
        data.put("operationType", operationType);
        data.put("data", config.getData());
        data.put("session", config.getSession());
        data.put("tradeNo", config.getTradeNo());
        data.put("mspParam", config.getMspParam());
        data.put("extendInfo", config.getExtendInfo());
        return data;
    }
}
