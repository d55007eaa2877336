/*
 * Runs on the UI thread to show a notice with an update button and a close button. Both button
 * listeners reach the activity through this runnable and finish it, and only the update button
 * also opens a web page.
 */
package telvilix.helper;

import android.app.Activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ShowNoticeRunnable implements Runnable {
    final Activity activity;
    final String message;

    ShowNoticeRunnable(Activity activity2, String str) {
        this.activity = activity2;
        this.message = str;
    }

    public final void run() {
        // Checked again because the activity may have begun finishing after showNotice posted this
        // runnable.
        if (this.activity != null && !this.activity.isFinishing()) {
            APNoticePopDialog dialog = DialogUtils2.createNoticeDialog(this.activity, R.string.o2o_pass_update, new UpdateConfirmListener(this), R.string.o2o_pass_close, new UpdateCancelListener(this), this.message);
            // No dialog is created for a blank message
            if (dialog != null) {
                // Touching outside does not close it, so the user has to pick one of the two
                // buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
}
