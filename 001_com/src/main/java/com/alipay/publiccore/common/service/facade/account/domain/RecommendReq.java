package com.alipay.publiccore.common.service.facade.account.domain;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面推荐请求
 *
 *
 */
public class RecommendReq extends ToString implements Serializable {
    /**
     * 操作用户Id
     */
    public String              userId;

    /**
     * 业务类型
     */
    public String              bizType;

    /**
     * 请求场景Id
     */
    public String              sceneId;

    /**
     * 请求主键
     */
    public String              bizInNo;

    /**
     * 扩展信息
     */
    public Map<String, String> extParams = new HashMap<String, String>();
}
