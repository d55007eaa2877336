package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * Shows the limit alert of H5AlertPlugin on the main thread: the plugin's title, message and button
 * text in the page activity's image dialog. The button closes it, and each dismissal answers the
 * page with an empty result.
 */
final class BannerClickListener implements Runnable {
    final H5AlertPlugin plugin;
    final H5Event event;
    final H5BridgeContext bridgeContext;

    BannerClickListener(H5AlertPlugin plugin, H5Event event, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.event = event;
        this.bridgeContext = bridgeContext;
    }

    public final void run() {
        Activity activity = this.event.getActivity();
        if (activity == null || activity.isFinishing()) {
            H5Log.d("H5AlertPlugin", "activity is finishing, no alert");
            return;
        }
        this.plugin.dialog = AUImageDialog.getInstance(activity);
        this.plugin.dialog.setTitle(this.plugin.title);
        this.plugin.dialog.setSubTitle(this.plugin.message);
        this.plugin.dialog.setConfirmBtnText(this.plugin.buttonTxt);
        this.plugin.dialog.setOnConfirmBtnClick(new View.OnClickListener() {
            public void onClick(View view) {
                H5Log.d("H5AlertPlugin", "rpc exception dialog click");
                plugin.dialog.dismissWithoutAnim();
            }
        });
        this.plugin.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                H5Log.d("H5AlertPlugin", "onDismiss");
                bridgeContext.sendBridgeResult(null);
            }
        });
        this.plugin.dialog.show();
    }
}
