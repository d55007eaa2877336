package com.alipay.mobile.onsitepayservice.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Writes one on-site pay event to the behaviour log under behaviourPro "OnsitePay": the seed id, three
 * params, and up to three extra values (tag, desc, extra) that are added only when not empty.
 */
public final class OnsitepayLogReporter {

    public static void report(String seedId, String param1, String param2, String param3, String tag, String desc, String extra) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("OnsitePay");
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        if (!TextUtils.isEmpty(tag)) {
            behavor.addExtParam("tag", tag);
        }
        if (!TextUtils.isEmpty(desc)) {
            behavor.addExtParam("desc", desc);
        }
        if (!TextUtils.isEmpty(extra)) {
            behavor.addExtParam("extra", extra);
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
