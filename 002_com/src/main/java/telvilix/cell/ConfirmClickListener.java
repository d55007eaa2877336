/*
 * Positive-button listener for a confirm dialog. On confirm it queues a DeletePassTask for the
 * hosting O2OPassDetailActivity on BackgroundExecutor instead of running it inside the click.
 */
package telvilix.cell;

import telvilix.activity.DeletePassTask;
import telvilix.activity.O2OPassDetailActivity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ConfirmClickListener implements OnClickPositiveListener {
    final TelviLixDelegate passView;

    ConfirmClickListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onClick() {
        BackgroundExecutor.execute(new DeletePassTask((O2OPassDetailActivity) this.passView.getContext()));
    }
}
