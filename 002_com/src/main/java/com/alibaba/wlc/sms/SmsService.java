package com.alibaba.wlc.sms;

import com.alibaba.wlc.service.sms.bean.SmsRulerUpdateResult;
import com.alibaba.wlc.service.sms.bean.SmsScanParam;
import com.alibaba.wlc.service.sms.bean.SmsScanResult;

/**
 * The SMS checks of the wlc cloud: fetching the local rules newer than a version, and classifying
 * one message.
 */
public interface SmsService {

    SmsRulerUpdateResult fetchRuleUpdate(long version);

    SmsScanResult scan(SmsScanParam input);
}
