package com.alipay.distinguishprod.common.service.promo.api;

import com.alipay.distinguishprod.common.service.promo.request.EntityReq;
import com.alipay.distinguishprod.common.service.promo.response.EntityResp;

/**
 * Create, join and query all take one request type, EntityReq, and return one response type,
 * EntityResp.
 */
public interface EntityFacade {

    /**
     * 创建活动
     * @param entityReq
     * @return
     */
    public EntityResp create(EntityReq entityReq);

    /**
     * 参与活动
     * @param entityReq
     * @return
     */
    public EntityResp add(EntityReq entityReq);

    /**
     * 查询活动信息
     * @param entityReq
     * @return
     */
    public EntityResp query(EntityReq entityReq);

}
