/*
 * Declares the prize calls of a promotion: submitting a delivery address for a prize and running a
 * draw, each taking its own request and returning a response with a success flag.
 */
package com.alipay.distinguishprod.common.service.promo.api;

import com.alipay.distinguishprod.common.service.promo.request.AddressReq;
import com.alipay.distinguishprod.common.service.promo.request.TriggerReq;
import com.alipay.distinguishprod.common.service.promo.response.AddressResp;
import com.alipay.distinguishprod.common.service.promo.response.TriggerResp;

public interface PrizeFacade {

    /**
     * 提交地址信息
     * @param addressReq
     * @return
     */
    public AddressResp address(AddressReq addressReq);

    /**
     * 抽奖
     * @param triggerReq
     * @return
     */
    public TriggerResp trigger(TriggerReq triggerReq);

}
