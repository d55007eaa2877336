package telvilix.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Hides the holder's button wrap when the broadcast arrives. INVISIBLE keeps its layout space.
 */
final class HideReceiver extends BroadcastReceiver {
    final PurchaseBtnViewHolder panel;

    HideReceiver(PurchaseBtnViewHolder confirmRunnable) {
        this.panel = confirmRunnable;
    }

    public final void onReceive(Context context, Intent intent) {
        // The view may be null, so the broadcast is then ignored.
        if (this.panel.btnWrap != null) {
            this.panel.btnWrap.setVisibility(View.INVISIBLE);
        }
    }
}
