/*
 * Forwards a view click to the activity's delete handler, so the delete logic stays in the
 * activity.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DeleteClickListener implements OnClickListener {
    final TelviLixActivity activity;

    DeleteClickListener(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so any view wired here starts a delete.
        this.activity.onClickDelete();
    }
}
