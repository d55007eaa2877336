package com.alipay.mobile.common.nbnet.biz.log;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

/**
 * nbnet's logcat lines, written through the transport's LogCatUtil.
 */
public class NBNetLogCat {

    public static void log(String tag, String msg) {
        LogCatUtil.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogCatUtil.debug(tag, msg);
    }
}
