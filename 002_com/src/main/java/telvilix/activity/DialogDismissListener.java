/*
 * Negative-button handler bound to one pop dialog instance; clicking the negative button dismisses
 * that dialog and triggers no other action on the activity.
 */
package telvilix.activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class DialogDismissListener implements OnClickNegativeListener {
    final O2OPassDetailActivity activity;
    final APNoticePopDialog dialog;

    DialogDismissListener(O2OPassDetailActivity Activity, APNoticePopDialog aPNoticePopDialog) {
        this.activity = Activity;
        this.dialog = aPNoticePopDialog;
    }

    public final void onClick() {
        this.dialog.dismiss();
    }
}
