/*
 * Negative-button handler for a notice dialog; a click only calls hideLoading on the owning detail
 * activity.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

public final class CancelNegativeListener implements OnClickNegativeListener {
    final O2OPassDetailActivity activity;

    public CancelNegativeListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.hideLoading();
    }
}
