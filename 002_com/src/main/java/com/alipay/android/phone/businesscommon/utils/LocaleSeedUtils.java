/*
 * Logs one click behaviour event through the behaviour logger, built from a use case id, a seed id
 * and one parameter.
 */
package com.alipay.android.phone.businesscommon.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LocaleSeedUtils {
    public static void recordBehavorClick(String usercaseid, String seedid, String para) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(usercaseid);
        behavor.setSeedID(seedid);
        behavor.setParam1(para);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
