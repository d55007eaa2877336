package com.alipay.mobile.pubsvc.ui.SwipeBackActivity;

/**
 * 内容完全滑出后关闭页面，不再播放退出动画
 */
final class SwipeBackListener implements SwipeBackLayout.SwipeListener {
    final SwipeBackDelegate helper;

    SwipeBackListener(SwipeBackDelegate helper) {
        this.helper = helper;
    }

    @Override
    public final void onScroll(float percent) {
    }

    @Override
    public final void onSwipeFinished() {
        if (!helper.activity.isFinishing()) {
            helper.activity.finish();
            helper.activity.overridePendingTransition(0, 0);
        }
    }
}
