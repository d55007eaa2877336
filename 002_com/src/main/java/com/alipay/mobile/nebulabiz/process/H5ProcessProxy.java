/*
 * Helpers used in a tiny-app sub process to reach the main process. The user-info getters take an
 * H5IpcServer proxy from the shared H5EventHandler and call it across processes. They return null,
 * or false for isLogin, when the proxy is missing or a call throws. handlerBizInTinyProcess picks
 * out bridge actions that must be answered locally or forwarded, and sendToMainProcess packs an
 * event and its params into a Message. For image and video picking, a source list may be shown
 * first, with the request forwarded only after a choice is made.
 */
package com.alipay.mobile.nebulabiz.process;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.process.H5EventHandler;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider.OnItemClickListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;

public class H5ProcessProxy {
    private static final String TAG = "H5ProcessProxy";
    private static final String KEY_SOURCE_TYPE = "sourceType";
    private static final String SOURCE_TYPE_ALBUM = "album";
    private static final String SOURCE_TYPE_CAMERA = "camera";
    /**
     * Returns null when no proxy is registered or the IPC call throws, so callers must handle
     * null.
     */
    public static String getLoginId() {
        try {
            H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
            H5IpcServer h5IpcServer = (H5IpcServer) manager.getIpcProxy(H5IpcServer.class);
            if (null != h5IpcServer) {
                return h5IpcServer.getLoginId();
            }
        }catch (Throwable e) {
            H5Log.e(TAG, e);
        }
        return null;
    }

