package com.alipay.promoprod.merchant.rpc;

import com.alipay.promoprod.merchant.rpc.request.ReceiveCrowdRequest;
import com.alipay.promoprod.merchant.rpc.response.ReceiveCrowdResponse;

/**
 *
 * 众筹服务
 */
public interface CrowdRpcService {

    /**
     * 用户领取众筹
     * @param receiveCrowdRequest
     * @return
     */
    public ReceiveCrowdResponse receiveCrowd(ReceiveCrowdRequest receiveCrowdRequest);

    
}
