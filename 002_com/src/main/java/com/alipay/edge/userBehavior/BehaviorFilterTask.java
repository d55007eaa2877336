/*
 * Wraps one behavior record so that UserBehaviorManager.filterBehavior runs on the manager's
 * executor thread, and swallows any Throwable that call raises.
 */
package com.alipay.edge.userBehavior;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class BehaviorFilterTask implements Runnable {
    final Behavor behavor;

    BehaviorFilterTask(Behavor behavor) {
        this.behavor = behavor;
    }

    public final void run() {
        UserBehaviorManager.logger.info("behavorlogfilter", "filterBehavior! start a thread to collect------");

        try {
            UserBehaviorManager.filterBehavior(this.behavor);
        } catch (Throwable ignored) {
            ;
        }

    }
}
