package com.alipay.publiccore.client.life.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 商家简介查询请求对象
 */
public class PublicDescRequest extends ToString implements Serializable {

    /**
     * 生活号账号id
     */
    public String publicId;
}
