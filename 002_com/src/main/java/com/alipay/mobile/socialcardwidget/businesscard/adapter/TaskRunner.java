/*
 * Drains CardListManager's pending queue, dispatching each task by type to the manager's immediate
 * operations in queue order. It runs only once the callback no longer asks to postpone. While it
 * still does, the runner reposts itself on the manager's main-looper handler every 100 ms. With no
 * callback, it does nothing and leaves the queue as it is. A failure while polling clears the
 * whole queue and ends the pass.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

final class TaskRunner implements Runnable {
    private final CardListManager adapter;

    private TaskRunner(CardListManager paramCardListManager) {
        this.adapter = paramCardListManager;
    }

    TaskRunner(CardListManager paramCardListManager, byte paramByte) {
        this(paramCardListManager);
    }

    public final void run() {
        // This is the same check CardListManager uses to decide whether to queue, so tasks run
        // only once queuing has stopped.
        if ((this.adapter.callback != null) && (!this.adapter.callback.isNeedPostpone())) {
            PendingTask localPendingTask1;
            try {
                localPendingTask1 = (PendingTask) this.adapter.pendingTasks.poll();
            } catch (Throwable localThrowable) {
                this.adapter.pendingTasks.clear();
                SocialLogger.error("cawd", localThrowable);
                localPendingTask1 = null;
            }
            while (localPendingTask1 != null) {
                // Tasks run one at a time in queue order, so a removal queued after an add sees
                // the added cards.
                switch (localPendingTask1.type) {
                    case 0:
                        AddTask localAddTask = (AddTask) localPendingTask1;
                        this.adapter.addCardListNow(localAddTask.addToHead, localAddTask.refreshAfterAdd, localPendingTask1.cards);
                        break;
                    case 1:
                        List localList2 = localPendingTask1.cards;
                        if (localList2 == null)
                            break;
                        // Several cards go through removeCardList one by one; a single card goes
                        // to removeCardNow, and an empty list does nothing.
                        if (localList2.size() > 1) {
                            this.adapter.removeCardList(localList2);
                            break;
                        }
                        if (localList2.size() == 1)
                            this.adapter.removeCardNow((BaseCard) localList2.get(0));
                        break;
                    case 2:
                        SortTask localSortTask = (SortTask) localPendingTask1;
                        List localList1 = localSortTask.cards;
                        if (localList1 == null)
                            break;
                        // Split the same way: more than one card uses updateCards and exactly one
                        // uses updateCard, so the comparator reaches either path.
                        if (localList1.size() > 1) {
                            this.adapter.updateCards(localList1, localSortTask.comparator);
                            break;
                        }
                        if (localList1.size() == 1)
                            this.adapter.updateCard((BaseCard) localList1.get(0), localSortTask.comparator);
                        break;
                    case 3:
                        this.adapter.resetCards(localPendingTask1.cards);
                        break;
                    case 4:
                        this.adapter.clearCards();
                        break;
                    case 5:
                        this.adapter.refreshAll();
                        break;
                    case 6:
                        List<BaseCard> cards = localPendingTask1.cards;
                        // Acts only when the task holds exactly one card; any other count is
                        // skipped.
                        if(cards.size() != 1){
                            break;
                        }
                        this.adapter.refreshCard(cards.get(0));
                        break;
                    default:
                        break;
                }
                try {
                    localPendingTask1 = (PendingTask) this.adapter.pendingTasks.poll();
                } catch (Throwable localThrowable) {
                    this.adapter.pendingTasks.clear();
                    SocialLogger.error("cawd", localThrowable);
                    localPendingTask1 = null;
                }
            }
        } else if (this.adapter.callback != null) {
            // Reposting this same runner lets flushPending cancel it by reference through
            // removeCallbacks.
            this.adapter.handler.postDelayed(this, 100L);
        }
    }
}
