/*
 * Negative-button handler whose click hides the detail activity's loading indicator and does
 * nothing else.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class CloseNegativeListener implements OnClickNegativeListener {
    final O2OPassDetailActivity activity;

    CloseNegativeListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.hideLoading();
    }
}
