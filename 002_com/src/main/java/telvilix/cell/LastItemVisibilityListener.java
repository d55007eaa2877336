/*
 * Runs when scrolling goes idle. Once the last completely visible row comes before the final
 * adapter row, it broadcasts that the in-list button should hide, turns the delegate's bottom wrap
 * into a visible tip bar and clears the recycler's callback.
 */
package telvilix.cell;

import android.view.View;
import telvilix.activity.O2OPassDetailActivity;

final class LastItemVisibilityListener implements ScrollIdleListener {
    final TelviLixDelegate passView;

    LastItemVisibilityListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onScrollIdle() {
        if (this.passView.bottomWrap != null) {
            int lastMostVisibleItem = this.passView.layoutManager.findLastCompletelyVisibleItemPosition();
            // Fires only when some row is fully visible and it is not the last. With 10 items,
            // position 7 qualifies; 9 does not, and -1 (no row fully visible) does not.
            if (lastMostVisibleItem >= 0 && lastMostVisibleItem < this.passView.presenter.getItemCount() - 1) {
                this.passView.initialized = false;
                ((O2OPassDetailActivity) this.passView.getContext()).sendPassBroadcast("ALIPASS_BRODCAST_INVISIBLE_BTN", "");
                this.passView.bottomWrap.setVisibility(View.VISIBLE);
                this.passView.bottomWrap.setBackgroundColor(this.passView.tipBgColor);
                this.passView.bottomWrap.setAlpha(0.96f);
                // The bottom wrap's click listener is removed, so the tip bar itself takes no
                // clicks.
                this.passView.bottomWrap.setOnClickListener(null);
                this.passView.applyButtonStyle(this.passView.btnWrap, this.passView.btnText, this.passView.btnProgress);
                this.passView.recyclerView.setCallBack(null);
            }
        }
    }
}
