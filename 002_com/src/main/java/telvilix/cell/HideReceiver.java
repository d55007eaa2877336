package telvilix.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hides the panel's view when the broadcast arrives. INVISIBLE (4) keeps its layout space.
 */
final class HideReceiver extends BroadcastReceiver {
    final CustomConfirmRunnable panel;

    HideReceiver(CustomConfirmRunnable confirmRunnable) {
        this.panel = confirmRunnable;
    }

    public final void onReceive(Context context, Intent intent) {
        // The view may be null, so the broadcast is then ignored.
        if (this.panel.view != null) {
            this.panel.view.setVisibility(4);
        }
    }
}
