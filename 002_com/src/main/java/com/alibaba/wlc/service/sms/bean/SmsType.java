package com.alibaba.wlc.service.sms.bean;

/**
 * 短信分类 of a SmsScanResult.
 */
public enum SmsType {
}
