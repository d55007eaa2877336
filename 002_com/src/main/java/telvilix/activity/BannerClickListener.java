/*
 * Task callback that, on execute, hands the activity's current voucher detail and pending
 * operation to the activity's static runOperation helper.
 */
package telvilix.activity;

import telvilix.helper.StateListener;
import telvilix.helper.Task;

final class BannerClickListener implements Task, StateListener {
    final O2OPassDetailActivity activity;

    BannerClickListener(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void execute() {
        O2OPassDetailActivity.runOperation(this.activity, this.activity.voucherDetail, this.activity.pendingOperation);
    }
}
