/*
 * Dismiss listener for the handler's plain notice dialog; it keeps a reference to the
 * ResponseDialogHandler and does nothing when the dialog closes.
 */
package telvilix.helper;

import android.content.DialogInterface;

final class NoticeDismissListener implements DialogInterface.OnDismissListener {
    final ResponseDialogHandler handler;

    NoticeDismissListener(ResponseDialogHandler responseDialogHandler) {
        this.handler = responseDialogHandler;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
