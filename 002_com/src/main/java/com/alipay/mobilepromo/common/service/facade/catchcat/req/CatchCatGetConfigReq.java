package com.alipay.mobilepromo.common.service.facade.catchcat.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 用户提交锈一锈
 */
public class CatchCatGetConfigReq extends ToString implements Serializable {

    /**
     * 业务类型
     */
    public String bizType;
    /**
     * 是否需要练城
     */
    public boolean needUserCity;

}
