/*
 * Background task for BackgroundExecutor that runs the fragment's default transfer-in channel
 * query with the flag and amount stored at construction.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class FragmentLoadTask extends Task  {
    final SocialFrontPayChannelFragment_ fragment;
    final boolean flag;
    final double amount;

    FragmentLoadTask(SocialFrontPayChannelFragment_ socialFrontPayChannelFragment_, String id,
                     String executor, boolean flag, double amount) {
        super(id, 0, executor);
        fragment = socialFrontPayChannelFragment_;
        this.flag = flag;
        this.amount = amount;
    }

    @Override
    public final void execute() {
        try {
            // The static helper on the fragment's generated subclass runs the query on the
            // executor's thread instead of the caller's.
            SocialFrontPayChannelFragment_.callSuperQueryDefaultTransferInChannel(fragment, flag, amount);
        } catch (Throwable throwable) {
            // Any Throwable goes to the default uncaught-exception handler, so a failed query is
            // reported and not lost.
            Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
