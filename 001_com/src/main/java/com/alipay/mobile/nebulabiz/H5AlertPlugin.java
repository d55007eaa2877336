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

/**
 * 弹出弹窗,部分用户被限制访问
 */
public class H5AlertPlugin extends H5SimplePlugin {
    AUImageDialog dialog;
    private static final String TAG = "H5AlertPlugin";
    private static final String LIMIT_ALERT = "limitAlert";
    String title = "";
    String message = "";
    String buttonTxt = "";

    private void alert(H5Event event, H5BridgeContext context) {

        JSONObject param = event.getParam();

        if (!(event.getTarget() instanceof H5Page)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        title = H5Utils.getString(param, "title", NebulaBiz.getResources().getString(R.string.rpc_exception));
        message = H5Utils.getString(param, "message", NebulaBiz.getResources().getString(R.string.rpc_exception_message));
        buttonTxt = H5Utils.getString(param, "button", NebulaBiz.getResources().getString(R.string.ok));

        if (TextUtils.isEmpty(buttonTxt)) {
            buttonTxt = NebulaBiz.getResources().getString(R.string.ok);
        }
        if (TextUtils.isEmpty(title)) {
            title = NebulaBiz.getResources().getString(R.string.rpc_exception);
        }
        if (TextUtils.isEmpty(message)) {
            message = NebulaBiz.getResources().getString(R.string.rpc_exception_message);
        }
        H5Utils.runOnMain(new AlertDialogHolder(this, event, context));
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (LIMIT_ALERT.equals(event.getAction())) {
            alert(event, context);
            return true;
        }
        return super.handleEvent(event, context);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(LIMIT_ALERT);
    }
}
