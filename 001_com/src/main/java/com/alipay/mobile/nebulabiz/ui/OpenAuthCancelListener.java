/*
 * Click listener that calls cancel() on the given H5OpenAuthDialog, so that dialog's cancel
 * handling runs.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.view.View;

final class OpenAuthCancelListener implements View.OnClickListener {
    
    final H5OpenAuthDialog dialog;
    
    OpenAuthCancelListener(H5OpenAuthDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
