/*
 * Dispatches a choice from the long-press option dialog to the matching plugin action, but only
 * while the page exists. Choices 0 and 2, and choice 1 inside the wallet, first store the label at
 * that index of the plugin's list under itemName and send the long-click event. Choice 3, and
 * choice 1 outside the wallet, go to dealWithQrClick without that event.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class LongClickDialogClickListener implements DialogInterface.OnClickListener {
    final H5LongClickOptionPlugin plugin;

    LongClickDialogClickListener(H5LongClickOptionPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (this.plugin.h5Page != null) {
            // The pending scan task reference is cleared on every click, whatever item was chosen.
            this.plugin.scanTask = null;
            // Position 1 is handled by sendShareMsg inside the wallet and by dealWithQrClick
            // elsewhere, so list.get(1) is read only in the wallet branch.
            if (which == 1) {
                if (H5Utils.isInWallet()) {
                    this.plugin.logResult.put("itemName", this.plugin.list.get(1));
                    this.plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, this.plugin.logResult);
                    this.plugin.sendShareMsg(this.plugin.imgUrl);
                } else {
                    this.plugin.dealWithQrClick();
                }
            }
            if (which == 0) {
                // An empty imgUrl is only logged, and saveImage is still called with it.
                if (this.plugin.imgUrl.isEmpty()) {
                    H5Log.d("H5LongClickOptionPlugin", "imgUrl is empty");
                }
                this.plugin.logResult.put("itemName", this.plugin.list.get(0));
                this.plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, this.plugin.logResult);
                this.plugin.saveImage(this.plugin.imgUrl);
            }
            if (which == 2) {
                this.plugin.logResult.put("itemName", this.plugin.list.get(2));
                this.plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, this.plugin.logResult);
                this.plugin.sendFavorites(this.plugin.imgUrl);
            }
            if (which == 3) {
                this.plugin.dealWithQrClick();
            }
        }
    }
}
