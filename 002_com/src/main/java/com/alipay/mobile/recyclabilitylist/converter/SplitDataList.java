/*
 * Flattens a list of cards into display rows, one BaseCardModelWrapper for each template meta that
 * a card's template produces, and keeps both lists in step. sourceData holds the cards and
 * splitData the rows. indexMap maps each card's unique id to a SplitIndex: the card's position in
 * sourceData, its first row in splitData and its row count. A card's rows are always contiguous.
 * splitDataSource is the only place sourceData is assigned, so it must run before the add, remove
 * and update methods. Those methods edit both lists and then shift the stored positions of every
 * later card. Every public method locks on this instance.
 */
package com.alipay.mobile.recyclabilitylist.converter;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SplitDataList {
    /**
     * When splitDataSource receives a non-null list it holds that list itself, so edits made here
     * also change the caller's list.
     */
    private List sourceData;
    /**
     * Rows appear in the same order as their cards.
     */
    private RangeRomveList splitData;
    /**
     * Keyed by getUniqueId(); a second card with the same id replaces the earlier record.
     */
    private HashMap indexMap;
    /**
     * Read from the context's "from" key. It picks which sources get top/bottom filtering and is
     * passed to both template managers.
     */
    private String source;
    /**
     * Read from the context's "tUpgrade" key; it replaces any template id that neither manager
     * supports.
     */
    private String upgradeTemplateId;
    //模板管理器,用于模板相关拆分
    private ITemplateManager primaryTemplateManager;
    private ITemplateManager fallbackTemplateManager;

    /**
     * The fallback manager comes first in the parameter list and the primary second.
     */
    public SplitDataList(ITemplateManager fallbackTemplateManager, ITemplateManager primaryTemplateManager, Map context) {
        this.fallbackTemplateManager = fallbackTemplateManager;
        this.primaryTemplateManager = primaryTemplateManager;
        indexMap = new HashMap();
        splitData = new RangeRomveList(this);
        if (context != null) {
            source = (String) context.get("from");
            upgradeTemplateId = (String) context.get("tUpgrade");
        }
    }

    /**
     * Picks the primary manager, then the fallback, for the card's template and appends one
     * wrapper per kept meta. A divider is dropped for member cards. For the listed sources, a TOP
     * meta is dropped when the card has no top title bar. A BOTTOM meta is dropped when the card
     * has no bottom panel, unless the card uses the upgrade template. A null entity adds nothing,
     * so the card gets zero rows.
     */
    private void appendCardWrappers(ICard card, List outputData) {
        int cellIndex = 0;
        ITemplateManager tempTemplateManager = null;

        if (primaryTemplateManager.supportTheTemplate(card.getTemplateId(), source)) {
            tempTemplateManager = primaryTemplateManager;
        } else if (fallbackTemplateManager.supportTheTemplate(card.getTemplateId(), source)) {
            tempTemplateManager = fallbackTemplateManager;
        } else {
            //当原生不支持原始templateid的时候，要替换成升级的那个
            SocialLogger.error("cawd", "Unsupported templateId: " + card.getTemplateId());
            // This changes the card itself, so later splits and lookups see the upgrade id.
            card.setTemplateId(upgradeTemplateId);
            tempTemplateManager = fallbackTemplateManager;
        }
        NativeTemplateEntity entity = tempTemplateManager.getNativeTemplateEntity(card.getTemplateId(), source, null);
        if (entity != null) {
            List<NativeTemplateMeta> metas = entity.getNativeTemplateMetas();
            for (NativeTemplateMeta meta : metas) {
                if (meta.getCardSplittingType() == TypeHelper.CardSplittingType.DIVIDER && card.isMemberCard()) {
                    //会员卡很特殊，没有分割线
                } else {
                    if(TextUtils.equals(source, "home")
                                || TextUtils.equals(source, "personalProfile")
                                || TextUtils.equals(source, "publicPlatform")
                                || TextUtils.equals(source, "circle")
                                || TextUtils.equals(source, "timeline")
                                || TextUtils.equals(source, "publicPlatform_s")
                                || TextUtils.equals(source, "home_notification_more")){
                        //这些来源需要检测顶部和底部是否有出现
                        if((meta.getCardSplittingType() == TypeHelper.CardSplittingType.TOP && !card.hasTopTitleTopBar())
                            || (meta.getCardSplittingType() == TypeHelper.CardSplittingType.BOTTOM
                                && !TextUtils.equals(card.getTemplateId(), upgradeTemplateId)
                                && !card.hasBottomOperationPanel())){
                            continue;
                        }
                    }
                    BaseCardModelWrapper tmp = new BaseCardModelWrapper();
                    tmp.cardData = card;
                    tmp.cardTemplateMeta = meta;
                    if (meta.getCellStyleMetaData() != null) {
                        // The index is written onto the meta and counts only metas that pass the
                        // filters and have style data. For example, with TOP skipped, BODY and
                        // BOTTOM get 0 and 1.
                        meta.getCellStyleMetaData().setIndex(cellIndex++);
                    }

                    // Every load type other than MIST is treated as native.
                    if (meta.getCardTemplateLoadType() == TypeHelper.TemplateType.MIST) {
                        tmp.templateType = TypeHelper.TemplateType.MIST;
                    } else {
                        tmp.templateType = TypeHelper.TemplateType.NATIVE;
                    }
                    tmp.source = source;
                    outputData.add(tmp);
                }
            }
        }
    }

    /**
     * Splits each card through a scratch list, appends the rows to outputData and stores a
     * SplitIndex under the card's id. baseIndex offsets source positions. splitBaseIndex is added
     * to outputData's size, so callers pass the offsets where these lists will later be inserted.
     * For example, with splitBaseIndex 5, cards giving 2 and 3 rows get splitIndex 5 and 7.
     */
    private void buildRanges(List inputData, List outputData, int baseIndex, int splitBaseIndex, HashMap ranges) {
        //拆分后，每个集合的个数
        List splitList = new RangeRomveList(this);
        for (int index = 0; index < inputData.size(); ++index) {
            ICard cardData = (ICard) inputData.get(index);
            // A null card gets no record and no rows. The index still advances, so later cards
            // keep positions that match inputData.
            if (cardData == null) {
                continue;
            }
            SplitIndex indexRange = new SplitIndex(this);
            indexRange.sourceIndex = baseIndex + index;

            appendCardWrappers(cardData, splitList); //在这里做了卡片的模板拆分
            // Read before the addAll below, so it points at this card's first row.
            indexRange.splitIndex = outputData.size() + splitBaseIndex;
            indexRange.splitCount = splitList.size();

            ranges.put(cardData.getUniqueId(), indexRange);
            outputData.addAll(splitList);
            splitList.clear();
        }
    }

    /**
     * Prepends cards. New records are built at offset 0. Every existing record is then pushed back
     * by the cards and rows added. For example, 3 cards giving 7 rows move a record from (2, 4) to
     * (5, 11).
     */
    public void addListHead(List sourcedata) {
        synchronized (this) {
            if (sourcedata.isEmpty()) {
                return;
            }
            List splitList = new RangeRomveList(this);
            HashMap indexList = new HashMap();
            buildRanges(sourcedata, splitList, 0, 0, indexList);//在这里做了卡片拆分
            // The shift counts null cards too, because sourceData.addAll inserts them.
            int srcDelta = sourcedata.size();
            // Existing records are shifted before the new ones are merged in, so the new records,
            // built at offset 0, are never shifted.
            int splitDelta = splitList.size();
            //Push back all indexes
            for (Map.Entry entrySet : (Set<Map.Entry>) indexMap.entrySet()) {
                SplitIndex splitIndex = (SplitIndex) entrySet.getValue();
                splitIndex.sourceIndex += srcDelta;
                splitIndex.splitIndex += splitDelta;
            }
            //Add index records
            indexMap.putAll(indexList);
            sourceData.addAll(0, sourcedata);
            splitData.addAll(0, splitList);
        }
    }

    /**
     * Appends cards. Records go straight into indexMap, offset by the current list sizes, so no
     * existing record moves.
     */
    public void addListTail(List sourcedata) {
        synchronized (this) {
            if (sourcedata.isEmpty()) {
                return;
            }

            // Both sizes must be read before the addAll calls below change them.
            int srcIndex = sourceData.size();
            int splitIndex = splitData.size();

            //build the index range list
            List splitList = new RangeRomveList(this);
            HashMap indexList = indexMap;
            buildRanges(sourcedata, splitList, srcIndex, splitIndex, indexList);//在这里做了卡片拆分
            sourceData.addAll(sourcedata);
            splitData.addAll(splitList);
        }
    }

    /**
     * Inserts cards right after the leading run of top cards, taking the insertion point from the
     * first card that is not a top card. If every card is a top card, or the list is empty, the
     * cards go to the end. Records at or after the insertion point are shifted before the new
     * records are merged in.
     */
    public void addUnderTopCards(List sourcedata) {
        synchronized (this) {
            if (sourcedata.isEmpty()) {
                return;
            }
            //首先找到第一个不是置顶卡片的
            ICard cardData = null;
            for (int index = 0; index < sourceData.size(); ++index) {
                ICard current = (ICard) sourceData.get(index);
                // A null card also ends the scan; cardData is then null, so the cards go to the
                // end.
                if (current == null || !current.isTopCard()) {
                    cardData = current;
                    break;
                }
            }
            int srcIndex = 0;
            int splitIndex = 0;
            if (cardData != null) {
                SplitIndex sourceIndex = (SplitIndex) indexMap.get(cardData.getUniqueId());
                // If that card has no record, both positions stay 0 and the cards go to the head.
                if (sourceIndex != null) {
                    srcIndex = sourceIndex.sourceIndex;
                    splitIndex = sourceIndex.splitIndex;
                }
            } else { //因为最后一个本来就是置顶卡片，所以没有检查到，插到最后一个
                srcIndex = sourceData.size();
                splitIndex = splitData.size();
            }
            //build the index range list
            List splitList = new RangeRomveList(this);
            HashMap indexList = new HashMap();
            buildRanges(sourcedata, splitList, srcIndex, splitIndex, indexList);//在这里做了卡片拆分
            int srcDelta = sourcedata.size();
            int splitDelta = splitList.size();
            //Push back all indexes
            for (Map.Entry entrySet : (Set<Map.Entry>) indexMap.entrySet()) {
                SplitIndex item = (SplitIndex) entrySet.getValue();
                // >= shifts the card at the insertion point itself, since the new cards go in
                // front of it.
                if (item.sourceIndex >= srcIndex) {
                    item.sourceIndex += srcDelta;
                    item.splitIndex += splitDelta;
                }
            }
            //Add index records
            indexMap.putAll(indexList);
            //Add records to the lists
            sourceData.addAll(srcIndex, sourcedata);
            splitData.addAll(splitIndex, splitList);
        }
    }

    /**
     * The list objects are kept and emptied. sourceData may be the caller's own list, which is
     * emptied too.
     */
    public void clearDataSource() {
        synchronized (this) {
            if (sourceData != null) {
                sourceData.clear();
            }
            indexMap.clear();
            splitData.clear();
        }
    }

    /**
     * Returns the card held by the first row. After updateCardData this is the newest card object.
     * Returns null for an unknown key or a card with zero rows.
     */
    public ICard getItemByKey(String itemKey) {
        ICard cardData = null;
        synchronized (this) {
            SplitIndex indexRange = (SplitIndex) indexMap.get(itemKey);
            if (indexRange == null) {
                return null;
            }

            if (indexRange.splitCount > 0 && indexRange.splitIndex < splitData.size()) {
                BaseCardModelWrapper tmp = (BaseCardModelWrapper) splitData.get(indexRange.splitIndex);
                cardData = tmp.cardData;
            }
        }
        return cardData;
    }

    /**
     * Returns the live list, not a copy; the lock covers only reading the field.
     */
    public List getSourceData() {
        synchronized (this) {
            return sourceData;
        }
    }

    public List getSplitData() {
        synchronized (this) {
            return splitData;
        }
    }

    /**
     * Lists the card's row positions. For example, splitIndex 4 with count 3 gives [4, 5, 6]. A
     * card with zero rows gives an empty array; an unknown card gives null.
     */
    public int[] getSplitIndex(ICard item) {
        int[] targetIndex = null;
        synchronized (this) {
            SplitIndex index = (SplitIndex) indexMap.get(item.getUniqueId());
            if (index == null) {
                return null;
            }

            targetIndex = new int[index.splitCount];
            for (int i = 0; i < index.splitCount; ++i) {
                targetIndex[i] = index.splitIndex + i;
            }
        }
        return targetIndex;
    }

    public boolean hasIndex(String itemKey) {
        synchronized (this) {
            return indexMap.containsKey(itemKey);
        }
    }

    /**
     * Collects up to howmany cards going backwards, nearest first, and stops at the start. For
     * example, position 2 with howmany 5 gives the cards at 1 and 0. Null entries are included.
     * Returns null for a null or unknown card.
     */
    public List queryBeforeCards(ICard item, int howmany) {
        synchronized (this) {
            if (item == null) {
                return null;
            }
            SplitIndex sourceIndex = (SplitIndex) indexMap.get(item.getUniqueId());
            if (sourceIndex != null) {
                List targetResult = new ArrayList();
                for (int i = 1; i <= howmany; ++i) {
                    int index = (sourceIndex.sourceIndex - i);
                    if (index < 0 || index >= sourceData.size()) {
                        break;//超过边缘
                    }
                    targetResult.add(sourceData.get(index));
                }
                return targetResult;
            } else {
                return null;
            }
        }
    }

    /**
     * Works like queryBeforeCards but goes forwards and stops at the end of sourceData.
     */
    public List queryNextCards(ICard item, int howmany) {
        synchronized (this) {
            if (item == null) {
                return null;
            }
            SplitIndex sourceIndex = (SplitIndex) indexMap.get(item.getUniqueId());
            if (sourceIndex != null) {
                List targetResult = new ArrayList();
                for (int i = 1; i <= howmany; ++i) {
                    int index = (sourceIndex.sourceIndex + i);
                    if (index < 0 || index >= sourceData.size()) {
                        break;//超过边缘
                    }
                    targetResult.add(sourceData.get(index));
                }
                return targetResult;
            } else {
                return null;
            }
        }
    }

    /**
     * Drops every card after the given one, together with its record, then cuts the rows from the
     * end of this card's rows to the end of splitData. An unknown card changes nothing.
     */
    public void removeAfterFromSource(ICard item) {
        synchronized (this) {
            SplitIndex sourceIndex = (SplitIndex) indexMap.get(item.getUniqueId());
            if (sourceIndex != null) {
                // Removing from the end keeps the lower indexes valid during the loop.
                for (int index = sourceData.size() - 1; index > sourceIndex.sourceIndex; index--) {
                    ICard tmp = (ICard) sourceData.get(index);
                    if (tmp != null) {
                        indexMap.remove(tmp.getUniqueId());
                    }
                    sourceData.remove(index);
                }
                // If the card is last, fromIndex equals the size and removeInRange does nothing.
                splitData.removeInRange(sourceIndex.splitIndex + sourceIndex.splitCount, splitData.size());
            }
        }
    }

    /**
     * Removes the card's rows, the card and its record, then pulls later records back by one card
     * and by its row count. For example, removing (2, 4, count 3) moves (5, 9) to (4, 6).
     */
    public void removeFromSource(ICard item) {
        synchronized (this) {
            SplitIndex sourceIndex = (SplitIndex) indexMap.get(item.getUniqueId());
            if (sourceIndex != null) {
                for (int i = 0; i < sourceIndex.splitCount; ++i) {
                    // Each removal slides the next row into the same slot, so the same index is
                    // removed repeatedly.
                    splitData.remove(sourceIndex.splitIndex);
                }
                sourceData.remove(sourceIndex.sourceIndex);
                //Remove index
                indexMap.remove(item.getUniqueId());
                for (Map.Entry entrySet : (Set<Map.Entry>) indexMap.entrySet()) {
                    SplitIndex record = (SplitIndex) entrySet.getValue();
                    if (record.sourceIndex > sourceIndex.sourceIndex) {
                        --record.sourceIndex;
                    }
                    if (record.splitIndex > sourceIndex.splitIndex) {
                        record.splitIndex -= sourceIndex.splitCount;
                    }
                }
            }
        }
    }

    /**
     * Items are removed one at a time; each call fixes the records before the next lookup. Unknown
     * cards are skipped.
     */
    public void removeFromSource(List remove) { //传递进来的List<ICard>
        synchronized (this) {
            if (remove != null && !remove.isEmpty()) {
                for (Iterator itor = remove.iterator(); itor.hasNext(); ) {
                    ICard item = (ICard) itor.next();
                    removeFromSource(item);
                }
            }
        }
    }

    /**
     * A null card gives an empty data source. The new ArrayList becomes sourceData.
     */
    public void splitDataSource(ICard source) {
        synchronized (this) {
            List list = new ArrayList();
            if (source != null) {
                list.add(source);
            }
            splitDataSource(list);
        }
    }

    /**
     * Rebuilds everything from scratch: it takes the given list, or a new empty list for null,
     * clears the records and rows, and splits every card at offset 0.
     */
    public void splitDataSource(List sourceData) {
        synchronized (this) {
            this.sourceData = sourceData;
            if (this.sourceData == null) {
                this.sourceData = new RangeRomveList(this);
            }
            indexMap.clear();
            splitData.clear();
            //Start split data for data source
            buildRanges(this.sourceData, splitData, 0, 0, indexMap);//在这里做了卡片拆分
        }
    }

    /**
     * Returns false for null; otherwise wraps the card and returns the list version's result.
     */
    public boolean updateCardData(ICard source) {
        synchronized (this) {
            if (source == null) {
                return false;
            }

            List modified = new ArrayList();
            modified.add(source);
            return updateCardData(modified);
        }
    }

    /**
     * Only cards that already have a record are updated; the rest are ignored. The card object at
     * its position is replaced and the card is split again. Returns true only if some card's row
     * count changed.
     */
    public boolean updateCardData(List modified) //传递进来的List<ICard>
    {
        synchronized (this) {
            if (modified.isEmpty()) {
                return false;
            }

            boolean updated = false;
            for (Iterator itor = modified.iterator(); itor.hasNext(); ) {
                ICard itemData = (ICard) itor.next();
                SplitIndex sourceIndex = (SplitIndex) indexMap.get(itemData.getUniqueId());
                if (sourceIndex != null) {
                    sourceData.remove(sourceIndex.sourceIndex);
                    sourceData.add(sourceIndex.sourceIndex, itemData);

                    RangeRomveList splitList = new RangeRomveList(this);
                    // Splitting again may also rewrite the card's template id, as
                    // appendCardWrappers does.
                    appendCardWrappers(itemData, splitList);
                    int newIndexCount = splitList.size();
                    if (sourceIndex.splitCount == newIndexCount) {
                        //进行简单的覆盖操作
                        for (int i = 0; i < sourceIndex.splitCount; ++i) {
                            // Only cardData changes; each row keeps its earlier meta, templateType
                            // and source.
                            BaseCardModelWrapper tmp = (BaseCardModelWrapper) splitData.get(sourceIndex.splitIndex + i);
                            tmp.cardData = itemData;
                        }
                    } else { //新的数目不同，先把老的是去掉
                        // For example, a card going from 2 rows to 4 gives delta 2, which moves
                        // the next card's first row from 7 to 9.
                        int delta = newIndexCount - sourceIndex.splitCount;

                        splitData.removeInRange(sourceIndex.splitIndex, sourceIndex.splitIndex + sourceIndex.splitCount);
                        splitData.addAll(sourceIndex.splitIndex, splitList);
                        sourceIndex.splitCount = newIndexCount;
                        //将所有位于该卡片之后的记录的splitIndex调整
                        for (Map.Entry entrySet : (Set<Map.Entry>) indexMap.entrySet()) {
                            SplitIndex record = (SplitIndex) entrySet.getValue();
                            if (record.sourceIndex > sourceIndex.sourceIndex) {
                                record.splitIndex += delta;
                            }
                        }
                        updated = true;
                    }
                }
            }
            return updated;
        }
    }

    /**
     * Same as updateCardData(ICard), but the result is discarded.
     */
    public void updateSourceData(ICard source) {
        synchronized (this) {
            updateCardData(source);
        }
    }

    /**
     * Same as updateCardData(List), but the result is discarded.
     */
    public void updateSourceData(List modified) {
        synchronized (this) {
            updateCardData(modified);
        }
    }

    /**
     * Exposes ArrayList's protected removeRange.
     */
    public static class RangeRomveList extends ArrayList {
        final SplitDataList owner;

        public RangeRomveList(SplitDataList owner) {
            super();
            this.owner = owner;
        }

        /**
         * Does nothing when fromIndex is at or past the size; otherwise toIndex must not exceed
         * the size.
         */
        public void removeInRange(int fromIndex, int toIndex) {
            if (fromIndex < size()) {
                removeRange(fromIndex, toIndex);
            }
        }
    }
}
