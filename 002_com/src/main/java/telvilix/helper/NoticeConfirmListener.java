/*
 * Positive-button handler of the plain notice dialog: it runs the handler's action unless
 * CommonUtils.isFastClick returns true. Unlike AlertConfirmListener, it does not dismiss the
 * dialog itself.
 */
package telvilix.helper;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class NoticeConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
    final ResponseDialogHandler handler;

    NoticeConfirmListener(ResponseDialogHandler responseDialogHandler) {
        this.handler = responseDialogHandler;
    }

    public final void onClick() {
        if (!CommonUtils.isFastClick()) {
            this.handler.performAction();
        }
    }
}
