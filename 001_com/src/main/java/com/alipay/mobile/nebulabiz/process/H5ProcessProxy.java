/*
 * Static helpers for a sub-process that needs features living in the main process. The user
 * getters and isLogin fetch an H5IpcServer proxy from the shared event handler and forward the
 * call, returning null or false when no proxy is available. handlerBizInTinyProcess intercepts a
 * few bridge actions. It refuses getAuthUserInfo when the session lacks the grant flag. It routes
 * chooseImage and chooseVideo to the main process, first asking the user for album or camera when
 * the source type is not one single value. sendToMainProcess packs an event into a Bundle and
 * posts it on the "nebulaApp" channel.
 */
package com.alipay.mobile.nebulabiz.process;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.provider.H5ListPopDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;

public class H5ProcessProxy {

    /**
     * Key in the event's JSON params and the two source values written back after the user picks
     * from the list.
     */
    private static final String KEY_SOURCE_TYPE = "sourceType";
    private static final String SOURCE_TYPE_ALBUM = "album";
    private static final String SOURCE_TYPE_CAMERA = "camera";
    private static final String TAG = "H5ProcessProxy";

    public static String getLoginId() {
        H5IpcServer server = H5ProcessUtil.getH5EventHandler().getIpcProxy(H5IpcServer.class);
        if (server != null) {
            return server.getLoginId();
        }
        return null;
    }

    public static String getNick() {
        H5IpcServer server = H5ProcessUtil.getH5EventHandler().getIpcProxy(H5IpcServer.class);
        if (server != null) {
            return server.getNick();
        }
        return null;
    }

    /**
     * Returns null when the object is null, the key is missing or the array is empty, so a
     * non-null result always has at least one element.
     */
    public static String[] getStringArr(JSONObject object, String key) {
        String[] strArr = null;
        if (object != null) {
            JSONArray array = object.getJSONArray(key);
            if (array != null && array.size() > 0) {
                strArr = new String[array.size()];
                array.toArray(strArr);
            }
        }
        return strArr;
    }

    public static String getUserAvatar() {
        H5IpcServer server = H5ProcessUtil.getH5EventHandler().getIpcProxy(H5IpcServer.class);
        if (server != null) {
            return server.getUserAvatar();
        }
        return null;
    }

    public static String getUserId() {
        H5IpcServer server = H5ProcessUtil.getH5EventHandler().getIpcProxy(H5IpcServer.class);
        if (server != null) {
            return server.getUserId();
        }
        return null;
    }

    /**
     * Returns true when the event has been dealt with here, either answered or forwarded, and
     * false to let normal handling go on. For example, a granted getAuthUserInfo returns false.
     */
    public static boolean handlerBizInTinyProcess(final H5Event event, H5BridgeContext bridgeContext) {
        if (event.getAction().equals("getAuthUserInfo")) {
            // The grant check applies only to page targets; other targets fall through and the
            // method returns false.
            if (event.getTarget() instanceof H5Page) {
                String sessionId = H5Utils.getString(((H5Page) event.getTarget()).getParams(),
                    "sessionId");
                if (!H5Flag.getOpenAuthGrantFlag(sessionId)) {
                    H5Log.d(TAG, "getAuthUserInfo not granted, sessionId is " + sessionId);
                    // A denied answer goes straight back to the bridge, and the event counts as
                    // handled.
                    bridgeContext.sendNoRigHtToInvoke();
                    return true;
                }
            }
        } else if ("chooseImage".equals(event.getAction())
            || "chooseVideo".equals(event.getAction())) {
            String[] stringArr = getStringArr(event.getParam(), KEY_SOURCE_TYPE);
            // Because getStringArr never returns an empty array, this branch means exactly one
            // entry. For example, ["camera"] is forwarded as is, while ["album","camera"] or a
            // missing sourceType shows the picker.
            if (stringArr != null && stringArr.length <= 1) {
                /**
                 * sourceType有且只有一个如album或camera，直接发给主进程
                 */
                sendToMainProcess(event, event.getParam());
            } else {
                // Album is always added first, so list index 0 means album and index 1 means
                // camera or video.
                final ArrayList<String> titles = new ArrayList<String>();
                if ("chooseImage".equals(event.getAction())) {
                    String album = NebulaBiz.getResources().getString(R.string.h5_choose_album);
                    String photo = NebulaBiz.getResources().getString(R.string.h5_photo);
                    titles.add(album);
                    titles.add(photo);
                } else if ("chooseVideo".equals(event.getAction())) {
                    String album = NebulaBiz.getResources().getString(R.string.h5_choose_album);
                    String video = NebulaBiz.getResources().getString(R.string.h5_video);
                    titles.add(album);
                    titles.add(video);
                }
                // The listener runs later, after this method has already returned true; with no
                // dialog provider, nothing is shown and nothing is forwarded.
                showList(titles, event, new H5ListPopDialogProvider.OnItemClickListener() {
                    @Override public void onItemClick(int index) {
                        if (index == 0) {
                            //相册
                            JSONObject param = event.getParam();
                            // The event's own param object is changed in place: sourceType is
                            // replaced by a one-element array before forwarding. Indexes other
                            // than 0 and 1 are ignored.
                            param.remove(KEY_SOURCE_TYPE);
                            JSONArray array = new JSONArray();
                            array.add(0, SOURCE_TYPE_ALBUM);
                            param.put(KEY_SOURCE_TYPE, array);
                            sendToMainProcess(event, param);
                        } else if (index == 1) {
                            JSONObject param = event.getParam();
                            param.remove(KEY_SOURCE_TYPE);
                            JSONArray array = new JSONArray();
                            array.add(0, SOURCE_TYPE_CAMERA);
                            param.put(KEY_SOURCE_TYPE, array);
                            sendToMainProcess(event, param);
                        }
                    }
                });

            }
            return true;
        }
        return false;
    }

    public static boolean isLogin() {
        H5IpcServer server = H5ProcessUtil.getH5EventHandler().getIpcProxy(H5IpcServer.class);
        if (server != null) {
            return server.isLogin();
        }
        return false;
    }

    static void sendToMainProcess(H5Event event, JSONObject data) {
        // The Message comes from the platform's shared pool.
        Message msg = Message.obtain();
        Bundle bundle = H5ProcessUtil.H5EventToBundle(event, data);
        // A fixed msg_type value is stored next to the event fields that H5ProcessUtil put into
        // the bundle.
        bundle.putInt("msg_type", 20000067);
        msg.setData(bundle);
        // "nebulaApp" is the same handler name that H5ProcessPipeline registers in each process.
        H5ProcessUtil.getH5EventHandler().clientSenMsg("nebulaApp", msg);
    }

    private static void showList(ArrayList<String> titles, final H5Event event,
                                 H5ListPopDialogProvider.OnItemClickListener onItemClickListener) {
        H5ListPopDialogProvider listPopDialogProvider = (H5ListPopDialogProvider) H5Utils
            .getProvider(H5ListPopDialogProvider.class.getName());
        if (listPopDialogProvider != null) {
            listPopDialogProvider.createDialog(event.getActivity(), titles);
            listPopDialogProvider.showDialog();
            // The click listener is attached after the dialog is shown, on the same provider
            // instance.
            listPopDialogProvider.setOnItemClickListener(onItemClickListener);
        }
    }

}
