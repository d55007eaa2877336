package com.alipay.publiccore.common.service.facade.app.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 套码转换结果
 */
public class PublicTransResult extends PublicResult implements Serializable{
    /** 公共号ID*/
    public String publicId;
    /** 公共号名称*/
    public String publicName;
    /** 动作类型*/
    public String actionType;
    /** 动作参数*/
    public String actionParam;
    /** 额外信息*/
    public Map extraParams;
}
