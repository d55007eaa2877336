/*
 * Bridges H5 events between a tiny (lite) process and the main process over IPC. handlerAction
 * first stores the bridge context, then lets H5ProcessProxy try the event locally. If
 * H5ProcessProxy declines, handlerAction packs the event into a Message bundle and sends it to the
 * "nebulaApp" channel. enableHandler uses a fixed action list to decide which actions a tiny
 * process may take on. The remaining overrides pass straight through to LiteProcessApi and the IPC
 * client, server and call classes.
 */
package com.alipay.mobile.nebulabiz.process;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.liteprocess.ipc.IpcCallClient;
import com.alipay.mobile.liteprocess.ipc.IpcCallServer;
import com.alipay.mobile.liteprocess.ipc.IpcMsgClient;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.nebulahandler.H5NebulaAppHandler;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;

import java.util.ArrayList;
import java.util.List;

public class H5EventHandlerServiceImpl extends H5EventHandlerService {
    private static final String TAG = "H5EventHandlerImpl";
    /**
     * Actions a tiny process may handle itself; the list is filled once in the static block and
     * only read after that.
     */
    private static final List<String> MULTI_PROCESS_LIST = new ArrayList<String>();

    static {
        MULTI_PROCESS_LIST.add("imageViewer");
        MULTI_PROCESS_LIST.add("getLocation");
        MULTI_PROCESS_LIST.add("getServerTime");
        MULTI_PROCESS_LIST.add("scan");
        MULTI_PROCESS_LIST.add("getCities");
        MULTI_PROCESS_LIST.add("contact");
        MULTI_PROCESS_LIST.add("chooseContact");
        MULTI_PROCESS_LIST.add("chooseVideo");
        MULTI_PROCESS_LIST.add("chooseImage");
        MULTI_PROCESS_LIST.add("tradePay");
        MULTI_PROCESS_LIST.add("photo");
        MULTI_PROCESS_LIST.add("startApp");
        MULTI_PROCESS_LIST.add("trackerConfig");
        MULTI_PROCESS_LIST.add("pushBizWindow");
        MULTI_PROCESS_LIST.add("compressImage");
    }


    @Override
    public void handlerAction(H5Event event, H5BridgeContext context) {
        // Stored before either branch, so the context is already registered whether the event is
        // handled here or forwarded.
        H5ProcessUtil.putSubProH5BridgeContext(event, context);

        // if hander in sub process, no need send action to main process
        if (H5ProcessProxy.handlerBizInTinyProcess(event, context)) {
            H5Log.d(TAG, "handlerBizInTinyProcess not send to MainProcess " + event.getAction());
            return;
        }

        // send to service process to handler
        Message msg = Message.obtain();
        Bundle bdl = H5ProcessUtil.H5EventToBundle(event);
        // The fixed type tag travels in the same bundle as the event fields.
        bdl.putInt("msg_type", 20000067);
        msg.setData(bdl);
        // Goes through clientSenMsg, so the send path is the same IpcMsgClient call that the
        // public method exposes.
        clientSenMsg("nebulaApp", msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5Log.d(TAG, "onCreate");
        // Catching Throwable means any failure, Errors included, is only logged; a failing
        // pipeline also skips the main-process handler.
        try {
            H5ProcessPipeline p = new H5ProcessPipeline(this);
            p.run();

            // The app handler runs only in the main process; the pipeline runs in every process
            // that calls onCreate.
            if (H5Utils.isMainProcess()) {
                H5NebulaAppHandler h = new H5NebulaAppHandler();
                h.run();
            }
        } catch (Throwable e) {
            H5Log.e(TAG, e);
        }
    }

    @Override
    protected void onDestroy(Bundle arg0) {
    }


    @Override
    public void prepare() {
        IpcMsgClient.prepare();
    }

    @Override
    public boolean enableHandler(H5Event event) {
        // allow sub process handle the js plugin, and then send to MainProcess to execute while need
        if (!event.isAlreadyHandle() && MULTI_PROCESS_LIST.contains(event.getAction()) && H5Utils.isInTinyProcess()) {
            return true;
        }
        return false;
    }

    @Override
    public void reply(Messenger client, String action, Message msg) {
        IpcMsgServer.reply(client, action, msg);
    }

    @Override
    public int getLitePid() {
        return LiteProcessApi.getLpid();
    }

    @Override
    public void clientSenMsg(String type, Message msg) {
        IpcMsgClient.send(type, msg);
    }

    @Override
    public void registerRspBizHandler(String action, Handler handler) {
        IpcMsgClient.registerRspBizHandler(action, handler);
    }

    @Override
    public void unregisterRspBizHandler(String action) {
        IpcMsgClient.unregisterRspBizHandler(action);
    }

    @Override
    public void registerReqBizHandler(String action, Handler handler) {
        IpcMsgServer.registerReqBizHandler(action, handler);
    }


    @Override
    public void registerServiceBean(String serviceName, Object serviceBean) {
        IpcCallServer.registerServiceBean(serviceName, serviceBean);
    }

    @Override
    public <T> T getIpcProxy(Class<T> clz) {
        // Any exception from the proxy lookup becomes null, so callers must check the result.
        try {
            return IpcCallClient.getIpcProxy(clz);
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public void registerLiteProcessActivityClass(Class cls, int type, boolean m4) {
        LiteProcessApi.registerLiteProcessActivityClass(cls, type, m4);
    }

    @Override
    public Bundle getStartParams() {
        return LiteProcessApi.getStartParams();
    }

    @Override
    public String getMultiProcessTag() {
        return "LITE_PROCESS_ID";
    }

    @Override
    public void stopSelfProcess() {
        LiteProcessApi.stopSelfInClient();
    }

    @Override
    public void moveTaskToBack(Object extSubProcessEvent) {
        LiteProcessApi.moveTaskToBack(extSubProcessEvent);
    }

    /**
     * Same string as the tradePay entry in the action list.
     */
    public static final String tradePay = "tradePay";
}
