package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * The page's "prompt": a dialog with a text field; the page gets the typed text and ok true, or ok
 * false when it is cancelled.
 */
public class H5PromptPlugin extends H5SimplePlugin {
    private static final String TAG = "H5PromptPlugin";
    private static final String PROMPT = "prompt";

    public void onPrepare(H5EventFilter filter) {
        filter.addAction(PROMPT);
    }

    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (PROMPT.equals(event.getAction())) {
            prompt(event, bridgeContext);
            return true;
        }
        return super.handleEvent(event, bridgeContext);
    }

    private void prompt(H5Event event, H5BridgeContext bridgeContext) {
        Activity activity = event.getActivity();
        if (activity == null || activity.isFinishing()) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        JSONObject param = event.getParam();
        String title = H5Utils.getString(param, "title");
        String message = H5Utils.getString(param, "message");
        String okButton = H5Utils.getString(param, "okButton");
        String cancelButton = H5Utils.getString(param, "cancelButton");
        String placeholder = H5Utils.getString(param, "placeholder");
        if (TextUtils.isEmpty(okButton)) {
            okButton = NebulaBiz.getResources().getString(R.string.ok);
        }
        if (TextUtils.isEmpty(cancelButton)) {
            cancelButton = NebulaBiz.getResources().getString(R.string.cancel);
        }
        AUInputDialog dialog = new AUInputDialog(activity, title, message, okButton, cancelButton);
        dialog.setPositiveListener(new PromptConfirmListener(this, dialog, bridgeContext, event));
        dialog.setNegativeListener(new PromptCancelListener(this, bridgeContext, dialog, event));
        dialog.setCancelable(false);
        dialog.show();
        if (!TextUtils.isEmpty(placeholder) && dialog.getInputContent() != null) {
            dialog.getInputContent().setHint(placeholder);
        }
    }

    /**
     * Hides the soft keyboard that the dialog's text field opened.
     */
    final void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable t) {
            H5Log.e(TAG, t);
        }
    }
}
