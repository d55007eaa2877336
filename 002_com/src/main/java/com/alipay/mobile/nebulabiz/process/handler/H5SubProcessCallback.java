/*
 * Handles messages that reach a tiny-app process from the main process, choosing the branch by the
 * MSG_TYPE value in the Bundle. A JS API result is matched to the bridge context saved under its
 * event id and sent back. SEND_MSG_FROM_MAIN_PROCESS pushes an event to the web side of the top H5
 * page. Each of the three download outcomes takes and uses the callback that
 * H5ProcessUtil.download stored for the URL.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 小程序进程接收和处理消息
 */
public class H5SubProcessCallback implements Handler.Callback {
    private static final String TAG = "H5SubProcessCallback";

    @Override
    public boolean handleMessage(Message message) {
        if (message != null) {
            Bundle data = message.getData();
            int what = H5Utils.getInt(data, H5ProcessUtil.MSG_TYPE);
            H5Log.d(TAG, "registerReqBizHandler Process " + H5Utils.getProcessName() + " what " + what + " data:" + data);
            // Rebuilt with isTinyApp false, so the mock page is not touched; only the id, param
            // and keepCallback are used.
            if (what == H5ProcessUtil.JS_API_CALL_RESULT) {
                H5Event h5Event = H5ProcessUtil.toH5EventWhitExtra(data, null, null, false);
                // keepCallback decides whether the stored context is removed or kept for later
                // results.
                H5BridgeContext h5BridgeContext = H5ProcessUtil.getSubProH5BridgeContext(h5Event, h5Event.isKeepCallback());
                H5Log.d(TAG, "H5BridgeContext " + h5BridgeContext);
                // Only an H5BaseBridgeContext supports sendBack with a keep flag; any other
                // context, or none, drops the result.
                if (h5BridgeContext != null && h5BridgeContext instanceof H5BaseBridgeContext) {
                    ((H5BaseBridgeContext) h5BridgeContext).sendBack(h5Event.getParam(), h5Event.isKeepCallback());
                }
            } else if (what == H5ProcessUtil.SEND_MSG_FROM_MAIN_PROCESS) {
                // The event goes to whichever H5 page is on top at that moment, and a missing
                // service, page or bridge drops it.
                String f = H5Utils.getString(data, "func");
                String param = H5Utils.getString(data, "param", null);
                H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
                if (h5Service != null) {
                    H5Page h5Page = h5Service.getTopH5Page();
                    if (h5Page != null) {
                        H5Bridge h5Bridge = h5Page.getBridge();
                        if (h5Bridge != null) {
                            h5Bridge.sendToWeb(f, H5Utils.parseObject(param), null);
                        }
                    }
                }
            } else if (what == H5ProcessUtil.SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_CANCEL) {
                String downloadUrl = H5Utils.getString(data, H5ProcessUtil.DOWNLOAD_URL);
                DownloadCallback downloadCallback = H5ProcessUtil.getDownloadCallback(downloadUrl);
                if (downloadCallback != null) {
                    // No DownloadRequest is built on this side, so each outcome passes null as the
                    // request.
                    downloadCallback.onCancel(null);
                } else {
                    H5Log.d(TAG, "downloadCallback==null");
                }
            }  else if (what == H5ProcessUtil.SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_FINISH) {
                String downloadUrl = H5Utils.getString(data, H5ProcessUtil.DOWNLOAD_URL);
                String filePath = H5Utils.getString(data, H5ProcessUtil.DOWNLOAD_FILE_PATH);
                DownloadCallback downloadCallback = H5ProcessUtil.getDownloadCallback(downloadUrl);
                if (downloadCallback != null) {
                    downloadCallback.onFinish(null, filePath);
                } else {
                    H5Log.d(TAG, "downloadCallback==null");
                }
            }  else if (what == H5ProcessUtil.SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_FAIL) {
                String downloadUrl = H5Utils.getString(data, H5ProcessUtil.DOWNLOAD_URL);
                // A missing fail code reads as the default of H5Utils.getInt.
                int downloadFailCode = H5Utils.getInt(data, H5ProcessUtil.DOWNLOAD_FAIL_CODE);
                String downloadFailMsg = H5Utils.getString(data, H5ProcessUtil.DOWNLOAD_FAIL_NSG);
                DownloadCallback downloadCallback = H5ProcessUtil.getDownloadCallback(downloadUrl);
                if (downloadCallback != null) {
                    downloadCallback.onFailed(null, downloadFailCode, downloadFailMsg);
                } else {
                    H5Log.d(TAG, "downloadCallback==null");
                }
            }
            // Any non-null message is reported as handled, unknown types included; only a null
            // message returns false.
            return true;
        }
        return false;
    }
}
