/*
 * Runnable that scrolls the group's home view back to its start and, when the intro view is
 * showing, refreshes its rule selected state.
 */
package com.alipay.android.widget.fortune;

import com.alipay.android.widget.fh.utils.FortuneDebugLogger;

class ScrollToStartTask implements Runnable {
    final FortuneWidgetGroup group;

    ScrollToStartTask(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void run() {
        if (this.group.fortuneHomeView != null) {
            this.group.fortuneHomeView.smoothScrollToStart();
        } else {
            FortuneDebugLogger.error10("FortuneWidgetGroup", "updateRefreshTime, fortuneHomeView is null");
        }
        // This runs whether or not the home view was present.
        if (this.group.isIntroShowing()) {
            this.group.fortuneIntroView.updateRuleSelectedState();
        }
    }
}
