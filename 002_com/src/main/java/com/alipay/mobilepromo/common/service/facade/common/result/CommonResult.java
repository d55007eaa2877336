/*
 * Basic result envelope holding a success flag, a code, a description and the user id.
 */
package com.alipay.mobilepromo.common.service.facade.common.result;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 通用结果信息
 */
public class CommonResult extends ToString implements Serializable {


    /**
     * success defaults to false until it is set.
     */
    public boolean success;
    public String resultCode;
    public String resultDesc;
    public String userId;

}
