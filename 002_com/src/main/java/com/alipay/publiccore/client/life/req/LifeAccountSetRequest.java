package com.alipay.publiccore.client.life.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 商家生活号配置请求对象
 */
public class LifeAccountSetRequest extends ToString implements Serializable {

    /**
     * 生活号账号id
     */
    public String publicId;

    /**
     * 用户编号
     */
    public String userId;
}
