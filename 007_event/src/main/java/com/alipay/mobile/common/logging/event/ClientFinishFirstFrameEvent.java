/*
 * Runs one-time setup once the client has shown its first frame: it registers the date-change and
 * network receivers and starts the upload manager, guarded by a static flag.
 */
package com.alipay.mobile.common.logging.event;

import com.alipay.mobile.common.logging.MdapLogUploadManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.strategy.LogStrategyManager;
import com.alipay.mobile.common.logging.util.network.NetWorkProvider;

/**
 * 当客户端完成首屏后，执行一次性的初始化
 */
public class ClientFinishFirstFrameEvent implements ClientEvent {
    /**
     * Static, so every instance of this event shares it for as long as the class is loaded.
     */
    private static boolean initialized = false;

    @Override
    public final void onEvent(Object params) {
        if (!initialized) {
            try {
                /* 注册广播接收机，监听日期改变事件 */
                LogStrategyManager.getInstance().registerDateChangeReceiver();
                /* 启动日志上传管理 */
                MdapLogUploadManager.getInstance().start();
                /* 注册网络连接变化的广播接收机 */
                NetWorkProvider.getInstance().registerLogNetworkConnReceiver();
            } catch (Throwable ex) {
                LoggerFactory.getTraceLogger().error("ClientFinishFirstFrameEvent", ex);
            }
            // Set even when setup threw, so a logged failure is never retried on later events.
            initialized = true;
        }
    }
}
