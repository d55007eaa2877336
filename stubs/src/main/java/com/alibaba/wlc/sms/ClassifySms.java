// Stand-in for the wlc security client's SMS classifier (outside SDK, not served here). Holds only
// the member the project calls: the check of one message before a scan (the message and its content
// must be given).
package com.alibaba.wlc.sms;

import com.alibaba.wlc.common.utils.Preconditions;
import com.alibaba.wlc.service.sms.bean.SmsScanParam;

public class ClassifySms {

    public static void checkSmsScanParam(SmsScanParam param) {
        Preconditions.checkNotNull(param, "sms scan param is null");
        Preconditions.checkNotNull(param.content, "sms content is null");
        Preconditions.checkNotEmpty(param.content, "sms content is empty");
    }
}
