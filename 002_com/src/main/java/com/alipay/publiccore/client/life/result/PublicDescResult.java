package com.alipay.publiccore.client.life.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

/**
 * 商家简介查询结果对象
 */
public class PublicDescResult extends PublicResult implements Serializable {

    /**
     * 商家简介
     */
    public String desc;
}
