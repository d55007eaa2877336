package com.alipay.mobile.contactsapp.ui;

/**
 * Removes the chosen recommended person from storage by userId, and only then calls deleteRecommend
 * with that same person.
 */
final class RemoveRecommendRunnable implements Runnable {
    final RecommendPersonRemoveChoiceListener holder;

    RemoveRecommendRunnable(RecommendPersonRemoveChoiceListener recommendPersonRemoveChoiceListener) {
        this.holder = recommendPersonRemoveChoiceListener;
    }

    public final void run() {
        this.holder.activity.getDaoOp().removeRecommendById(this.holder.person.userId, true);
        RecommendPersonList.deleteRecommend(this.holder.activity, this.holder.person);
    }
}
