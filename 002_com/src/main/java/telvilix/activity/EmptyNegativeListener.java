/*
 * Negative-button handler whose onClick body is empty, so a negative click triggers no activity
 * action.
 */
package telvilix.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class EmptyNegativeListener implements OnClickNegativeListener {
    final O2OPassDetailActivity activity;

    EmptyNegativeListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void onClick() {
    }
}
