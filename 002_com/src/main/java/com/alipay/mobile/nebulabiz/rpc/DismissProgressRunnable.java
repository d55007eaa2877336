/*
 * Closes the progress dialog held by a RpcResultCallback; it is posted with runOnUiThread, and any
 * error from dismiss is logged instead of thrown.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.nebula.util.H5Log;

final class DismissProgressRunnable implements Runnable {
    final RpcResultCallback owner;

    DismissProgressRunnable(RpcResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        {
            try {
                owner.progressDialog.dismiss();
            } catch (Throwable e) {
                H5Log.e("H5AppUpdateRunnable", e);
            }
        }
    }
}
