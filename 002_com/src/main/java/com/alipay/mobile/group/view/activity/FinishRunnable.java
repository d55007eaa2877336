/*
 * Calls finish() on the detail activity with no keyboard handling, for places where a Runnable is
 * needed, such as posting to a Handler.
 */
package com.alipay.mobile.group.view.activity;

/**
 * 动态详情页，直接关闭Activity
 * @see GroupFeedDetailActivity#finish()
 *
 */
final class FinishRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    FinishRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        activity.finish();
    }
}
