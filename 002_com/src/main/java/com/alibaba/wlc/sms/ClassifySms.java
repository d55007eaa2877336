package com.alibaba.wlc.sms;

import com.alibaba.wlc.common.Exception.WlcException;
import com.alibaba.wlc.service.sms.bean.SmsScanParam;

/**
 * Checks of a message before it is sent to the cloud classifier.
 */
public class ClassifySms {

    /**
     * A message needs its id, its sender and some content; otherwise it cannot be classified.
     */
    public static void checkSmsScanParam(SmsScanParam sms) {
        if (sms == null) {
            throw new WlcException("sms scan param is null");
        }
        if (sms.id == null || sms.id.length() == 0) {
            throw new WlcException("sms id is empty");
        }
        if (sms.number == null || sms.number.length() == 0) {
            throw new WlcException("sms number is empty");
        }
        if (sms.content == null || sms.content.length() == 0) {
            throw new WlcException("sms content is empty");
        }
    }
}
