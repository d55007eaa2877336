/*
 * Bridges events from the H5 page to an H5CallBack, so the host learns when the page loaded,
 * failed or asked to close. It subscribes to three actions. postNotification is handled in
 * handleEvent and dispatched by its name param, while h5PageError and h5PageClose are observed in
 * interceptEvent without being consumed.
 */
package com.lorrezo.android.o2ohome.floor;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class FloorH5Plugin extends H5SimplePlugin {

    /**
     * Must be non-null; every dispatch calls it without a check.
     */
    H5CallBack mCallback;

    public FloorH5Plugin(H5CallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("postNotification");
        filter.addAction("h5PageError");
        filter.addAction("h5PageClose");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean success = false;
        // Events without params return false; only the two known notification names return true,
        // and other names reply success to the page but still return false.
        if (event != null && event.getParam() != null) {
            String action = event.getAction();
            if ("postNotification".equals(action)) {
                JSONObject param = event.getParam();
                O2OLog.getInstance().debug("FloorActivity", "receive param:" + param);
                String name = H5Utils.getString(param, "name", null);
                if ("O2OH5ManualClose".equals(name)) {
                    mCallback.onClose();
                    return true;
                } else if ("O2OH5LoadFinished".equals(name)) {
                    mCallback.onLoaded();
                    return true;
                } else {
                    context.sendBridgeResult("success", "true");
                }
            }
        }
        return success;
    }

    // H5事件通知，用于判断H5页面状态
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Always returns false, so error and close events keep reaching their other handlers; this
        // class only observes them.
        if (event != null) {
            String action = event.getAction();
            if ("h5PageError".equals(action)) {
                O2OLog.getInstance().debug("FloorActivity", "handleEvent: H5 page is error callBack");
                mCallback.onFail();
            }

            if ("h5PageClose".equals(action)) {
                O2OLog.getInstance().debug("FloorActivity", "handleEvent: H5 page close callBack");
                mCallback.onClose();
            }
        }
        return false;
    }

    /**
     * Implemented by the host activity; each method maps to one page event.
     */
    interface H5CallBack {

        // 页面手动关闭
        void onClose();

        // 页面加载失败
        void onFail();

        // 页面加载成功
        void onLoaded();
    }
}
