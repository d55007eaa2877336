/*
 * Positive-button handler that calls the activity's applyPurchase when the dialog's positive
 * button is clicked.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class FinishDialogPositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;

    FinishDialogPositiveListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.applyPurchase();
    }
}
