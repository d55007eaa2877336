package com.alipay.mobile.security.bio.service.local.monitorlog;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.bio.log.BehaviourIdEnum;
import com.alipay.mobile.security.bio.log.VerifyBehavior;
import com.alipay.mobile.security.bio.service.local.LocalService;
import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * Writes verification behaviour to the app's behaviour log; the business type goes along as an
 * extra parameter. An unknown behaviour id is logged as an event.
 */
public class MonitorLogService extends LocalService {

    public void logBehavior(BehaviourIdEnum behaviourId, VerifyBehavior behavior) {
        if (behavior == null) {
            return;
        }
        if (behavior.getBizType() != null) {
            behavior.addExtParam("bizType", behavior.getBizType());
        }
        String type = behaviourId == null ? BehaviourIdEnum.EVENT.getDes() : behaviourId.getDes();
        try {
            LoggerFactory.getBehavorLogger().event(type, behavior);
        } catch (Throwable t) {
            BioLog.e(t);
        }
    }
}
