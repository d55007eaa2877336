package com.alipay.mobile.rome.syncsdk.transport.shortlink;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.lang.reflect.Method;

/**
 * 短链接轮询消息: one poll of the short link mode, the sync service's 6001 (the message it also
 * sends when the link opens short link mode). The SDK does not link the sync service, so it is
 * reached by reflection at call time, as LongLinkManager2.reportException reaches it.
 */
public final class SwitchMessage {
    private static final SwitchMessage INSTANCE = new SwitchMessage();

    private SwitchMessage() {
    }

    public static SwitchMessage instance() {
        return INSTANCE;
    }

    /**
     * A missing class or method, or a failing call, is only logged.
     */
    public void sendMessage() {
        try {
            LogUtils.d("SwitchMessage", "sendMessage 6001");
            Class syncManagerClazz = Class.forName("com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2");
            Method getInstance = syncManagerClazz.getDeclaredMethod("getInstance");
            Method sendSync6001 = syncManagerClazz.getDeclaredMethod("sendSync6001");
            sendSync6001.invoke(getInstance.invoke(null));
        } catch (Throwable e) {
            LogUtils.e("SwitchMessage", "sendMessage Exception[" + e + "]");
        }
    }
}
