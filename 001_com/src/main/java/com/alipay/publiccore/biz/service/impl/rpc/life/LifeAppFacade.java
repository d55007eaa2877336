/*
 * Declares three RPC operations, each marked @CheckLogin and bound by @OperationType to an
 * operation name, taking one request object and returning one result.
 */
package com.alipay.publiccore.biz.service.impl.rpc.life;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.req.PublicDescRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.client.life.result.PublicDescResult;
import com.alipay.publiccore.client.pb.LifeRealTimeDataRequestPB;
import com.alipay.publiccore.client.pb.LifeRealTimeDataResultPB;

public interface LifeAppFacade {

    @OperationType(value = "alipay.publicplatform.life.desc")
    @CheckLogin
    PublicDescResult getLifeDesc(PublicDescRequest request);
    
    /**
     * Pairs LifeAccountSetRequest with LifeAccountSetResult, both from the client req and result
     * packages.
     */
    @OperationType(value = "alipay.publicplatform.life.service.setting")
    @CheckLogin
    LifeAccountSetResult queryLifeAccountSetMsg(LifeAccountSetRequest request);

    /**
     * Takes and returns the PB message types rather than the req and result classes.
     */
    @OperationType(value = "alipay.publicplatform.life.realtime.data")
    @CheckLogin
    LifeRealTimeDataResultPB queryLifeRealtimeData(LifeRealTimeDataRequestPB queryLifeRealtimeData);
}
