/*
 * Positive-button handler that calls the activity's refreshDelayed when the positive button is
 * clicked.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class RefreshPositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;

    RefreshPositiveListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.refreshDelayed();
    }
}
