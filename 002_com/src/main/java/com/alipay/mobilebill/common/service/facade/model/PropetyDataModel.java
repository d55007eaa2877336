package com.alipay.mobilebill.common.service.facade.model;

/**
 * 属性数据model
 *
 */
public class PropetyDataModel {
    /**
     * 属性key
     */
    public String key;

    /**
     * 属性值
     */
    public String value;
}
