/*
 * Positive-button handler that opens the activity's use dialog through showUseDialog when the
 * positive button is clicked.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

public final class ShowMenuPositiveListener implements OnClickPositiveListener {
    final O2OPassDetailActivity activity;

    public ShowMenuPositiveListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
        this.activity.showUseDialog();
    }
}
