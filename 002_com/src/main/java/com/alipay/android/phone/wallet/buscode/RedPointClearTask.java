package com.alipay.android.phone.wallet.buscode;

/**
 * Runs on the scheduler's RPC executor: reports the click on a tab's red point, whose view tag
 * holds the activity id, through the presenter's blocking feedback call.
 */
final class RedPointClearTask implements Runnable {

    final String activityId;
    final BusCodePresenter presenter;

    RedPointClearTask(BusCodePresenter busCodePresenter, String activityId) {
        this.presenter = busCodePresenter;
        this.activityId = activityId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.presenter.feedbackActivity(this.activityId);
    }
}
