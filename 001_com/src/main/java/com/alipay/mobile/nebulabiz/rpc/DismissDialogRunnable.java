/*
 * Runnable that dismisses the dialog held by a DialogHolder, reading it from the holder when run.
 */
package com.alipay.mobile.nebulabiz.rpc;

final class DismissDialogRunnable implements Runnable {

    final DialogHolder holder;
    
    DismissDialogRunnable(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.dialog.dismiss();
    }
}
