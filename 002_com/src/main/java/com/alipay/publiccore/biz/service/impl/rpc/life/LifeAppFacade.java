/*
 * Declares the RPC entry points for life accounts: a description lookup, a query for a set of life
 * accounts, and a real-time data query.
 */
package com.alipay.publiccore.biz.service.impl.rpc.life;

import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.req.PublicDescRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.client.life.result.PublicDescResult;
import com.alipay.publiccore.client.pb.LifeRealTimeDataRequestPB;
import com.alipay.publiccore.client.pb.LifeRealTimeDataResultPB;

public interface LifeAppFacade {

    PublicDescResult getLifeDesc(PublicDescRequest request);

    /**
     * 生活号账号集合查询接口
     */
    LifeAccountSetResult queryLifeAccountSetMsg(LifeAccountSetRequest request);

    /**
     * Unlike the other two methods, this one takes and returns the PB message types rather than
     * the plain request and result classes.
     */
    LifeRealTimeDataResultPB queryLifeRealtimeData(LifeRealTimeDataRequestPB queryLifeRealtimeData);

}
