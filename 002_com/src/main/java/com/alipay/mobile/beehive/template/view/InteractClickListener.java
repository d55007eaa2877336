/*
 * Reports a click on one interaction to the card interact view's item click listener, with the
 * interaction and position fixed when this object was made.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.View;

final class InteractClickListener implements View.OnClickListener {
    final CardInteractView cardInteractView;
    final CardInteractView.Interaction interaction;
    final int position;

    InteractClickListener(CardInteractView cardInteractView, CardInteractView.Interaction interaction, int position) {
        this.cardInteractView = cardInteractView;
        this.interaction = interaction;
        this.position = position;
    }

    public final void onClick(View view) {
        // The listener field is read at click time, so one set later is still used; with none set,
        // the click does nothing.
        if (this.cardInteractView.onItemClickListener != null) {
            this.cardInteractView.onItemClickListener.onItemClick(view, this.interaction, this.position);
        }
    }
}
