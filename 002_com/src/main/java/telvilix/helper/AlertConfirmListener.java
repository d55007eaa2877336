/*
 * Positive-button handler of the image alert dialog: it runs the handler's action and then
 * dismisses the dialog. It ignores the click when CommonUtils.isFastClick returns true.
 */
package telvilix.helper;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

final class AlertConfirmListener implements View.OnClickListener {
    final ResponseDialogHandler handler;

    AlertConfirmListener(ResponseDialogHandler responseDialogHandler) {
        this.handler = responseDialogHandler;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            this.handler.performAction();
            this.handler.alertDialog.dismiss();
        }
    }
}
