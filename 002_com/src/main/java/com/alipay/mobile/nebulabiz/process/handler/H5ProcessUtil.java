/*
 * Helpers for passing H5 JS API events between the main process and tiny-app processes.
 * H5EventToBundle flattens an event and its page's appId and URLs into a Bundle, and
 * toH5EventWhitExtra rebuilds an event from such a Bundle, optionally onto a mock page. Messages
 * carry their type under MSG_TYPE. Two static maps keep state within a process: bridge contexts
 * keyed by event id, waiting for a JS_API_CALL_RESULT, and download callbacks keyed by URL,
 * waiting for a download outcome message. Downloads run directly in the main process and are
 * forwarded over an IPC proxy from any other process.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.liteprocess.LiteProcess;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;
import com.alipay.mobile.nebula.basebridge.H5BasePage;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.mock.H5MockPageManager;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 小程序多进程工具类
 *
 */
public class H5ProcessUtil {
    public static final String TAG = "H5MultiProcess";
    /**
     * Values under MSG_TYPE: a JS API call that H5MainProcessCallback handles, and the result that
     * H5SubProcessCallback sends back to the page.
     */
    public static final int JS_API_CALL = 20000067;
    public static final int JS_API_CALL_RESULT = 20000202;

    /**
     * Types that the tiny-app process handles: an event pushed to the top page, and three download
     * outcomes that are looked up by DOWNLOAD_URL.
     */
    public static final int SEND_MSG_FROM_MAIN_PROCESS = 20000196;
    public static final int SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_CANCEL = 200001961;
    public static final int SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_FINISH = 200001962;
    public static final int SEND_MSG_FROM_MAIN_PROCESS_DOWNLOAD_APP_FAIL = 200001963;

    /**
     * Bundle keys for download outcomes, read by H5SubProcessCallback.
     */
    public static final String DOWNLOAD_URL = "downloadUrl";
    public static final String DOWNLOAD_FAIL_CODE = "downloadFailCode";
    public static final String DOWNLOAD_FAIL_NSG = "downloadFailMsg";
    public static final String DOWNLOAD_FILE_PATH = "downloadFilePath";

    /**
     * Filled on the first getH5EventHandler call.
     */
    private static H5EventHandler h5EventHandler = null;
    private static String dispatcherOnWorkThread = "dispatcherOnWorkThread";
    private static String START_PARAM_URL = "startParamUrl";
    public static final String MSG_TYPE = "msg_type";
    /**
     * Raw ConcurrentHashMaps, so entries are cast when read. The keys are event ids and download
     * URLs.
     */
    private static Map h5BridgeContextMap = new ConcurrentHashMap();
    private static Map downloadCallbackMap = new ConcurrentHashMap();


    public static Bundle H5EventToBundle(H5Event event) {
        return H5EventToBundle(event, event.getParam());
    }

    /**
     * Page fields are written only when the target is an H5Page. The event's id, action, type and
     * flags are always written, under the keys toH5EventWhitExtra reads back.
     */
    public static Bundle H5EventToBundle(H5Event event, JSONObject param) {
        Bundle data = new Bundle();
        if (event.getTarget() instanceof H5Page) {
            H5Page page = (H5Page) (event.getTarget());
            Bundle pageParams = page.getParams();
            data.putString("url", page.getUrl());
            data.putString("appId", H5Utils.getString(pageParams, "appId"));
            // The start-param url gets its own key, apart from the page's current URL under "url".
            data.putString(START_PARAM_URL, H5Utils.getString(pageParams, "url"));

            if (pageParams != null) {
                if (pageParams.containsKey("parentAppId")) {
                    data.putString("parentAppId", H5Utils.getString(pageParams, "parentAppId"));
                }
            }
        }
        data.putString("clientId", event.getId());
        data.putString("func", event.getAction());
        data.putString("msgType", event.getType());
        data.putBoolean("keepCallback", event.isKeepCallback());
        if (event.getParam() != null) {
            // Parameters travel as a JSON string and are parsed back with H5Utils.parseObject.
            data.putString("param", param.toString());
        }
        data.putBoolean(dispatcherOnWorkThread, event.isDispatcherOnWorkThread());
        return data;
    }

    /**
     * Rebuilds with isTinyApp true and no context or extra, so the target is the mock page.
     */
    public static H5Event bundleToH5Event(Bundle data) {
        return toH5EventWhitExtra(data, null, null, true);
    }


    /**
     * Missing keys fall back to H5Utils defaults, and param defaults to null. With isTinyApp false
     * the page stays null and the event has no target; H5SubProcessCallback rebuilds results this
     * way.
     */
    public static H5Event toH5EventWhitExtra(Bundle data, Object extra, Context context, boolean isTinyApp) {
        String clientId = H5Utils.getString(data, "clientId");
        String action = H5Utils.getString(data, "func");
        String type = H5Utils.getString(data, "msgType");
        boolean keepCallback = H5Utils.getBoolean(data, "keepCallback", false);
        String param = H5Utils.getString(data, "param", null);
        String url = H5Utils.getString(data, "url");
        String appId = H5Utils.getString(data, "appId");
        boolean dispatcherOnWorkThread = H5Utils.getBoolean(data, H5ProcessUtil.dispatcherOnWorkThread, false);
        String startParamUrl = H5Utils.getString(data, START_PARAM_URL);
        String parentAppId = H5Utils.getString(data, "parentAppId");

        H5Page page = null;
        if (isTinyApp) {
            // The page from H5MockPageManager.getInstance gets its page URL and params overwritten
            // with this event's values.
            page = H5MockPageManager.getInstance(context);
            if (page instanceof H5BasePage && context != null) {
                ((H5BasePage) page).setH5Context(context);
            }
            if (page != null) {
                ((H5Page) page).getPageData().setPageUrl(url);
                ((H5Page) page).getParams().putString("appId", appId);
                ((H5Page) page).getParams().putBoolean("isTinyApp", true);
                ((H5Page) page).getParams().putString("url", startParamUrl);
                // An empty parentAppId leaves the page's existing entry unchanged.
                if (!TextUtils.isEmpty(parentAppId)) {
                    ((H5Page) page).getParams().putString("parentAppId", parentAppId);
                }
            }

        }

        H5Event.Builder builder = new H5Event.Builder();
        builder.action(action).param(H5Utils.parseObject(param)).type(type)
                .id(clientId).keepCallback(keepCallback).target((H5CoreNode) page)
                .extra(extra).dispatcherOnWorkThread(dispatcherOnWorkThread);
        return builder.build();
    }

