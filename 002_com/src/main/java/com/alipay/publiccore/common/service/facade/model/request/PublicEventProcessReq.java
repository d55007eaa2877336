package com.alipay.publiccore.common.service.facade.model.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 事件触发请求对象
 */
public class PublicEventProcessReq extends ToString implements Serializable {

    /** 用于区分事件，冗余可不填写。 */
    public String agreementId;

    /** 支持key的自定义传参,扩展字段 */
    public Map extInfos;

    /** 执行事件用户的支付宝uid */
    public String userId;

    /** 执行事件用户的支付宝ID */
    public String accountId;
	
    /** 公共号ID*/
    public String publicId;

    /** 事件行为参数 */
    public String actionParam;
}
