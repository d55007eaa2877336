/*
 * Negative-button handler of the image alert dialog: it only dismisses the handler's alertDialog
 * and runs no action.
 */
package telvilix.helper;

import android.view.View;

final class AlertCancelListener implements View.OnClickListener {
    final ResponseDialogHandler handler;

    AlertCancelListener(ResponseDialogHandler responseDialogHandler) {
        this.handler = responseDialogHandler;
    }

    public final void onClick(View view) {
        this.handler.alertDialog.dismiss();
    }
}
