/*
 * Finishes a feed deletion once the delete animation ends. It removes the card from the adapter's
 * source list and refreshes the list. It then schedules a DiskCacheDeleteTask on the presenter's
 * executor, which drops the card's bizNo from the group's pending-feed cache.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;

import java.util.concurrent.Executor;

final class DeleteAnimationDoneListener implements DeleteAnimationHelper.DeleteAnimationEndCallback {
    final DeleteFeedCallback owner;

    DeleteAnimationDoneListener(DeleteFeedCallback deleteFeedCallback) {
        this.owner = deleteFeedCallback;
    }

    public final void onDeleteAnimationDone(BaseCard baseCard) {
        // A null card skips all three steps.
        if (baseCard != null) {
            this.owner.adapter.splitDataList.removeFromSource(baseCard);
            this.owner.adapter.notifyDataSetChanged();
            Executor executor = this.owner.adapter.activity.presenter.getExecutor();
            DiskLruCacheService cacheService = this.owner.adapter.activity.presenter.getCacheService();
            String bizNo = baseCard.bizNo;
            // The bizNo is read here and handed to the task, so the task does not need to keep the
            // card.
            executor.execute(new DiskCacheDeleteTask(this, cacheService, bizNo));
        }
    }
}
