package com.alipay.mobile.apiexecutor.plugins;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.model.PickerDataModel;
import com.alipay.mobile.antui.picker.AUCascadePicker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.List;

/**
 * H5 plugin of "antUIGetCascadePicker": shows an AUCascadePicker of the page's "list" (items with
 * "name" and "subList") and sends the picked chain back through LinkagePickerCallback.
 */
public class AntUILinkagePickerPlugin extends H5SimplePlugin {

    private static final String TAG = "AntUILinkagePickerPlugin";

    public static final String ACTION_CASCADE_PICKER = "antUIGetCascadePicker";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ACTION_CASCADE_PICKER);
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {
        if (!ACTION_CASCADE_PICKER.equals(event.getAction())) {
            return false;
        }
        final Activity activity = event.getActivity();
        JSONObject param = event.getParam();
        List<PickerDataModel> list = null;
        try {
            if (param != null && param.containsKey("list")) {
                list = JSON.parseArray(param.getString("list"), PickerDataModel.class);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "parse list", e);
        }
        if (activity == null || list == null || list.isEmpty()) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        final List<PickerDataModel> data = list;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AUCascadePicker picker = new AUCascadePicker(activity, data);
                picker.setOnLinkagePickerListener(new LinkagePickerCallback(AntUILinkagePickerPlugin.this, context));
                picker.show();
            }
        });
        return true;
    }
}
