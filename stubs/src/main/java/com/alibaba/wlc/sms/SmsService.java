// Stand-in for the wlc security client's SMS service interface (outside SDK, not served here). Holds
// only the members the project's SMS cloud client implements: the rule update and one message's scan.
package com.alibaba.wlc.sms;

import com.alibaba.wlc.service.sms.bean.SmsRulerUpdateResult;
import com.alibaba.wlc.service.sms.bean.SmsScanParam;
import com.alibaba.wlc.service.sms.bean.SmsScanResult;

public interface SmsService {

    SmsRulerUpdateResult fetchRuleUpdate(long version);

    SmsScanResult scan(SmsScanParam input);
}
