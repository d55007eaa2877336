/*
 * Holds the card list behind the adapter, applies adds, updates, removals, resets and clears to
 * it, and reports the affected range through CardRangeNotifier. Source cards live in a
 * SplitDataList, which splits each card into one or more display wrappers. Adapter positions index
 * that split list, and getSplitIndex maps a card to its positions. The add and remove entry points
 * check for the main thread. While the callback asks to postpone, they queue a PendingTask for
 * TaskRunner; otherwise they drain the queue and then act at once. lastUpdateTime is copied into
 * the extras bundle given to each rendered cell.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

final class CardListManager {
    /**
     * FIFO of PendingTask objects queued while postponing; TaskRunner polls it from the head.
     */
    final Queue pendingTasks;
    /**
     * Runner last created by flushPending, kept so that its delayed repost can be cancelled before
     * the queue is run again.
     */
    TaskRunner taskRunner;
    /**
     * Bound to the main looper, so TaskRunner's delayed reposts run on the UI thread.
     */
    final Handler handler;
    final IAdapterLogger logger;
    final AdapterCallback callback;
    final BaseMenuRouter menuRouter;
    final CardWidgetService cardService;
    final CardDataChangedListener changedListener;
    final RelationProcessor relationProcessor;
    /**
     * Wall-clock millis of the last change; each change also copies it into extras under
     * now_timestamp.
     */
    long lastUpdateTime;
    final SplitDataList splitDataList;
    private final CardRangeNotifier notifier;
    private final Activity activity;
    final CardEventListener eventListener;
    /**
     * Passed to getCell and carries the from tag and now_timestamp.
     */
    private final Bundle extras;

    CardListManager(CardRangeNotifier paramCardRangeNotifier, AdapterCallback paramAdapterCallback, IAdapterLogger paramIAdapterLogger, Activity paramActivity, CardWidgetService paramCardWidgetService, BaseMenuRouter paramBaseMenuRouter, CardDataChangedListener paramCardDataChangedListener, CardEventListener paramCardEventListener, RelationProcessor paramRelationProcessor, String paramString) {
        this.pendingTasks = new LinkedList();
        this.handler = new Handler(Looper.getMainLooper());
        this.notifier = paramCardRangeNotifier;
        this.callback = paramAdapterCallback;
        this.logger = paramIAdapterLogger;
        // Template options for SplitDataList: the caller's from tag plus a fixed tUpgrade entry.
        HashMap localHashMap = new HashMap();
        localHashMap.put("from", paramString);
        localHashMap.put("tUpgrade", "upgrade");
        this.splitDataList = new SplitDataList(paramCardWidgetService.getNativeTemplateManager(), paramCardWidgetService.getDynamicTemplateManager(), localHashMap);
        this.splitDataList.splitDataSource((List) null);
        this.activity = paramActivity;
        this.cardService = paramCardWidgetService;
        this.menuRouter = paramBaseMenuRouter;
        this.changedListener = paramCardDataChangedListener;
        this.relationProcessor = paramRelationProcessor;
        this.eventListener = paramCardEventListener;
        this.lastUpdateTime = System.currentTimeMillis();
        this.extras = new Bundle();
        this.extras.putString("from", paramString);
        this.extras.putLong("now_timestamp", this.lastUpdateTime);
    }

    /**
     * Counts split wrappers, not source cards: one card that splits into three wrappers adds
     * three.
     */
    final int getItemCount() {
        return this.splitDataList.getSplitData().size();
    }

    /**
     * Builds the cell through CardWidgetService.getCell. An out-of-range position, or a call off
     * the main thread, gets an empty placeholder View. If getCell throws, the error is logged and
     * the passed-in view comes back unchanged, which may be null.
     */
    final View getView(Context context, int paramInt, View paramView) {
        BaseCardModelWrapper localBaseCardModelWrapper = getCardModel(paramInt);
        if (localBaseCardModelWrapper == null) {
            paramView = new View(context);
        } else {
            try {
                View localView = this.cardService.getCell(this.activity, localBaseCardModelWrapper, null, this.menuRouter, this.relationProcessor, this.extras);
                paramView = localView;
                if (this.logger != null)
                    this.logger.showView(paramInt, localView);
                paramView = localView;
            } catch (Throwable localThrowable) {
                SocialLogger.error("cawd", localThrowable);
            }
        }
        return paramView;
    }

    /**
     * Returns null instead of throwing for a bad index or a call off the main thread; with 5
     * wrappers, index 5 gives null.
     */
    final BaseCardModelWrapper getCardModel(int paramInt) {
        BaseCardModelWrapper localBaseCardModelWrapper = null;
        if ((checkMainThread()) && (paramInt >= 0) && (paramInt < this.splitDataList.getSplitData().size()))
            localBaseCardModelWrapper = (BaseCardModelWrapper) this.splitDataList.getSplitData().get(paramInt);
        return localBaseCardModelWrapper;
    }

    /**
     * Logs an error and returns false when the current looper is not the main one; callers then
     * skip their work.
     */
    static boolean checkMainThread() {
        boolean bool = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            SocialLogger.error("cawd", "all adapter operation must invoke from ui thread");
            bool = false;
        }
        return bool;
    }

    final int[] getSplitIndex(BaseCard paramBaseCard) {
        return this.splitDataList.getSplitIndex(paramBaseCard);
    }

    /**
     * Collects the wrapper at each split index of the card, skipping indices at or past the list
     * size; an unknown card yields an empty list, never null.
     */
    final List getCardWrappers(BaseCard paramBaseCard) {
        int[] arrayOfInt = getSplitIndex(paramBaseCard);
        ArrayList localArrayList = new ArrayList();
        if ((arrayOfInt != null) && (arrayOfInt.length > 0)) {
            List localList = this.splitDataList.getSplitData();
            int i = localList.size();
            int j = arrayOfInt.length;
            int k = 0;
            while (k < j) {
                int m = arrayOfInt[k];
                if (m < i)
                    localArrayList.add(localList.get(m));
                k++;
            }
        }
        return localArrayList;
    }

    /**
     * Clears cached account data on each BaseCard wrapper, gives the callback the whole source
     * list, and then reports all positions, from 0 for the full size, as changed.
     */
    final void refreshAll() {
        List localList = this.splitDataList.getSplitData();
        if (localList != null) {
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                BaseCardModelWrapper localBaseCardModelWrapper = (BaseCardModelWrapper) localIterator.next();
                if (BaseCard.class.isInstance(localBaseCardModelWrapper.cardData))
                    ((BaseCard) localBaseCardModelWrapper.cardData).resetAccountCacheData();
            }
        }
        if (this.callback != null)
            this.callback.onUpdate(this.splitDataList.getSourceData());
        this.notifier.notifyCardRangeChanged(0, this.splitDataList.getSplitData().size());
    }

    /**
     * With a comparator, the card is taken out of a copy of the source list if it is there,
     * appended, sorted and fed through resetCards, so the whole list is removed and reinserted.
     * Without one, it is updated in place. When updateCardData returns false, only its own split
     * range is reported changed; when it returns true, the whole set is reported. A null card does
     * nothing.
     */
    final void updateCard(BaseCard paramBaseCard, Comparator paramComparator) {
        if (paramBaseCard != null) {
            if (paramComparator != null) {
                ArrayList localArrayList = new ArrayList(this.splitDataList.getSourceData());
                localArrayList.remove(paramBaseCard);
                localArrayList.add(paramBaseCard);
                Collections.sort(localArrayList, paramComparator);
                resetCards(localArrayList);
            } else {
                boolean updated = this.splitDataList.updateCardData(paramBaseCard);
                this.lastUpdateTime = System.currentTimeMillis();
                ArrayList localArrayList = new ArrayList();
                localArrayList.add(paramBaseCard);
                if (this.callback != null)
                    this.callback.onUpdate(localArrayList);
                if (!updated) {
                    int[] arrayOfInt = this.splitDataList.getSplitIndex(paramBaseCard);
                    if (arrayOfInt != null && arrayOfInt.length > 0) {
                        // Range is the first split index plus the number of indices, so [7,8,9]
                        // reports 3 items from 7.
                        notifier.notifyCardRangeChanged(arrayOfInt[0], arrayOfInt.length);
                    }
                } else {
                    this.notifier.notifyCardSetChanged();
                }
            }
            // Runs on both paths; on the comparator path addCardListNow inside resetCards has
            // already refreshed the time.
            this.extras.putLong("now_timestamp", this.lastUpdateTime);
        }
    }

    /**
     * List form of updateCard: removeAll plus addAll replaces equal cards before sorting, and
     * in-place updates report each card's split range separately. A null or empty list does
     * nothing.
     */
    final void updateCards(List paramList, Comparator paramComparator) {
        if ((paramList != null) && (!paramList.isEmpty())) {
            if (paramComparator != null) {
                ArrayList localArrayList = new ArrayList(this.splitDataList.getSourceData());
                localArrayList.removeAll(paramList);
                localArrayList.addAll(paramList);
                Collections.sort(localArrayList, paramComparator);
                resetCards(localArrayList);
            } else {
                boolean updated = this.splitDataList.updateCardData(paramList);
                this.lastUpdateTime = System.currentTimeMillis();
                if (this.callback != null)
                    this.callback.onUpdate(paramList);
                if (!updated) {
                    int i = paramList.size();
                    int[][] arrayOfInt = new int[i][];
                    // All indices are looked up before any range is reported.
                    for (int j = 0; (j < i) && (j < i); j++)
                        arrayOfInt[j] = this.splitDataList.getSplitIndex((ICard) paramList.get(j));
                    for (int j = 0; j < i; j++)
                        if (arrayOfInt[j] != null && arrayOfInt[j].length > 0) {
                            notifier.notifyCardRangeChanged(arrayOfInt[j][0], arrayOfInt[j].length);
                        }
                } else {
                    this.notifier.notifyCardSetChanged();
                }
            }
            this.extras.putLong("now_timestamp", this.lastUpdateTime);
        }
    }

    /**
     * Adds or updates one card through updateCard. While postponed, it is queued as a type 2
     * SortTask, and flushPending then only schedules a retry. Otherwise queued work runs first, so
     * it keeps its order ahead of this card.
     */
    public final void addCard(BaseCard paramBaseCard, Comparator paramComparator) {
        if (checkMainThread())
            if ((this.callback != null) && (this.callback.isNeedPostpone())) {
                ArrayList localArrayList = new ArrayList();
                localArrayList.add(paramBaseCard);
                SortTask localSortTask = new SortTask(this, (byte) 0);
                localSortTask.type = 2;
                localSortTask.cards = localArrayList;
                localSortTask.comparator = paramComparator;
                this.pendingTasks.offer(localSortTask);
                flushPending();
            } else {
                flushPending();
                updateCard(paramBaseCard, paramComparator);
            }
    }

    /**
     * List form of addCard: one SortTask while postponed, otherwise updateCards once the queue is
     * drained.
     */
    public final void addCards(List paramList, Comparator paramComparator) {
        if (checkMainThread())
            if ((this.callback != null) && (this.callback.isNeedPostpone())) {
                SortTask localSortTask = new SortTask(this, (byte) 0);
                localSortTask.type = 2;
                localSortTask.cards = paramList;
                localSortTask.comparator = paramComparator;
                this.pendingTasks.offer(localSortTask);
                flushPending();
            } else {
                flushPending();
                updateCards(paramList, paramComparator);
            }
    }

    /**
     * Queues a type 1 task while postponed. Otherwise earlier queued tasks run before
     * removeCardNow, so a pending add of the same card is applied first.
     */
    public final void removeCard(BaseCard paramBaseCard) {
        if (checkMainThread())
            if ((this.callback != null) && (this.callback.isNeedPostpone())) {
                ArrayList localArrayList = new ArrayList();
                localArrayList.add(paramBaseCard);
                PendingTask localPendingTask = new PendingTask(this, (byte) 0);
                localPendingTask.type = 1;
                localPendingTask.cards = localArrayList;
                this.pendingTasks.offer(localPendingTask);
                flushPending();
            } else {
                flushPending();
                removeCardNow(paramBaseCard);
            }
    }

    /**
     * Expects a non-null list; each removal reports its range against the list left by the
     * previous ones.
     */
    final void removeCardList(List paramList) {
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
            removeCardNow((BaseCard) localIterator.next());
    }

    /**
     * Reads the split indices before removing the card from the source, so the removed range can
     * still be reported. A null card, or one with no indices, gets no callback and no
     * notification.
     */
    final void removeCardNow(BaseCard paramBaseCard) {
        if (paramBaseCard != null) {
            int[] arrayOfInt = this.splitDataList.getSplitIndex(paramBaseCard);
            if ((arrayOfInt != null) && (arrayOfInt.length > 0)) {
                this.splitDataList.removeFromSource(paramBaseCard);
                ArrayList localArrayList = new ArrayList();
                localArrayList.add(paramBaseCard);
                if (this.callback != null)
                    this.callback.onRemoved(localArrayList);
                this.lastUpdateTime = System.currentTimeMillis();
                this.extras.putLong("now_timestamp", this.lastUpdateTime);
                // Indices [4,5] report 2 items removed from position 4.
                notifier.notifyCardRangeRemoved(arrayOfInt[0], arrayOfInt.length);
            }
        }
    }

    /**
     * Adds a batch at the head or tail, queuing a type 0 AddTask while postponed; refreshAfterAdd
     * is false in both paths.
     */
    final void addCardList(boolean paramBoolean, List paramList) {
        if (checkMainThread())
            if ((this.callback != null) && (this.callback.isNeedPostpone())) {
                AddTask localAddTask = new AddTask(this, (byte) 0);
                localAddTask.type = 0;
                localAddTask.refreshAfterAdd = false;
                localAddTask.addToHead = paramBoolean;
                localAddTask.cards = paramList;
                this.pendingTasks.offer(localAddTask);
                flushPending();
            } else {
                flushPending();
                addCardListNow(paramBoolean, false, paramList);
            }
    }

    /**
     * Counts wrappers before clearing so the removal covers every old position, e.g. 6 wrappers
     * removes 6 from 0; an empty list does nothing.
     */
    final void clearCards() {
        int i = this.splitDataList.getSplitData().size();
        if (i > 0) {
            this.splitDataList.clearDataSource();
            if (this.callback != null)
                this.callback.clearAll();
            notifier.notifyCardRangeRemoved(0, i);
        }
    }

    /**
     * Clears as clearCards does, then adds the cards at the tail with refreshAfterAdd true, so a
     * sort shows as one full removal then one full insertion.
     */
    final void resetCards(List paramList) {
        int i = this.splitDataList.getSplitData().size();
        if (i > 0) {
            this.splitDataList.clearDataSource();
            if (this.callback != null)
                this.callback.clearAll();
            notifier.notifyCardRangeRemoved(0, i);
        }
        addCardListNow(false, true, paramList);
    }

    /**
     * Measures the split list before and after adding, so the inserted range counts wrappers
     * rather than cards. With 10 wrappers before and 13 after, a tail add reports 3 inserted at
     * 10, and a head add reports 3 at 0. The beforeAddCardList result is handed to
     * afterAddCardList. A null or empty list does nothing.
     */
    final void addCardListNow(boolean addToHead, boolean refreshAfterAdd, List cards) {
        if ((cards != null) && (!cards.isEmpty())) {
            int i = this.callback != null ? this.callback.beforeAddCardList() : 0;
            int j = this.splitDataList.getSplitData().size();
            if (addToHead) {
                this.splitDataList.addListHead(cards);
            } else {
                this.splitDataList.addListTail(cards);
            }
            this.lastUpdateTime = System.currentTimeMillis();
            this.extras.putLong("now_timestamp", this.lastUpdateTime);
            if (this.callback != null)
                this.callback.onAdd(addToHead, cards);
            // No insert range is reported unless k is positive.
            int k = this.splitDataList.getSplitData().size() - j;
            if (k > 0) {
                if (addToHead) {
                    notifier.notifyCardRangeInserted(0, k);
                } else {
                    notifier.notifyCardRangeInserted(j, k);
                }

            }
            if (this.callback != null)
                this.callback.afterAddCardList(i, refreshAfterAdd);
            if (k > 0) {
                if (addToHead) {
                    // refresh the cards next to the last inserted head card
                    BaseCard localBaseCard1 = (BaseCard) cards.get(cards.size() - 1);
                    // Elements must be BaseCard for this cast. Up to four cards on each side are
                    // updated in place with a null comparator, so nothing is re-sorted.
                    List localList1 = this.splitDataList.queryBeforeCards(localBaseCard1, 4);
                    List localList2 = this.splitDataList.queryNextCards(localBaseCard1, 4);
                    if ((localList1 != null) && (!localList1.isEmpty()))
                        updateCards(localList1, null);
                    if ((localList2 != null) && (!localList2.isEmpty()))
                        updateCards(localList2, null);
                }
            }
        }
    }

    /**
     * Removes cards from the source with no callback and no range notification.
     */
    final void removeListFromSource(List paramList) {
        this.splitDataList.removeFromSource(paramList);
    }

    /**
     * Neighbours are queried before removal, while the card still sits in the list; then up to
     * four cards on each side are updated in place.
     */
    final void refreshCard(BaseCard card) {
        List localList1 = this.splitDataList.queryBeforeCards(card, 4);
        List localList2 = this.splitDataList.queryNextCards(card, 4);
        removeCardNow(card);
        if ((localList1 != null) && (!localList1.isEmpty()))
            updateCards(localList1, null);
        if ((localList2 != null) && (!localList2.isEmpty()))
            updateCards(localList2, null);
    }

    /**
     * Counts source cards, not wrappers; returns 0 off the main thread.
     */
    public final int getSourceCount() {
        int i = 0;
        if (!checkMainThread())
            return i;
        else {
            i = this.splitDataList.getSourceData().size();
        }
        return i;
    }

    /**
     * Read-only wrapper: adding or removing through it throws UnsupportedOperationException.
     */
    public final List getSourceCards() {
        return Collections.unmodifiableList(this.splitDataList.getSourceData());
    }

    // runs the queued tasks right away, dropping any delayed run still pending
    final void flushPending() {
        // With an empty queue nothing runs, and a delayed runner already scheduled stays
        // scheduled.
        if (this.pendingTasks.size() > 0) {
            if (this.taskRunner != null)
                this.handler.removeCallbacks(this.taskRunner);
            this.taskRunner = new TaskRunner(this, (byte) 0);
            // Runs on the caller's thread; if postponing is still requested, this new runner
            // reposts itself instead of draining.
            this.taskRunner.run();
        }
    }
}
