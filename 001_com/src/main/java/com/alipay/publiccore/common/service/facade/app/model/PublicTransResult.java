package com.alipay.publiccore.common.service.facade.app.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 公共转跳dto
 * 
 * 
 */
public class PublicTransResult extends PublicResult implements Serializable {

    /**
     * 转跳转动作类型
     */
    public String             actionType;

    /**
     * 转跳转参数
     */
    public String             actionParam;

    /**
     *  转跳转扩展参数
     */
    public Map<String, String> extraParams;

    /**
     * 公共账号Id
     */
    public String              publicId;

    /**
     * 公共账号名称
     */
    public String              publicName;
}
