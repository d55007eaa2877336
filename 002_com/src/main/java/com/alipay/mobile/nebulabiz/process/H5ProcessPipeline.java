/*
 * Sets up the cross-process channel named "nebulaApp" on its own HandlerThread and registers
 * lite-process activity classes with the given H5EventHandler. In the main process, run registers
 * a request handler, an H5IpcServer bean and, when its classes can be loaded, the tiny-app IPC
 * service. A tiny process registers a response client instead, and other processes register
 * neither. Whenever H5Service is found, the activity classes it reports are then registered in
 * every process.
 */
package com.alipay.mobile.nebulabiz.process;

import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5MainProcessCallback;
import com.alipay.mobile.nebulabiz.process.handler.H5MainProcessService;
import com.alipay.mobile.nebulabiz.process.handler.H5SubProcessCallback;
import com.alipay.mobile.nebulabiz.process.handler.H5SubProcessClient;

public class H5ProcessPipeline {
    private static final String TAG = "H5ProcessPipeline";
    private H5EventHandler h5EventHandler;

    public H5ProcessPipeline(H5EventHandler h5EventHandler) {
        this.h5EventHandler = h5EventHandler;
    }

    /**
     * The service is loaded by reflection; if either class cannot be found or instantiated, the
     * error is logged and nothing is registered.
     */
    private void registerTinyAppIPC() {
        String className = "com.alipay.mobile.tinyappservice.ipc.IPCMainProcessServiceImpl";
        try {
            Class<?> clazz = Class.forName(className);
            h5EventHandler.registerServiceBean(Class.forName("com.alipay.mobile.tinyappservice.ipc.IPCMainProcessService").getName(),
                    clazz.newInstance());
        }catch (Throwable e) {
            H5Log.e(TAG, "registerTinyAppIPC..."+"e="+e);
        }
    }

    public void run() {
        // The looper is shared by whichever handler is registered below. The thread is quit
        // again on the early return and when no handler is registered.
        HandlerThread mThread = new HandlerThread("nebulaApp");
        mThread.start();
        Looper mLooper = mThread.getLooper();
        H5Log.d(TAG, "registerReqBizHandler ");
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if (null == h5Service) {
            H5Log.e(TAG, "h5Service == null");
            mThread.quit();
            return;
        }

        if (H5Utils.isMainProcess()) {
            // This is the request side, serving messages sent from sub processes on the
            // "nebulaApp" channel, handled on mLooper.
            h5EventHandler.registerReqBizHandler("nebulaApp", new H5MainProcessService(mLooper, new H5MainProcessCallback()));
            h5EventHandler.registerServiceBean(H5IpcServer.class.getName(), new H5IpcServerImpl());
            registerTinyAppIPC();
        } else if(H5Utils.isInTinyProcess()) {
            // This is the response side in the sub process; it must use the same channel name as
            // the main-process handler.
            h5EventHandler.registerRspBizHandler("nebulaApp", new H5SubProcessClient(mLooper, new H5SubProcessCallback()));
        } else {
            mThread.quit();
        }

        Class[] processH5Activity = h5Service.getProcessH5Activity();
        Class[] processH5TransActivity = h5Service.getProcessH5TransActivity();

        if (processH5Activity != null) {
            // Slots are numbered from 1 in array order, so the third class gets 3. Both loops use
            // this numbering, so the first normal and the first trans activity each get 1, and
            // both pass false as the third argument.
            for(int i = 0; i < processH5Activity.length; ++i) {
                H5Log.d(TAG, processH5Activity[i]+"");
                h5EventHandler.registerLiteProcessActivityClass(processH5Activity[i], i+1, false);
            }
        }

        if (processH5TransActivity != null) {
            for(int i = 0; i < processH5TransActivity.length; ++i) {
                H5Log.d(TAG, processH5TransActivity[i]+"");
                h5EventHandler.registerLiteProcessActivityClass(processH5TransActivity[i], i+1, false);
            }
        }
    }
}
