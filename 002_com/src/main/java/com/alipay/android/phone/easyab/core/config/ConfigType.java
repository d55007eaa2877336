package com.alipay.android.phone.easyab.core.config;

/**
 * 业务配置的类别：常规、补丁、回滚
 */
public enum ConfigType {
    Norm,
    Patch,
    Rollback
}
