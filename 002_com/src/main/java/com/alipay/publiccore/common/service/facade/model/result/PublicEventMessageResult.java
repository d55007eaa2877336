package com.alipay.publiccore.common.service.facade.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 单个用户拉取多个公共号的消息处理
 * 喵弹层消息拉取结果对象
 */
public class PublicEventMessageResult extends PublicResult implements Serializable {

    /** 公共号id */
    public String publicId;
    /** 支付宝uid */
    public String userId;
    /** 消息集合  */
    public List messages;
    /** 消息总条数 */
    public Integer total;
}