    public static String getNick() {
        try {
            H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
            H5IpcServer h5IpcServer = (H5IpcServer) manager.getIpcProxy(H5IpcServer.class);
            if (null != h5IpcServer) {
                return h5IpcServer.getNick();
            }
        }catch (Throwable e) {
            H5Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Returns null, not an empty array, when params is null or the key is missing or holds an
     * empty array; e.g. {"sourceType":["album"]} gives a one-element array.
     */
    public static String[] getStringArr(JSONObject params, String key) {
        String arr[] = null;
        if (params != null) {
            JSONArray sourceArr = params.getJSONArray(key);
            if (sourceArr != null && sourceArr.size() > 0) {
                arr = new String[sourceArr.size()];
                sourceArr.toArray(arr);
            }
        }
        return arr;
    }

    public static String getUserAvatar() {
        try {
            H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
            H5IpcServer h5IpcServer = (H5IpcServer) manager.getIpcProxy(H5IpcServer.class);
            if (null != h5IpcServer) {
                return h5IpcServer.getUserAvatar();
            }
        }catch (Throwable e) {
            H5Log.e(TAG, e);
        }
        return null;
    }

    public static String getUserId() {
        try {
            H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
            H5IpcServer h5IpcServer = (H5IpcServer) manager.getIpcProxy(H5IpcServer.class);
            if (null != h5IpcServer) {
                return h5IpcServer.getUserId();
            }
        }catch (Throwable e) {
            H5Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Returns true when the action was taken over here and false to let normal handling continue;
     * only the actions tested below can return true.
     */
    public static boolean handlerBizInTinyProcess(final H5Event event, final H5BridgeContext context) {
        boolean handler = false;
        if ("chooseImage".equals(event.getAction()) || "chooseVideo".equals(event.getAction())) { // chooseImage/chooseVideo
            // A missing or empty sourceType gives null and, like two or more entries, leads to the
            // chooser. Only a single given source is forwarded as is.
            String arr[] = getStringArr(event.getParam(), KEY_SOURCE_TYPE);
            if (arr != null && arr.length <= 1) { // 来源已确定，无需弹出选择列表
                sendToMainProcess(event, event.getParam());
            } else {
                // The list order matters: item 0 is always the album entry and item 1 the capture
                // entry, matching the positions checked in the click listener.
                ArrayList<String> sources = new ArrayList<String>();
                if ("chooseImage".equals(event.getAction())) {
                    String album = NebulaBiz.getResources().getString(R.string.h5_choose_album);
                    String camera = NebulaBiz.getResources().getString(R.string.h5_photo);
                    sources.add(album);
                    sources.add(camera);
                } else if ("chooseVideo".equals(event.getAction())) {
                    String album = NebulaBiz.getResources().getString(R.string.h5_choose_album);
                    String camera = NebulaBiz.getResources().getString(R.string.h5_video);
                    sources.add(album);
                    sources.add(camera);
                }
                showList(sources, event, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The chosen source replaces whatever sourceType held; e.g. picking item 1
                        // from a request with ["album","camera"] forwards sourceType ["camera"].
                        if (position == 0) {
                            JSONObject params = event.getParam();
                            params.remove(KEY_SOURCE_TYPE);
                            JSONArray sourceTypes = new JSONArray();
                            sourceTypes.add(0, SOURCE_TYPE_ALBUM);
                            params.put(KEY_SOURCE_TYPE, sourceTypes);
                            sendToMainProcess(event, params);
                        }
                        else if (position == 1) {
                            JSONObject params = event.getParam();
                            params.remove(KEY_SOURCE_TYPE);
                            JSONArray sourceTypes = new JSONArray();
                            sourceTypes.add(0, SOURCE_TYPE_CAMERA);
                            params.put(KEY_SOURCE_TYPE, sourceTypes);
                            sendToMainProcess(event, params);
                        }
                    }
                });
            }
            // True is returned at once; when the chooser is shown, the forward happens later from
            // the click listener.
            handler = true;
        }
        else if ("startApp".equals(event.getAction())) {
            boolean closeCurrentApp = H5Utils.getValue(event.getParam(), "closeCurrentApp", false);
            JSONObject params = event.getParam();
            // The current activity is finished in this process before forwarding; an activity that
            // is already finishing is left alone.
            if (closeCurrentApp) {
                params.remove("closeCurrentApp"); // 下个小程序不做关闭处理
                Activity activity = event.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            sendToMainProcess(event, params);
            handler = true;
        } else if ("configService.getConfig".equals(event.getAction())) { // tinyapp 日志级别
            String configKey = H5Utils.getString(event.getParam(), "configKey");
            // Only the tiny-app log level is answered locally, from the per-process config cache.
            // The value is returned under the key "configKey", or "" when there is no config
            // provider. Every other key goes to the main process.
            if ("tinyApLogLevel".equals(configKey)) {
                JSONObject resp = new JSONObject();
                H5ConfigProvider configProvider = (H5ConfigProvider)H5Utils.getProvider(H5ConfigProvider.class.getName());
                resp.put("configKey", configProvider != null ? configProvider.getConfigWithProcessCache(configKey) : "");
                context.sendBridgeResult(resp);
            } else {
                sendToMainProcess(event, event.getParam());
            }
            handler = true;
        } else if ("getCities".equals(event.getAction())) {
            JSONObject param = event.getParam();
            if (param != null) {
                // The isTinyApp marker is added once before forwarding; a request that already has
                // it, or has null params, returns false and takes the normal path.
                if (!param.containsKey("isTinyApp")) {
                    param.put("isTinyApp", true);
                    sendToMainProcess(event, param);
                    handler = true;
                }
            }
        }
        return handler;
    }

    public static boolean isLogin() {
        try {
            H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
            H5IpcServer h5IpcServer = (H5IpcServer) manager.getIpcProxy(H5IpcServer.class);
            if (null != h5IpcServer) {
                return h5IpcServer.isLogin();
            }
        }catch (Throwable e) {
            H5Log.e(TAG, e);
        }
        return false;
    }

    /**
     * Bundles the event with the given params, tags it with msg_type 20000067 and sends it on
     * "nebulaApp", the channel name the pipeline registers its handlers under.
     */
    static void sendToMainProcess(H5Event event, JSONObject params) {
        Message message = Message.obtain();
        Bundle bundle = H5ProcessUtil.H5EventToBundle(event, params);
        bundle.putInt("msg_type", 20000067);
        message.setData(bundle);
        H5EventHandler manager = H5ProcessUtil.getH5EventHandler();
        manager.clientSenMsg("nebulaApp", message);
    }

    /**
     * Without a dialog provider nothing is shown and the listener never fires, so the event is not
     * forwarded.
     */
    private static void showList(ArrayList<String> sources, H5Event event, OnItemClickListener listener) {
        H5ListPopDialogProvider provider = (H5ListPopDialogProvider)H5Utils.getProvider(H5ListPopDialogProvider.class.getName());
        if (provider != null) {
            provider.createDialog(event.getActivity(), sources);
            provider.showDialog();
            provider.setOnItemClickListener(listener);
        }
    }
}
