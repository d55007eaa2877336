/*
 * Reports which picker item was tapped by storing {"index": which} under "data" in the original
 * bridge message and sending it back to the web view.
 */
package com.alipay.android.phone.cashierh5container.msp;

import android.content.DialogInterface;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.JsHepler;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import org.json.JSONException;
import org.json.JSONObject;

final class IndexClickListener implements DialogInterface.OnClickListener {
    IndexClickListener(MspJsBridgeReceiver receiver,JSONObject jsonObject,IH5WebView webView){
        this.jsMsgJsonObject = jsonObject;
        this.webView = webView;
    }
    private final JSONObject jsMsgJsonObject;
    private final IH5WebView webView;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        JSONObject data = new JSONObject();
        try {
            data.put("index", which);
            jsMsgJsonObject.put("data", data);
        } catch (JSONException e) {
            H5Log.logError(e);
        }
        // This call sits outside the try, so the response still goes out when adding the index
        // fails.
        JsHepler.sendResponse(webView, jsMsgJsonObject);
    }
}