    /**
     * 发送数据到小程序进程
     */
    public static void sendDataToTinyProcessWithMsgType(String appId, Bundle data, int msgType) {
        // Any failure, including IPC errors, is logged and swallowed.
        try {
            H5Log.d(H5ProcessUtil.TAG, "appId " + appId);
            // Nothing is sent when no live process matches the appId.
            LiteProcess process = LiteProcessApi.findProcessByAppId(appId);
            if (process == null) {
                H5Log.d(H5ProcessUtil.TAG, "appId " + appId);
                return;
            }
            Message msg = Message.obtain();
            // The type is written into the caller's Bundle itself, so the caller sees the change.
            data.putInt(H5ProcessUtil.MSG_TYPE, msgType);
            msg.setData(data);
            // The message is sent through the process's reply messenger under the "nebulaApp"
            // name.
            IpcMsgServer.reply(process.getReplyTo(), "nebulaApp", msg);
        } catch (Throwable e) {
            H5Log.e(H5ProcessUtil.TAG, e);
        }
    }

    /**
     * 下载文件；非主进程时通过 IPC 交由主进程下载
     */
    public static void download(String appId, String url, DownloadCallback callback, String path) {
        // In the main process the download is queued directly with the callback, and appId serves
        // as description, file name and title.
        if (H5Utils.isMainProcess()) {
            DownloadRequest request = new DownloadRequest();
            request.setDescription(appId);
            request.setDownloadUrl(url);
            request.setFileName(appId);
            request.setTitle(appId);
            request.setShowRunningNotification(true);
            ExternalDownloadManager downloadManager = (ExternalDownloadManager) NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName());
            if (downloadManager != null) {
                downloadManager.addDownload(request, callback);
            }
        } else {
            try {
                // The callback is stored under the URL before the IPC call, so the main process's
                // outcome message can find it through getDownloadCallback.
                downloadCallbackMap.put(url, callback);
                H5EventHandler h5EventHandler = H5ProcessUtil.getH5EventHandler();
                H5IpcServer iPCRpc = (H5IpcServer) h5EventHandler.getIpcProxy(H5IpcServer.class);
                if (iPCRpc != null) {
                    iPCRpc.downloadApp(appId, url, path);
                }
            } catch (Throwable e) {
                H5Log.e(H5ProcessUtil.TAG, e);
            }
        }
    }

    /**
     * The entry is removed on lookup, so a URL's callback fires at most once; a second outcome for
     * the same URL finds null.
     */
    public static DownloadCallback getDownloadCallback(String url) {
        DownloadCallback downloadCallback = (DownloadCallback) downloadCallbackMap.remove(url);
        return downloadCallback;
    }

    /**
     * Returns false when no download manager or proxy is available, or when the IPC call throws.
     */
    public static boolean isDownloading(String url) {
        if (H5Utils.isMainProcess()) {
            ExternalDownloadManager downloadManager = (ExternalDownloadManager) NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName());
            if (downloadManager != null) {
                return downloadManager.isDownloading(url);
            }
        } else {
            try {
                H5EventHandler h5EventHandler = H5ProcessUtil.getH5EventHandler();
                H5IpcServer iPCRpc = (H5IpcServer) h5EventHandler.getIpcProxy(H5IpcServer.class);
                if (iPCRpc != null) {
                    return iPCRpc.isDownloading(url);
                }
            } catch (Throwable e) {
                H5Log.e(H5ProcessUtil.TAG, e);
            }
        }
        return false;
    }

    public static H5EventHandler getH5EventHandler() {
        if (h5EventHandler == null) {
            h5EventHandler = (H5EventHandler) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
        }
        return h5EventHandler;
    }

    /**
     * Keyed by event id, which must match the clientId that comes back in the result Bundle.
     */
    public static void putSubProH5BridgeContext(H5Event event, H5BridgeContext h5BridgeContext) {
        h5BridgeContextMap.put(event.getId(), h5BridgeContext);
    }

    /**
     * A keep-callback result leaves the entry in place, and any other result removes it. For
     * example, an event can be answered several times with keepCallback true, and after one answer
     * with false nothing remains.
     */
    public static H5BridgeContext getSubProH5BridgeContext(H5Event event, boolean isKeepCallback) {
        H5BridgeContext h5BridgeContext;
        if (!isKeepCallback) {
            h5BridgeContext = (H5BridgeContext) h5BridgeContextMap.remove(event.getId());
        } else {
            h5BridgeContext = (H5BridgeContext) h5BridgeContextMap.get(event.getId());
        }
        return h5BridgeContext;
    }
}
