/*
 * Positive-button handler that closes the detail activity by calling finish when the positive
 * button is clicked.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class FinishPositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;

    FinishPositiveListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.finish();
    }
}
