package com.alipay.mobilebill.common.service.model.req;

import com.alipay.mobilebill.common.service.model.ToString;

/**
 * 基础请求
 * 
 */
public class BaseRequest extends ToString {

    /** 客户端类型 */
    public String clientType;

    /** 客户端版本号 */
    public String clientVersion;

    /** 客户ID */
    public String userId;

}
