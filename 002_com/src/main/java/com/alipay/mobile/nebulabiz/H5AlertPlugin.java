/*
 * Handles the limitAlert bridge action from H5 pages. It takes a title, message and button label
 * from the event parameters, falls back to localized resource strings, stores them in this
 * plugin's fields, and then posts a BannerClickListener built from the plugin, event and bridge
 * context to the main thread. An event whose target is not an H5Page gets an INVALID_PARAM error
 * instead. The three fields are shared state, and each call overwrites them before it posts.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5AlertPlugin extends H5SimplePlugin {
    private static final String LIMIT_ALERT = "limitAlert";
    private static final String TAG = "H5AlertPlugin";
    /**
     * These hold the texts from the latest alert call. The listener receives this plugin, not the
     * strings themselves.
     */
    String buttonTxt = "";
    AUImageDialog dialog;
    String message = "";
    String title = "";

    /**
     * Registering limitAlert here makes the container send that action to handleEvent.
     */
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(LIMIT_ALERT);
    }

    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (LIMIT_ALERT.equals(action)) {
            alert(event, bridgeContext);
            return true;
        }
        // Other actions fall through to the superclass handling.
        return super.handleEvent(event, bridgeContext);
    }

    private void alert(H5Event param, H5BridgeContext bridgeContext) {
        if (param.getTarget() instanceof H5Page) {
            JSONObject jo = param.getParam();
            // The getString default covers a missing key. The isEmpty checks below also cover a
            // key that is present but blank, so a blank title still becomes the rpc_exception
            // text.
            this.title = H5Utils.getString(jo, "title", NebulaBiz.getResources().getString(R.string.rpc_exception));
            this.message = H5Utils.getString(jo, "message", NebulaBiz.getResources().getString(R.string.rpc_exception_message));
            this.buttonTxt = H5Utils.getString(jo, "button", NebulaBiz.getResources().getString(R.string.ok));
            if (TextUtils.isEmpty(this.buttonTxt)) {
                this.buttonTxt = NebulaBiz.getResources().getString(R.string.ok);
            }
            if (TextUtils.isEmpty(this.title)) {
                this.title = NebulaBiz.getResources().getString(R.string.rpc_exception);
            }
            if (TextUtils.isEmpty(this.message)) {
                this.message = NebulaBiz.getResources().getString(R.string.rpc_exception_message);
            }
            // This runs on the main thread. The fields are set before posting, so the listener
            // reading this plugin sees the texts from this call.
            H5Utils.runOnMain(new BannerClickListener(this, param, bridgeContext));
        } else {
            bridgeContext.sendError(param, H5Event.Error.INVALID_PARAM);
        }
    }

    public void onRelease() {
        super.onRelease();
    }
}
