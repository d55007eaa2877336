/*
 * Shows the tip that follows a screenshot; ShowScreenshotDialogFunction posts it to the UI thread.
 * The Boolean first value of the config pair chooses the form: a list dialog with apply, save and
 * cancel entries, or the older alert with save and cancel buttons. Each form wires listeners that
 * reset the activity's pending flag.
 */
package com.alipay.mobile.payee.ui;

import android.support.v4.util.Pair;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.ConfigManager;

import java.util.ArrayList;

final class ScreenshotTipTask implements Runnable {
    final PayeeQRActivity activity;

    ScreenshotTipTask(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A finishing activity gets no dialog at all.
        if (activity.isFinishing()) {
            return;
        }
        Pair qrStickerPair = ConfigManager.getQrStickerPair();
        if ((Boolean) qrStickerPair.first) {
            // Order matters here: ScreenshotMenuClickListener maps positions 0, 1 and 2 to these
            // three entries in this order.
            ArrayList<PopMenuItem> popMenuItems = new ArrayList<>();
            popMenuItems.add(new PopMenuItem(this.activity.getString(R.string.payee_apply_for_qrcode)));
            popMenuItems.add(new PopMenuItem(this.activity.getString(R.string.payee_dialog_save_qrcode)));
            popMenuItems.add(new PopMenuItem(this.activity.getString(R.string.payee_cancel)));
            final AUListDialog auListDialog = new AUListDialog("", activity.getString(R.string.payee_screen_shot_tip), popMenuItems, activity);
            auListDialog.setCancelable(true);
            // Back can close the dialog, but a touch outside it cannot.
            auListDialog.setCanceledOnTouchOutside(false);
            auListDialog.setOnItemClickListener(new ScreenshotMenuClickListener(this, qrStickerPair, auListDialog));
            auListDialog.setOnDismissListener(new ScreenshotDismissListener(this));
            auListDialog.show();
            return;
        }
        this.activity.alert("", this.activity.getString(R.string.payee_screen_shot_tip_old), this.activity.getString(R.string.payee_save), new ScreenshotSaveClickListener(this), this.activity.getString(R.string.payee_cancel), new ScreenshotCancelClickListener(this));
    }
}
