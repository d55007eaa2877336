/*
 * Polls a StopDetectableScrollView to detect when a fling has ended. Each run compares the current
 * scroll Y with the value saved on the previous run and reports a stop once the two match while no
 * finger is down.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

final class ScrollStopRunnable implements Runnable {

    final StopDetectableScrollView view;

    ScrollStopRunnable(StopDetectableScrollView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.touching) {
            // 手指仍然停留在屏幕上的时候，就不是惯性滑动
            view.cancelStopCheck();
        } else {
            // 非手指触摸状态，判断是否在执行 惯性滑动
            if (view.stopY != view.getScrollY()) {
                // 进行惯性滑动
                view.postStopCheck();
            } else {
                // 停止了
                view.scrollStopListener.onScrollStopped(view.startY, view.getScrollY());
                view.cancelStopCheck();
            }
        }
        // The position is saved after every branch, so the next run compares against this run's
        // value. For example, readings of 400 and then 400 mean the scroll has stopped.
        view.stopY = view.getScrollY();
    }
}
