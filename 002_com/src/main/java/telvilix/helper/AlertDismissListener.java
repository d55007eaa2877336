/*
 * Dismiss listener for the handler's image alert dialog; it keeps a reference to the
 * ResponseDialogHandler and does nothing when the dialog closes.
 */
package telvilix.helper;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnDismissListener {
    final ResponseDialogHandler handler;

    AlertDismissListener(ResponseDialogHandler responseDialogHandler) {
        this.handler = responseDialogHandler;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
