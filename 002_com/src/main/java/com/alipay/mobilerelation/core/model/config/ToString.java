package com.alipay.mobilerelation.core.model.config;

/**
 * 模型与请求类的公共基类
 */
public class ToString {
}
