package com.alipay.mobile.nebula.process;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * Carries H5 events between the main process and the lite processes that run tiny apps: handles
 * the actions the main process must run, sends and answers messages, and hands out IPC proxies.
 */
public interface H5EventHandler {

    void prepare();

    /** True when the event's action is run in the main process for a lite process. */
    boolean enableHandler(H5Event event);

    void handlerAction(H5Event event, H5BridgeContext context);

    void reply(Messenger client, String action, Message msg);

    void clientSenMsg(String type, Message msg);

    int getLitePid();

    void registerRspBizHandler(String action, Handler handler);

    void unregisterRspBizHandler(String action);

    void registerReqBizHandler(String action, Handler handler);

    void registerServiceBean(String serviceName, Object serviceBean);

    <T> T getIpcProxy(Class<T> clz);

    void registerLiteProcessActivityClass(Class cls, int type, boolean m4);

    String getMultiProcessTag();

    void stopSelfProcess();

    void moveTaskToBack(Object extSubProcessEvent);
}
