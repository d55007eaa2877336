/*
 * Maps a shortcut service result onto the page's bridge context as a success or an error.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ShortcutResultCallback implements ShortCutService.SCCallback {
    final H5ShortCutPlugin plugin;
    final H5BridgeContext context;

    ShortcutResultCallback(H5ShortCutPlugin h5ShortCutPlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ShortCutPlugin;
        this.context = h5BridgeContext;
    }

    public final void onShortcutResult(ShortCutService.SCResult sCResult) {
        // A null result or code 1001 counts as success, and code 1003 is sent back as the error
        // code with the bad-parameter message.
        if (sCResult != null && sCResult.result != 1001) {
            if (sCResult.result == 1003) {
                this.context.sendError(sCResult.result, NebulaBiz.getResources().getString(R.string.h5_shortcut_bad_param));
            }
        } else {
            this.context.sendSuccess();
        }
    }
}
