package com.alipay.ebppprod.core.model.base;

import java.io.Serializable;

/**
 * 基础的响应类,通用.
 */
public class BaseRespVO implements Serializable {

    /**
     * 响应代码.
     */
    public int    resultStatus;
    /**
     * 响应提示信息.
     */
    public String memo;
}
