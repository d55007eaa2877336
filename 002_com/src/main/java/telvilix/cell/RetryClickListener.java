/*
 * Retry handler for the empty view. It hides that view, shows the list again, starts the title
 * bar's progress bar and asks the hosting O2OPassDetailActivity for a delayed refresh.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;

import android.view.View;
import android.view.View.OnClickListener;

final class RetryClickListener implements OnClickListener {
    final TelviLixDelegate passView;

    RetryClickListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onClick(View v) {
        this.passView.emptyView.setVisibility(View.GONE);
        this.passView.recyclerView.setVisibility(View.VISIBLE);
        this.passView.titleBar.startProgressBar();
        ((O2OPassDetailActivity) this.passView.getContext()).refreshDelayed();
    }
}
