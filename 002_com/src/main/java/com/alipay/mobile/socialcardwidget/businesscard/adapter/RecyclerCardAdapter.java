/*
 * Feeds a RecyclerView from cards held by a CardListManager, where each card is split into one or
 * more item rows, and keeps a VirtualLayoutManager's list of layout helpers in step with those
 * rows. The adapter hands itself to CardListManager as both AdapterCallback and CardRangeNotifier.
 * Through the AdapterCallback methods it maintains one CardInfo2 entry per card, each covering a
 * contiguous run of adapter positions after the headers, and reapplies the helper list. Several
 * public methods return early off the main thread. Some of them queue a PendingTask and flush the
 * queue while the attached list is computing layout or scrolling, instead of changing data at
 * once.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.template.view.recyclerview.BosomPullRefreshRecyclerView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.animation.DeleteItemAnimator;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.NativeTemplateManager;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.layouthelper.LayoutHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.VirtualLayoutManager;
import com.alipay.mobile.socialcardwidget.layouthelper.layout.BaseLayoutHelper;
import com.alipay.mobile.socialcardwidget.layouthelper.style.CardStyleMetaData;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.RecyclerViewItemDeleteAnimationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class RecyclerCardAdapter extends RecyclerView.Adapter implements AdapterCallback, CardRangeNotifier {

    private RecyclerViewItemDeleteAnimationHelper deleteAnimationHelper;

    private Context context;
    /**
     * Holds the last position passed to getItemViewType, not a view type; onCreateViewHolder reads
     * it back.
     */
    private int viewType;

    /**
     * The attached {@link RecyclerView}
     */
    BosomPullRefreshRecyclerView recyclerView;

    /**
     * The card model to view mapper
     */
    CardListManager cardDataManager;

    /**
     * The layout list.
     */
    private VirtualLayoutManager layoutManager;

    /**
     * Maps each card's unique id to its layout entry, so removals and updates can find an entry
     * without scanning.
     */
    SimpleArrayMap<String, CardInfo2> cardLayoutMap = new SimpleArrayMap<>();
    /**
     * Entries ordered by startPosition with no gaps: each entry starts where the previous one
     * ends, which findEntryIndex's binary search depends on.
     */
    List<CardInfo2> layoutEntries = new ArrayList<>();
    /**
     * Adapter position just after the last entry; buildLayoutEntries both reads and advances it,
     * so callers must set it first.
     */
    int nextPosition = 0;
    /**
     * Stays 0 until a BosomPullRefreshRecyclerView is attached, so entries built before attaching
     * start at position 0.
     */
    int headerCount;

    private String bizCode;

    /**
     * Construct a new {@link RecyclerCardAdapter} with empty initial card data set.<br>
     *
     * @param context
     * @param cardService   处理卡片逻辑
     * @param bizCode       会根据biz code匹配对应的native template
     */
    public RecyclerCardAdapter(Activity context, IAdapterLogger logger, CardWidgetService cardService, BaseMenuRouter menuRouter,
                               CardDataChangedListener changedListener, RelationProcessor relationProcessor, CardEventListener eventListener,
                               RecyclerViewItemDeleteAnimationHelper deleteAnimationHelper, String bizCode) {
        super();
        this.context = context;
        layoutManager = new VirtualLayoutManager(context);
        this.bizCode = bizCode;
        this.cardDataManager = new CardListManager(this, this, logger, context, cardService, menuRouter, changedListener,
                eventListener, relationProcessor, bizCode);
        this.deleteAnimationHelper = deleteAnimationHelper;
        // Registers an observer over this adapter's own change notifications.
        registerAdapterDataObserver(new CardDataObserver(this));
    }

    /**
     * Binary search for the entry whose range [startPosition, startPosition + itemCount - 1]
     * contains itemIndex, returning -1 if none does. Example with entries (2,3), (5,1), (6,4):
     * itemIndex 5 gives mid 1, which matches; itemIndex 10 moves low past high and returns -1.
     */
    private int findEntryIndex(int itemIndex) {
        int low = 0;
        int high = layoutEntries.size() - 1;
        int midIndex = -1;
        boolean notMatch = true;
        while (low <= high) {
            midIndex = (low + high) / 2;
            CardInfo2 midVal = layoutEntries.get(midIndex);
            if (midVal.startPosition <= itemIndex && midVal.startPosition + midVal.itemCount - 1 >= itemIndex) {
                // find target, break out
                notMatch = false;
                break;
            }
            if (midVal.startPosition > itemIndex) {
                high = midIndex - 1;
            } else if (midVal.startPosition + midVal.itemCount - 1 < itemIndex) {
                low = midIndex + 1;
            }
        }
        return notMatch ? -1 : midIndex;
    }

    /**
     * Returns null when NativeTemplateManager does not support the template id for this biz code;
     * callers treat null as an unusable card.
     */
    private static NativeTemplateEntity findTemplateEntity(String id, String bizCode) {
        NativeTemplateManager manager = NativeTemplateManager.getInstance();
        if (manager.supportTheTemplate(id, bizCode)) {
            return manager.getNativeTemplateEntity(id, bizCode, null);
        } else {
            return null;
        }
    }

    /**
     * complete layout entries and helpers list, return unhandled cards
     */
    List<BaseCard> buildLayoutEntries(List<BaseCard> cardList, List<CardInfo2> entries, SimpleArrayMap<String, CardInfo2> layoutMap, List<LayoutHelper> helpers) {
        // Example with nextPosition 2: card A has a template and 3 wrappers, B has no template, C
        // has 1 wrapper. A starts at 2 with 3 items, C starts at 5 with 1 item, nextPosition ends
        // at 6, and [B] is returned.
        List<BaseCard> unRecognizedCards = new ArrayList<>();
        for (BaseCard card : cardList) {
            NativeTemplateEntity entity = findTemplateEntity(card.templateId, bizCode);
            if (entity == null) {
                unRecognizedCards.add(card);
            } else {
                List<BaseCardModelWrapper> cardWrappers = cardDataManager.getCardWrappers(card);
                if (cardWrappers.size() == 0) {
                    // A supported template with no split rows gets no entry and is handed back to
                    // the caller.
                    unRecognizedCards.add(card); // broken data
                } else {
                    CardInfo2 layoutEntry = new CardInfo2();
                    layoutEntry.templateEntity = entity;
                    layoutEntry.templateId = entity.getTemplateId();
                    layoutEntry.startPosition = nextPosition; //start position
                    layoutEntry.itemCount = cardWrappers.size();
                    BaseLayoutHelper helper = LayoutHelperFactory.getInstance().createLayoutHelper(layoutEntry);
                    // nextPosition only advances once a helper exists, so a rejected card leaves
                    // no gap in the positions.
                    if (helper == null) {
                        unRecognizedCards.add(card);
                    } else {
                        layoutEntry.layoutHelper = helper;
                        nextPosition += layoutEntry.itemCount;
                        entries.add(layoutEntry);
                        layoutMap.put(card.getUniqueId(), layoutEntry);
                        helpers.add(helper);
                    }
                }
            }
        }
        return unRecognizedCards;
    }

    /**
     * If the layout manager throws while taking the new list, the error is logged and it falls
     * back to an empty helper list.
     */
    void applyLayoutHelpers(List<LayoutHelper> helpers) {
        try {
            layoutManager.setLayoutHelpers(helpers, false);
        } catch (Throwable e) {
            SocialLogger.error("cawd", "set layout helpers error," + e.getMessage());
            layoutManager.setLayoutHelpers(new ArrayList<LayoutHelper>(), true);
        }
    }

    /**
     * Returns false off the main thread even when the template and its helper type are registered.
     */
    private boolean supportsLayoutHelper(BaseCard card) {
        NativeTemplateEntity entity = findTemplateEntity(card.templateId, bizCode);
        if (entity == null) {
            return false;
        }
        CardStyleMetaData metaData = entity.getCardStyleMetaData();
        if (metaData == null) return false;
        LayoutHelperFactory factory = LayoutHelperFactory.getInstance();
        int helperType = metaData.getLayoutHelperType();
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        // Looks up the helper type in the factory's helpers registry without creating a helper.
        return (isMainThread && factory.helpers.get(helperType) != null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Any other RecyclerView leaves recyclerView null, and the null checks in
        // afterAddCardList, notifyCardRangeChanged and isNeedPostpone then skip their work.
        if (recyclerView instanceof BosomPullRefreshRecyclerView) {
            this.recyclerView = (BosomPullRefreshRecyclerView) recyclerView;
            this.recyclerView.setRecycledViewPool(new CardRecycledViewPool(this, (byte) 0));
            this.recyclerView.setLayoutManager(layoutManager);
            // Header rows come before the cards, so entry positions are offset by this count.
            this.headerCount = this.recyclerView.getHeaderCount();
            this.recyclerView.setItemAnimator(new DeleteItemAnimator(this.recyclerView));
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the viewType argument and passes the position recorded by the latest
        // getItemViewType call. This relies on that call having been made for the same item just
        // before.
        return new CardViewHolder(cardDataManager.getView(context, this.viewType, null));
    }

    /**
     * Undoes a collapse (height 0 or GONE), but only on views flagged for it: BaseCardView through
     * needInflate, any other view through a true delete_card_tag. Clearing the flag lets later
     * binds proceed.
     */
    static void restoreHiddenItem(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        if (view instanceof BaseCardView) {
            BaseCardView cardView = (BaseCardView) holder.itemView;
            if (cardView.needInflate()) {
                if (cardView.getLayoutParams().height == 0 || cardView.getVisibility() == View.GONE) {
                    cardView.setVisibility(View.VISIBLE);
                    cardView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cardView.setNeedInflate(false);
                }
            }
        } else {
            Object tag = view.getTag(R.id.delete_card_tag);
            if (tag != null && Boolean.parseBoolean(tag.toString())) {
                if (view.getLayoutParams().height == 0 || view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setTag(R.id.delete_card_tag, false);
                }
            }
        }
    }

    public void onBindViewHolder(CardViewHolder viewHolder, int sourceIndex) {
        // Stores the adapter position on the view so that other code can map the view back to its
        // source index.
        viewHolder.itemView.setTag(R.id.view_source_index, sourceIndex);
        boolean needInflate = false;
        try {
            if (viewHolder.itemView instanceof BaseCardView) {
                needInflate = ((BaseCardView) viewHolder.itemView).needInflate();
            } else {
                Object tag = viewHolder.itemView.getTag(R.id.delete_card_tag);
                if (tag != null) {
                    needInflate = Boolean.parseBoolean(tag.toString());
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
        // When the delete helper reports this position for relayout, the view is collapsed to zero
        // height and GONE unless it was already flagged, and no data is bound.
        if (deleteAnimationHelper.relayoutIfDeleteView(context, sourceIndex)) {
            if (!needInflate) {
                deleteAnimationHelper.dirtyTheView(viewHolder.itemView);
                viewHolder.itemView.getLayoutParams().height = 0;
                viewHolder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        // needInflate keeps the value read before this call, so a view that is restored here is
        // not bound on this pass.
        restoreHiddenItem(viewHolder);
        if (!needInflate) {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                BaseCardModelWrapper wrapper = cardDataManager.getCardModel(sourceIndex);
                if (wrapper != null) {
                    // bindCell failures are caught and logged, so one bad card does not interrupt
                    // binding of the rest.
                    try {
                        cardDataManager.cardService.bindCell(itemView, wrapper, cardDataManager.menuRouter,
                                cardDataManager.relationProcessor, cardDataManager.changedListener, cardDataManager.eventListener);
                        if (cardDataManager.logger != null) {
                            cardDataManager.logger.bindData(sourceIndex, wrapper);
                        }
                    } catch (Throwable e) {
                        SocialLogger.error("cawd", e);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return cardDataManager.getItemCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int sourceIndex) {
        // remembered for onCreateViewHolder
        this.viewType = sourceIndex;
        if (sourceIndex < cardDataManager.splitDataList.getSplitData().size()) {
            return cardDataManager.cardService.getSplitListViewType(
                    (BaseCardModelWrapper) cardDataManager.splitDataList.getSplitData().get(sourceIndex));
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped overload; it forwards to the CardViewHolder version, so
        // every holder must be a CardViewHolder.
        onBindViewHolder((CardViewHolder) holder, position);
    }

    /******************************************************************************************/
    /*                                       AdapterCallback                                  */
    /******************************************************************************************/

    @Override
    public int beforeAddCardList() {
        return cardDataManager.getSourceCount();
    }

    @Override
    public void afterAddCardList(int cardCount, boolean fromHead) {
        // Only an append at the tail that added no cards re-enables load-more; a head insert with
        // zero cards does nothing.
        if (cardCount == 0 && !fromHead) {
            if (recyclerView != null) {
                recyclerView.recoverLoadMore();
            }
        }
    }

    @Override
    public void onRemoved(List<BaseCard> cardList) {
        if (cardList == null || cardList.size() == 0) {
            return;
        }
        boolean needUpdateLayouts = false;
        CardInfo2 entry = null;
        int entryIndex;
        List<LayoutHelper> helpers = layoutManager.getLayoutHelpers();
        // Works on a copy of the helper list; the copy is applied only if at least one entry was
        // removed.
        List<LayoutHelper> oldHelpers = new ArrayList<>(helpers);
        for (BaseCard card : cardList) {
            entry = cardLayoutMap.get(card.getUniqueId());
            if (entry == null) { // not found template entry, ignore this template Id card
                continue;
            }
            // Re-checks that the mapped entry still sits at its recorded position; if it does not,
            // the card is skipped.
            entryIndex = findEntryIndex(entry.startPosition);
            if (entryIndex < 0) {
                continue;
            }
            //reset nextPosition
            nextPosition = entry.startPosition;
            //shift the following entries
            int size = layoutEntries.size();
            for (int i = entryIndex + 1; i < size; i++) {
                CardInfo2 following = layoutEntries.get(i);
                following.startPosition = nextPosition;
                nextPosition += following.itemCount;
            }
            needUpdateLayouts = true;
            //remove this entry
            cardLayoutMap.remove(card.getUniqueId());
            layoutEntries.remove(entry);
            // The removed entry's helper is dropped from the copied list, so the layout no longer
            // reserves rows for it.
            oldHelpers.remove(entry.layoutHelper);
        }
        if (needUpdateLayouts) {
            //apply layout helpers
            applyLayoutHelpers(oldHelpers);
        }
    }

    @Override
    public void onAdd(boolean insertFirst, List<BaseCard> cardList) {
        if (cardList == null || cardList.size() == 0) {
            return;
        }
        List<LayoutHelper> helpers = layoutManager.getLayoutHelpers();
        List<LayoutHelper> nextHelpers = new ArrayList<>();
        // A head insert restarts numbering at headerCount for the new entries, then moves every
        // existing entry to after them. The new helpers also go before the old helpers.
        if (insertFirst) {
            //reset base position
            nextPosition = headerCount;
            List<CardInfo2> newEntries = new ArrayList<>();
            List<BaseCard> errCards = buildLayoutEntries(cardList, newEntries, cardLayoutMap, nextHelpers);
            // Cards that got no entry are removed from the manager's source, so data and layout
            // keep the same cards.
            if (!errCards.isEmpty()) {
                // errCards are the abandon cards, which can not support a entry. need remove from source
                cardDataManager.removeListFromSource(errCards);
            }

            CardInfo2 entry;
            int size = layoutEntries.size();
            for (int i = 0; i < size; i++) {
                entry = layoutEntries.get(i);
                entry.startPosition = nextPosition;
                nextPosition += entry.itemCount;
            }
            // New entries are placed in front, which keeps layoutEntries ordered by startPosition.
            layoutEntries.addAll(0, newEntries);
            nextHelpers.addAll(helpers);
        } else {
            // An append keeps the existing helpers first and lets buildLayoutEntries add new
            // entries starting from the current nextPosition.
            nextHelpers.addAll(helpers);
            List<BaseCard> errCards = buildLayoutEntries(cardList, layoutEntries, cardLayoutMap, nextHelpers);
            if (!errCards.isEmpty()) {
                // errCards are the abandon cards, which can not support a entry. need remove from source
                cardDataManager.removeListFromSource(errCards);
            }
        }
        applyLayoutHelpers(nextHelpers);
    }

    @Override
    public void onUpdate(List<BaseCard> cardList) {
        if (cardList == null || cardList.size() == 0) {
            return;
        }
        CardInfo2 entry = null;
        int entryIndex;
        boolean needUpdateLayouts = false;
        List<LayoutHelper> helpers = layoutManager.getLayoutHelpers();
        List<LayoutHelper> newHelpers = new ArrayList<>(helpers);
        for (BaseCard card : cardList) {
            List<BaseCardModelWrapper> wrappers = cardDataManager.getCardWrappers(card);
            if (wrappers.size() == 0) {
                continue;
            }
            int wrapperSize = wrappers.size();
            entry = cardLayoutMap.get(card.getUniqueId());
            // Only a change in a card's row count needs a new helper; cards with the same count or
            // no entry are left alone.
            if (entry == null || entry.itemCount == wrapperSize) {
                continue;//not update layout
            }
            entryIndex = findEntryIndex(entry.startPosition);
            if (entryIndex < 0) {
                continue;// 未找到对应的layout
            }
            LayoutHelper currHelper = entry.layoutHelper;
            int index = newHelpers.indexOf(currHelper);
            if (index < 0) {
                continue;
            }
            entry.templateId = card.templateId;
            entry.templateEntity = findTemplateEntity(entry.templateId, bizCode);
            entry.layoutHelper = LayoutHelperFactory.getInstance().createLayoutHelper(entry);
            // Adding at index pushes the old helper to index + 1 and then removes it by identity,
            // so the new helper takes the same slot.
            newHelpers.add(index, entry.layoutHelper);
            newHelpers.remove(currHelper);
            entry.itemCount = wrapperSize;
            entry.layoutHelper.setItemCount(entry.itemCount);
            // Example: entry (5,1) grows to 3 rows, so nextPosition becomes 8 and the next entry
            // (6,4) moves to start 8, leaving nextPosition at 12.
            nextPosition = entry.startPosition + entry.itemCount;
            //update index
            int nextIndex = entryIndex + 1;
            int size = layoutEntries.size();
            for (int i = nextIndex; i < size; i++) {
                entry = layoutEntries.get(i);
                entry.startPosition = nextPosition;
                nextPosition += entry.itemCount;
            }
            needUpdateLayouts = true;
        }
        if (needUpdateLayouts) {
            applyLayoutHelpers(newHelpers);
        }
    }

    @Override
    public void clearAll() {
        // Resets numbering to just after the headers, so the next build starts there.
        nextPosition = headerCount;
        layoutEntries.clear();
        cardLayoutMap.clear();
        applyLayoutHelpers(new ArrayList<LayoutHelper>());
    }

    public void addCard(List<BaseCard> cards) {
        cardDataManager.addCardList(false, cards);
    }

    public void addCardFromHead(List<BaseCard> cards) {
        cardDataManager.addCardList(true, cards);
    }

    /**
     * 获取全部原始卡片List
     */
    public List<BaseCard> queryCard() {
        return cardDataManager.getSourceCards();
    }

    public BaseCard queryCardByKey(String key) {
        // The cast assumes the split list stores BaseCard items under source keys.
        return (BaseCard) cardDataManager.splitDataList.getItemByKey(key);
    }

    public List<BaseCardModelWrapper> querySplitCard() {
        // Read-only view over the manager's split list; callers cannot change it through this
        // view.
        return Collections.unmodifiableList(cardDataManager.splitDataList.getSplitData());
    }

    /**
     * 判断adapter是不是空，有没有数据
     *
     * @return
     */
    public boolean isAdapterEmpty() {
        // Off the main thread this reports empty instead of reading the count.
        if (!CardListManager.checkMainThread()) {
            return true;
        }
        return cardDataManager.getItemCount() == 0;
    }

    /**
     * 刷新所有卡片
     *
     */
    public void refreshAccount() {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        // While postponing, the refresh is queued as a task behind earlier ones. Otherwise the
        // queue is flushed first so earlier tasks apply before the immediate refresh.
        if (cardDataManager.callback != null && cardDataManager.callback.isNeedPostpone()) {
            PendingTask task = new PendingTask(cardDataManager, (byte) 0);
            task.type = 5;
            cardDataManager.pendingTasks.offer(task);
            cardDataManager.flushPending();
        } else {
            cardDataManager.flushPending();
            cardDataManager.refreshAll();
        }
    }

    /**
     * 刷新单个卡片
     *
     * @param card
     */
    public void updateCard(BaseCard card) {
        // Cards whose template has no registered helper type, or any call made off the main
        // thread, are ignored.
        if (supportsLayoutHelper(card)) {
            cardDataManager.addCard(card, null);
        }
    }

    /**
     * 刷新单个卡片并排序
     *
     * @param card
     * @param comparator
     */
    public void updateCard(BaseCard card, Comparator comparator) {
        if (supportsLayoutHelper(card)) {
            cardDataManager.addCard(card, comparator);
        }
    }

    /**
     * 刷新卡片列表
     *
     * @param cards
     */
    public void updateCard(List<BaseCard> cards) {
        // All-or-nothing: one unsupported card makes the whole call return without changes. An
        // empty list passes straight through to addCards.
        for (BaseCard card : cards) {
            if (!supportsLayoutHelper(card)) {
                return;
            }
        }
        cardDataManager.addCards(cards, null);
    }

    /**
     * 刷新卡片列表并排序
     *
     * @param cards
     * @param comparator
     */
    public void updateCard(List<BaseCard> cards, Comparator comparator) {
        for (BaseCard card : cards) {
            if (!supportsLayoutHelper(card)) {
                return;
            }
        }
        cardDataManager.addCards(cards, comparator);
    }

    /**
     * 刷新整个卡片列表
     *
     * @param cards 刷新后的卡片
     */
    public void rebuild(List<BaseCard> cards) {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        if (cardDataManager.callback != null && cardDataManager.callback.isNeedPostpone()) {
            // Earlier queued tasks are dropped, so the rebuild is the only task left in the queue.
            cardDataManager.pendingTasks.clear();
            PendingTask task = new PendingTask(cardDataManager, (byte) 0);
            task.type = 3;
            task.cards = cards;
            cardDataManager.pendingTasks.offer(task);
            cardDataManager.flushPending();
        } else {
            cardDataManager.flushPending();
            cardDataManager.resetCards(cards);
        }
    }

    public void deleteCard(BaseCard card) {
        cardDataManager.removeCard(card);
    }

    public void deleteCard(String cardId) {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        // search the card
        List<BaseCard> baseCards = cardDataManager.splitDataList.getSourceData();
        BaseCard baseCard = null;
        // Scans every source card and keeps the last one whose cardId equals cardId;
        // TextUtils.equals also treats two nulls as equal.
        for (BaseCard card : baseCards) {
            baseCard = TextUtils.equals(cardId, card.cardId) ? card : baseCard;
        }

        if (baseCard != null) {
            cardDataManager.removeCard(baseCard);
        }
    }

    public void deleteCard(List<BaseCard> cardList) {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        if (cardDataManager.callback != null && cardDataManager.callback.isNeedPostpone()) {
            PendingTask task = new PendingTask(cardDataManager, (byte) 0);
            task.type = 1;
            task.cards = cardList;
            cardDataManager.pendingTasks.offer(task);
            cardDataManager.flushPending();
        } else {
            cardDataManager.flushPending();
            cardDataManager.removeCardList(cardList);
        }
    }

    public void clearCards() {
        if (!CardListManager.checkMainThread()) {
            return;
        }

        if (cardDataManager.callback != null && cardDataManager.callback.isNeedPostpone()) {
            // As in rebuild, earlier queued tasks are dropped before the clear is queued.
            cardDataManager.pendingTasks.clear();
            PendingTask task = new PendingTask(cardDataManager, (byte) 0);
            task.type = 4;
            cardDataManager.pendingTasks.offer(task);
            cardDataManager.flushPending();
        } else {
            cardDataManager.flushPending();
            cardDataManager.clearCards();
        }

    }

    /**
     * 距上次更新是否已超过180秒
     *
     * @return
     */
    public boolean needUpDataTime() {
        if (!CardListManager.checkMainThread()) {
            return false;
        }
        // The 180000 ms limit is 180 s; Math.abs also counts a clock that moved backwards by more
        // than that.
        return Math.abs(System.currentTimeMillis() - cardDataManager.lastUpdateTime) > 180000L;
    }

    public boolean hasIndex(String sourceKey) {
        if (!CardListManager.checkMainThread()) {
            return false;
        }
        return cardDataManager.splitDataList.hasIndex(sourceKey);
    }

    /**
     * 获取原始卡片总数
     */
    public int getCardTotalCount() {
        return cardDataManager.getSourceCount();
    }

    public int getCardCellsSize(BaseCard baseCard) {
        int[] cellIndex = cardDataManager.getSplitIndex(baseCard);
        // A null index array from the manager counts as 0 cells.
        return cellIndex != null ? cellIndex.length : 0;
    }

    public int[] getCardCellsIndices(BaseCard baseCard) {
        return cardDataManager.getSplitIndex(baseCard);
    }

    /**
     * 清除待处理的任务
     */
    public void destroy() {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        // Clears the queue and removes the handler's runner, so queued work cannot run after
        // destroy.
        cardDataManager.pendingTasks.clear();
        if (cardDataManager.taskRunner != null) {
            cardDataManager.handler.removeCallbacks(cardDataManager.taskRunner);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyCardSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyCardRangeChanged(int source, int count) {
        if (recyclerView != null) {
            // Skipped while no list is attached; passes a fresh payload object with each range
            // change.
            notifyItemRangeChanged(source, count, new Object());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyCardRangeInserted(int source, int count) {
        notifyItemRangeInserted(source, count);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyCardRangeRemoved(int source, int removeCount) {
        notifyItemRangeRemoved(source, removeCount);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedPostpone() {
        // RecyclerView rejects adapter change notifications during layout computation, and this
        // check also postpones changes during any scroll state other than idle.
        return recyclerView != null && (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) ? true : false;
    }

    public void animationDeleteCard(BaseCard baseCard) {
        if (!CardListManager.checkMainThread()) {
            return;
        }
        if (cardDataManager.callback != null && cardDataManager.callback.isNeedPostpone()) {
            // While postponing, the single card is wrapped in a list for the task; otherwise
            // pending tasks are flushed and refreshCard runs at once.
            List<BaseCard> cards = new ArrayList<>();
            cards.add(baseCard);
            PendingTask task = new PendingTask(cardDataManager, (byte) 0);
            task.type = 6;
            task.cards = cards;
            cardDataManager.pendingTasks.offer(task);
            cardDataManager.flushPending();
        } else {
            cardDataManager.flushPending();
            cardDataManager.refreshCard(baseCard);
        }
    }

}
