/*
 * On a click, closes the plugin's dialog, reached through the holder, without its animation.
 */
package com.alipay.mobile.nebulabiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;

final class RpcDialogClickListener implements OnClickListener {
    final AlertDialogHolder holder;

    RpcDialogClickListener(AlertDialogHolder alertDialogHolder) {
        this.holder = alertDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        H5Log.d("H5AlertPlugin", "rpc exception dialog click");
        this.holder.plugin.dialog.dismissWithoutAnim();
    }
}
