/*
 * Handles a tap on an action-sheet item. A tap on the trailing cancel item only closes the dialog.
 * Any other tap writes the tapped index into the bridge message and sends that message back to the
 * web view.
 */
package com.alipay.android.phone.cashierh5container.msp;

import android.content.DialogInterface;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.JsHepler;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

import org.json.JSONObject;

final class CancelAwareClickListener implements DialogInterface.OnClickListener {
    CancelAwareClickListener(MspJsBridgeReceiver receiver, boolean hasCancelBtn,int btnCount,JSONObject jsonObject,IH5WebView webView){
        this.hasCancelBtn = hasCancelBtn;
        this.btnCount = btnCount;
        this.jsMsgJsonObject = jsonObject;
        this.webView = webView;
    }
    
    private final boolean hasCancelBtn;
    private final int btnCount;
    private final JSONObject jsMsgJsonObject;
    private final IH5WebView webView;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cancel item is the last of btnCount items. With two buttons plus cancel, btnCount is
        // 3 and index 2 dismisses without a reply. When hasCancelBtn is false, every index is
        // reported.
        if(hasCancelBtn && which==btnCount-1){
            dialog.dismiss();
        }else {
            JSONObject data = new JSONObject();
            try {
                data.put("index", which);
                jsMsgJsonObject.put("data", data);
                JsHepler.sendResponse(webView, jsMsgJsonObject);
            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }
    }
}
