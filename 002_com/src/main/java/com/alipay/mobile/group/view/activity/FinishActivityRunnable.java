/*
 * Closes the feed detail activity, hiding the soft keyboard first when the activity's
 * keyboardShown flag is set; keyboardShown itself is not changed here.
 */
package com.alipay.mobile.group.view.activity;

/**
 * 动态详情页，关闭页面<br>
 */
final class FinishActivityRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    FinishActivityRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        if (activity.keyboardShown) { // 如果弹出输入法，先隐藏
            activity.hideSoftKeyboard();
        }
        activity.finish();
    }
}
