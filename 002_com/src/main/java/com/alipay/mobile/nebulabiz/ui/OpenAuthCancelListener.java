/*
 * View click listener that calls cancel() on the H5OpenAuthDialog it was built with, for every
 * click.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.view.View;

final class OpenAuthCancelListener implements View.OnClickListener {
    final H5OpenAuthDialog dialog;

    OpenAuthCancelListener(H5OpenAuthDialog h5openauthdialog) {
        super();
        dialog = h5openauthdialog;
    }

    public final void onClick(View view) {
        dialog.cancel();
    }
}
