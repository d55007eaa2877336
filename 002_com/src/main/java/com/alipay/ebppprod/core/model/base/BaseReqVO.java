package com.alipay.ebppprod.core.model.base;

import java.io.Serializable;

/**
 * 基础请求Vo.
 */
public class BaseReqVO  implements Serializable{

    /**
     * 用户ID
     */
    public String userId;
}
