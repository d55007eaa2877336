/*
 * Runnable that sets the minute K-line's loading view to state 3; the caller chooses where it is
 * posted.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowEmptyStateRunnable4 implements Runnable {
    final AFWSDMinuteTypeKLine kLine;

    ShowEmptyStateRunnable4(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public final void run() {
        this.kLine.loadingView.showState(3);
    }
}
