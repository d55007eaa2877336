/*
 * Negative-button handler for a notice dialog; clicking the negative button only hides the owning
 * activity's loading indicator.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

public final class CancelNegativeDialogListener implements OnClickNegativeListener {
    final O2OPassDetailActivity activity;

    public CancelNegativeDialogListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.hideLoading();
    }
}
