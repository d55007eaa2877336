/*
 * Positive-button handler of the update notice: it finishes the activity that showed the notice
 * and then opens a fixed web address through AlipayUtils.goUrl.
 */
package telvilix.helper;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UpdateConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final ShowNoticeRunnable runnable;

    UpdateConfirmListener(ShowNoticeRunnable showNoticeRunnable) {
        this.runnable = showNoticeRunnable;
    }

    public final void onClick() {
        this.runnable.activity.finish();
        AlipayUtils.goUrl("https://ds.alipay.com/?nojump=true&from=o2o");
    }
}
