/*
 * Dispatches a choice from the long-press image menu: position 0 saves, 1 shares (or handles the
 * QR code outside the wallet), 2 adds to favorites and 3 handles the QR code. The save, share and
 * favorite branches first record the chosen item name in the log map and send the long-click event
 * to the page.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class LongClickItemListener implements DialogInterface.OnClickListener {
    final H5LongClickOptionPlugin plugin;

    LongClickItemListener(H5LongClickOptionPlugin plugin2) {
        this.plugin = plugin2;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (plugin.h5Page != null) {
            // Clearing scanTask here means QrResultRunnable drops any QR result that arrives after
            // the choice.
            plugin.scanTask = null;
            if (paramInt == 1) {
                if (H5Utils.isInWallet()) {
                    plugin.logResult.put("itemName", plugin.list.get(1));
                    plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, plugin.logResult);
                    plugin.sendShareMsg(plugin.imgUrl);
                } else {
                    plugin.dealWithQrClick();
                }
            }
            if (paramInt == 0) {
                // An empty URL is only logged; saving still goes ahead with it.
                if (plugin.imgUrl.isEmpty()) {
                    H5Log.d("H5LongClickOptionPlugin", "imgUrl is empty");
                }
                plugin.logResult.put("itemName", plugin.list.get(0));
                plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, plugin.logResult);
                plugin.saveImage(plugin.imgUrl);
            }
            if (paramInt == 2) {
                plugin.logResult.put("itemName", plugin.list.get(2));
                plugin.h5Page.sendEvent(H5Plugin.CommonEvents.H5_LONG_CLICK, plugin.logResult);
                plugin.sendFavorites(plugin.imgUrl);
            }
            if (paramInt == 3) {
                plugin.dealWithQrClick();
            }
        }
    }
}
