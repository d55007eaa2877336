package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 公众号相关请求
 * 
 * 
 */
public class OfficialAccountReq extends ToString implements Serializable {

    /**
     * 公众号Id(公共账号可以传空，个人账号必须传)
     */
    public String publicId;

    /**
     * 拓展字段
     */
    public Map<String, String> extArgs;

    /**
     * 公众号类型(公共PublicType)
     */
    public String followType;
}
