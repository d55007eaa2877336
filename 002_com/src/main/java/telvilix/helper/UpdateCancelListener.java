/*
 * Negative-button handler of the update notice: it finishes the activity that showed the notice
 * and does nothing else.
 */
package telvilix.helper;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateCancelListener implements APNoticePopDialog.OnClickNegativeListener {
    final ShowNoticeRunnable runnable;

    UpdateCancelListener(ShowNoticeRunnable showNoticeRunnable) {
        this.runnable = showNoticeRunnable;
    }

    public final void onClick() {
        this.runnable.activity.finish();
    }
}
