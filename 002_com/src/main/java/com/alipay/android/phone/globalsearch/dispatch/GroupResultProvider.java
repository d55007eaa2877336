/*
 * Processes a server search result group by group and keeps paging state for each group. addData
 * rebuilds the filter menu models. It then runs parseGroups, which passes every group record to a
 * handler chosen by its attributes and template. parseGroups records a DispatchParams entry for
 * each group whose cached display list is left non-empty. appendGroupLists then builds each such
 * group's full list, with an optional header and a trailing more item, and marks the server
 * category ready. groupParams survives between pages so offsets keep adding up; fillGroupCount and
 * loadModels read it later, clear drops it, reset only empties the cached lists, and dispose
 * discards the handler holder, so it belongs after the last addData.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.ReadyStateTracker;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.group.handler.MoreLinkGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.ActionGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.GridGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.BaseGroupHandler;
import com.alipay.android.phone.globalsearch.dispatch.handler.GroupHandlerHolder;
import com.alipay.android.phone.globalsearch.group.handler.RelatedSearchGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.ScrollGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.GroupRecordConverter;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;
import com.alipay.mobilesearch.common.model.ListItemPB;
import com.alipay.mobilesearch.biz.rpc.model.pb.FilterItemPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GroupResultProvider extends AbstractSearchDispatcher {
    private final String giftGroupId = "gift";
    /**
     * Maps group id to DispatchParams. It holds only groups whose cached display list was
     * non-empty when last parsed, and keeps their offsets across pages until clear.
     */
    private Map groupParams = new ConcurrentHashMap();

    /**
     * Starts as the result's own value and may be replaced by the first group reporting more
     * results; it is set to null when the dispatcher itself has more.
     */
    public String nextPageScene;
    /**
     * First related_search item, kept only when exactly one group has params after parsing.
     */
    public GlobalSearchModel relatedSearchModel;
    /**
     * Handlers are built lazily, one per kind, and shared by every group of that kind across
     * results.
     */
    private GroupHandlerHolder handlerHolder = new GroupHandlerHolder();

    public GroupResultProvider(SearchCategory searchCategory, int i) {
        super(searchCategory, i);
    }

    /**
     * The display lists read after handleGroup are whatever the chosen handler left in dataManager
     * under the group id.
     */
    private void parseGroups(MSearchResultHybirdPB mSearchResultHybirdPB, SearchRequest2 searchRequest, int i, long j) {
        this.nextPageScene = mSearchResultHybirdPB.nextPageScene;
        for (GroupRecordHybirdPB groupRecordHybirdPB : (List<GroupRecordHybirdPB>) mSearchResultHybirdPB.groupRecords) {
            String str = groupRecordHybirdPB.groupId;
            GroupHandlerHolder holder = this.handlerHolder;
            SearchCache cache = this.dataManager;
            Map attributes = com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.toHashMap(groupRecordHybirdPB.attributes);
            // 按分组属性与模板选择对应的处理器，处理器按需创建
            BaseGroupHandler groupHandler;
            // A type attribute of goto, compared without case, overrides any template choice.
            if (attributes.containsKey("type") && "goto".equalsIgnoreCase((String) attributes.get("type"))) {
                if (holder.gotoHandler == null) {
                    holder.gotoHandler = new ActionGroupHandler(cache);
                }
                groupHandler = holder.gotoHandler;
            } else {
                TemplateType templateType = FlybirdTemplateCache.getInstance().getTemplateByKey(groupRecordHybirdPB.templateId);
                // The related_search group id wins over whatever template its templateId maps to.
                if ("related_search".equals(groupRecordHybirdPB.groupId)) {
                    templateType = TemplateType.RelatedSearch;
                }
                switch (templateType) {
                    case AboutSearch:
                        if (holder.aboutSearchHandler == null) {
                            holder.aboutSearchHandler = new MoreLinkGroupHandler(cache);
                        }
                        groupHandler = holder.aboutSearchHandler;
                        break;
                    case HScroll:
                    case PileUp:
                        if (holder.scrollHandler == null) {
                            holder.scrollHandler = new ScrollGroupHandler(cache);
                        }
                        groupHandler = holder.scrollHandler;
                        break;
                    case Grid:
                        if (holder.gridHandler == null) {
                            holder.gridHandler = new GridGroupHandler(cache);
                        }
                        groupHandler = holder.gridHandler;
                        break;
                    case SplitUnit:
                        if (holder.splitUnitHandler == null) {
                            holder.splitUnitHandler = new GroupRecordConverter(cache);
                        }
                        groupHandler = holder.splitUnitHandler;
                        break;
                    case RelatedSearch:
                        if (holder.relatedSearchHandler == null) {
                            holder.relatedSearchHandler = new RelatedSearchGroupHandler(cache);
                        }
                        groupHandler = holder.relatedSearchHandler;
                        break;
                    default:
                        if (holder.defaultHandler == null) {
                            holder.defaultHandler = new BaseGroupHandler(cache);
                        }
                        groupHandler = holder.defaultHandler;
                        break;
                }
            }
            groupHandler.handleGroup(groupRecordHybirdPB, searchRequest, i, j);
            DispatchParams dispatchParams;
            // An entry from an earlier page is taken out and reused so its offset keeps growing;
            // it goes back in only if the group still has items below.
            if (this.groupParams.containsKey(str)) {
                dispatchParams = (DispatchParams) this.groupParams.get(str);
                this.groupParams.remove(str);
            } else {
                dispatchParams = new DispatchParams();
            }
            SearchCache searchCache = this.dataManager;
            boolean z = this.hasHeader;
            dispatchParams.keyword = groupRecordHybirdPB.groupId;
            // Example: counts of 10 and then 5 on two pages give an offset of 15, which
            // fillGroupCount returns for the next request.
            dispatchParams.offset += groupRecordHybirdPB.count.intValue();
            dispatchParams.moreLabel = groupRecordHybirdPB.groupName;
            dispatchParams.nextQuery = groupRecordHybirdPB.moreLinkName;
            dispatchParams.nextTag = groupRecordHybirdPB.moreLinkUrl;
            dispatchParams.extras = com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.toHashMap(groupRecordHybirdPB.attributes);
            // loaded and fromCache both start as the record's hasMore; the header branch below may
            // force fromCache to true.
            dispatchParams.loaded = groupRecordHybirdPB.hasMore;
            dispatchParams.fromCache = groupRecordHybirdPB.hasMore;
            // Falls back to the source attribute as the group label when the record has no name.
            if (TextUtils.isEmpty(dispatchParams.moreLabel) && dispatchParams.extras != null && dispatchParams.extras.containsKey("source")) {
                dispatchParams.moreLabel = (String) dispatchParams.extras.get("source");
            }
            // With a header, serviceNames and serviceTypes are read as parallel arrays. The type
            // entry at the index whose name equals the group id caps how many items are kept.
            if (z) {
                String str2 = groupRecordHybirdPB.groupId;
                String str3 = null;
                for (int i2 = 0; i2 < dispatchParams.serviceNames.length; i2++) {
                    str3 = dispatchParams.serviceNames[i2];
                    int i3 = dispatchParams.serviceTypes[i2];
                    if (str3.equals(str2)) {
                        List displayList = searchCache.getDisplayList(str3);
                        // Example: a cap of 3 and an unsplit 5-item list remove indexes 4 and 3,
                        // keep 3 items, and set fromCache so a more item follows. Split records
                        // and lists within the cap keep the record's hasMore.
                        if (groupRecordHybirdPB.split || displayList == null || displayList.size() <= i3) {
                            dispatchParams.fromCache = groupRecordHybirdPB.hasMore;
                        } else {
                            dispatchParams.fromCache = true;
                            for (int size = displayList.size() - 1; size >= i3; size--) {
                                displayList.remove(size);
                            }
                        }
                        break;
                    }
                }
            }
            // Only keys named in paramKeys and present in extras are forwarded, and fillGroupCount
            // puts them on the next request.
            dispatchParams.extraMap.clear();
            for (String str4 : dispatchParams.paramKeys) {
                if (dispatchParams.extras.containsKey(str4)) {
                    dispatchParams.extraMap.put(str4, dispatchParams.extras.get(str4));
                }
            }
            List displayList2 = this.dataManager.getDisplayList(str);
            boolean z2 = displayList2 != null && displayList2.size() > 0;
            if (z2) {
                this.groupParams.put(str, dispatchParams);
            }
            // With a footer, a dispatcher that still has more results leaves nextPageScene null.
            // Otherwise the first group reporting more becomes the scene when the result gave
            // none.
            if (this.hasFooter) {
                if (this.hasMore) {
                    this.nextPageScene = null;
                } else if (dispatchParams.loaded && TextUtils.isEmpty(this.nextPageScene)) {
                    this.nextPageScene = str;
                }
            }
        }
    }

    /**
     * Builds the list shown for each group left with items. Such a group always has a groupParams
     * entry, because parseGroups stores params whenever the display list is non-empty.
     */
    private void appendGroupLists(List list, int i) {
        boolean z = true;
        for (GroupRecordHybirdPB groupRecordHybirdPB : (List<GroupRecordHybirdPB>) list) {
            String str = groupRecordHybirdPB.groupId;
            DispatchParams dispatchParams = (DispatchParams) this.groupParams.get(str);
            List displayList = this.dataManager.getDisplayList(str);
            // Empty groups are skipped and nothing is written for them.
            z = displayList == null || displayList.isEmpty();
            if (!z) {
                List arrayList = new ArrayList();
                if (displayList == null || displayList.size() <= 0) {
                    arrayList.add(SearchUtils.createHeaderItem(str, dispatchParams.moreLabel));
                } else {
                    // Dividers are updated on the cached display list itself before it is copied.
                    updateFooterDividers(displayList);
                    GlobalSearchModel globalSearchModel = (GlobalSearchModel) displayList.get(0);
                    // The gift group and first items already showing a title get no header.
                    if (!TextUtils.equals(str, "gift") && !globalSearchModel.showTitle) {
                        // A known-template SearchItemModel carries the group label as its own
                        // title when i is zero or negative; otherwise a separate header item goes
                        // first.
                        if (FlybirdTemplateCache.getInstance().hasTemplateKey(globalSearchModel.templateId) && (globalSearchModel instanceof SearchItemModel) && i <= 0) {
                            SearchItemModel searchItemModel = (SearchItemModel) globalSearchModel;
                            searchItemModel.title = dispatchParams.moreLabel;
                            searchItemModel.showTitle = true;
                        } else {
                            arrayList.add(SearchUtils.createHeaderItem(str, dispatchParams.moreLabel));
                        }
                    }
                    arrayList.addAll(displayList);
                }
                // fromCache marks a group with more than it shows, so a more item built from the
                // record is appended. Its position is the index of the item before it, for example
                // 3 for a header plus three items.
                if (dispatchParams.fromCache) {
                    GlobalSearchModel fromGroupRecord = SearchUtils.fromGroupRecord(groupRecordHybirdPB);
                    fromGroupRecord.ext = dispatchParams.extras;
                    fromGroupRecord.position = arrayList.size() - 1;
                    appendModel(arrayList, fromGroupRecord);
                }
                this.dataManager.putList(str, arrayList);
            }
        }
        // Marked ready after every group is handled, even when none had items.
        ReadyStateTracker.markReady(SearchCategory.Server.getName(), true);
    }

    /**
     * Returns the offset accumulated for the group and copies its forwarded params into the
     * request. An empty or unknown id returns 0 and leaves the request untouched.
     */
    public final int fillGroupCount(String str, SearchRequest2 searchRequest) {
        if (!TextUtils.isEmpty(str) && this.groupParams.containsKey(str)) {
            DispatchParams dispatchParams = (DispatchParams) this.groupParams.get(str);
            searchRequest.putAllParams(dispatchParams.extraMap);
            return dispatchParams.offset;
        }
        return 0;
    }

    /**
     * Returns null for an id without params; a null id throws, since ConcurrentHashMap rejects
     * null keys.
     */
    public final DispatchParams getParams(String str) {
        if (this.groupParams.containsKey(str)) {
            return (DispatchParams) this.groupParams.get(str);
        }
        return null;
    }

    /**
     * Builds a group's list from its cached display list. An empty result is a fresh list, never
     * the cached one. When z is set and the first item is untitled or has an unknown template, a
     * header is added. For a non-Flybird template, the header copies the first item and replaces
     * it, and that item is removed from the cached list itself. For a Flybird template, the header
     * is simply prepended. A more item goes last, at its own index, when both the dispatcher and
     * the group have more.
     */
    public final List loadModels(String str, boolean z) {
        LogCatLog.i("search", String.format("getGroupData : %s", str));
        List arrayList = new ArrayList();
        List list = this.dataManager.getDisplayList(str);
        if (list == null || list.isEmpty()) {
            return (ArrayList) arrayList;
        }
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) list.get(0);
        DispatchParams dispatchParams = (DispatchParams) this.groupParams.get(str);
        if (z && (!globalSearchModel.showTitle || !FlybirdTemplateCache.getInstance().hasTemplateKey(globalSearchModel.templateId))) {
            SearchItemModel createHeaderItem = SearchUtils.createHeaderItem(str, dispatchParams.moreLabel);
            if (FlybirdTemplateCache.getInstance().getTemplateByKey(globalSearchModel.templateId) != TemplateType.Flybird) {
                createHeaderItem.copyFrom(globalSearchModel);
                createHeaderItem.showTitle = true;
                arrayList.add(createHeaderItem);
                list.remove(0);
            } else {
                arrayList.add(createHeaderItem);
            }
        }
        arrayList.addAll(list);
        updateFooterDividers(arrayList);
        if (this.hasMore && dispatchParams.fromCache) {
            GlobalSearchModel createMoreItem = SearchUtils.createMoreItem(str, dispatchParams.moreLabel, dispatchParams.nextQuery, dispatchParams.nextTag);
            createMoreItem.ext = dispatchParams.extras;
            createMoreItem.position = arrayList.size();
            arrayList.add(createMoreItem);
        }
        return (ArrayList) arrayList;
    }

    /**
     * j identifies the request whose timing holder is marked ended for the server source; a
     * failure there only logs a warning. A null result still notifies the listener, with no groups
     * parsed.
     */
    public final void addData(Object obj, SearchRequest2 searchRequest, int i, long j) {
        MSearchResultHybirdPB mSearchResultHybirdPB = (MSearchResultHybirdPB) obj;
        this.relatedSearchModel = null;
        this.nextPageScene = null;
        try {
            this.dataManager.getHolder(j).markEnd("server");
        } catch (Throwable th) {
            LogCatLog.w("search log", th.getMessage());
        }
        boolean z = true;
        if (mSearchResultHybirdPB == null) {
            if (this.listener != null) {
                this.listener.onModelUpdatedAnimated(searchRequest, SearchCategory.Server.getName(), true);
            }
        } else {
            // The log task is queued before sorting and holds the same result object.
            ThreadHandler.getInstance().addMonitorTask(new MonitorLogTask(this, mSearchResultHybirdPB));
            try {
                SearchSortManager.applyResult(searchRequest.scene, mSearchResultHybirdPB, this.hasHeader);
                List<ListItemPB> list = mSearchResultHybirdPB.menuGroups;
                // Menu groups replace the previous filter models; a result without them leaves the
                // list empty.
                this.models.clear();
                if (list != null && list.size() > 0) {
                    for (ListItemPB listItemPB : list) {
                        List list2 = this.models;
                        FilterGroupModel filterGroupModel = new FilterGroupModel();
                        // Fields cross over: the item's url becomes the name, its name becomes
                        // both the code and templateId, and its summary becomes the signature.
                        filterGroupModel.name = listItemPB.url;
                        filterGroupModel.code = listItemPB.name;
                        filterGroupModel.signature = listItemPB.summary;
                        filterGroupModel.templateId = listItemPB.name;
                        if (listItemPB.tags != null && listItemPB.tags.size() > 0) {
                            filterGroupModel.list = new ArrayList();
                            for (FilterItemPB filterItemPB : listItemPB.tags) {
                                filterGroupModel.list.add(super.toFilterItemModel(filterItemPB));
                            }
                        }
                        list2.add(filterGroupModel);
                    }
                }
                parseGroups(mSearchResultHybirdPB, searchRequest, i, j);
                // groupParams also holds groups from earlier pages, so this counts every group
                // kept so far, not just this result's.
                if (this.groupParams.size() == 1) {
                    List displayList = this.dataManager.getDisplayList("related_search");
                    if (displayList != null && displayList.size() > 0) {
                        this.relatedSearchModel = (GlobalSearchModel) displayList.get(0);
                    }
                }
                // Lists are appended when the dispatcher has more results or, failing that, when
                // it has a header.
                if (!this.hasMore) {
                    z = this.hasHeader;
                }
                if (z) {
                    appendGroupLists(mSearchResultHybirdPB.groupRecords, i);
                }
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            // Reached after success or a caught exception, so the listener is notified once for
            // each non-null result even when parsing failed part-way.
            if (this.listener != null) {
                this.listener.onModelUpdatedAnimated(searchRequest, SearchCategory.Server.getName(), true);
            }
        }
    }

    /**
     * Binding also drops whatever dataManager holds under the key, so the new listener starts from
     * empty data.
     */
    @Override
    public final void bindListener(String str, ModelListener modelListener) {
        super.bindListener(str, modelListener);
        this.dataManager.removeKey(str);
    }

    /**
     * Forgets paging state only; cached lists in dataManager and the filter models stay.
     */
    @Override
    public final void clear() {
        this.groupParams.clear();
        this.relatedSearchModel = null;
        this.nextPageScene = null;
    }

    /**
     * Empties each group's cached data and clears loaded, but keeps the entries and their offsets.
     * ConcurrentHashMap's key set tolerates changes during the loop, and the containsKey check
     * covers an entry removed meanwhile.
     */
    public final void reset() {
        for (String str : (Set<String>) this.groupParams.keySet()) {
            this.dataManager.removeKey(str);
            if (this.groupParams.containsKey(str)) {
                ((DispatchParams) this.groupParams.get(str)).loaded = false;
            }
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.handlerHolder = null;
    }
}
