/*
 * Backs a list of community feed cards for GroupHomeActivity, with each card held as a BaseCard
 * both in the cards linked list and in a SplitDataList. The SplitDataList splits source cards into
 * wrapper rows, and getCount, getItem and getView read only those rows, while isEmpty reads the
 * source list. Changes such as head insertion, removal, remote commands, remind counts and feed
 * updates edit the split list's source and usually end in notifyDataSetChanged. That method stamps
 * a timestamp into the extras bundle given to every card view and reposts the refresh to the list
 * view when called off the main thread. Paging runs through the PagedDataSource: resetFooter shows
 * a loading footer and asks it to load more, and onGetMoreFinish sets the footer state once a load
 * ends.
 */
package com.alipay.mobile.group.view.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.Command;
import com.alipay.mobile.group.proguard.community.UpdatedCardSet;
import com.alipay.mobile.group.proguard.presenter.BasePresenter2;
import com.alipay.mobile.group.util.GroupCardUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.activity.GroupHomeActivity;
import com.alipay.mobile.group.view.widget.CardListViewFooter_;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Final BaseAdapter whose rows are the split rows of splitDataList, not the entries of the cards
 * list; one card can map to more than one row.
 */
public final class GroupHomeMsgAdapter extends BaseAdapter {
    /**
     * cardExtra
     */
    public static final HashMap<String, ContactAccount> cardExtraMap = new HashMap<String, ContactAccount>();
    private static String TAG = "GroupHomeMsgAdapter";
    // 卡片列表
    public final LinkedList<BaseCard> cards = new LinkedList<BaseCard>();
    /**
     * Looked up through the micro application context in the constructor.
     */
    final SocialSdkContactService contactService;
    public final DataSetNotificationService notificationService;
    public final GroupHomeActivity activity;
    protected FloridListView listView;
    protected View footerView;
    /**
     * Holds both the source card list and the split wrapper rows; every adapter position indexes
     * the split rows.
     */
    public SplitDataList splitDataList;
    public GroupCardUtil groupHelper;
    public BaseCard pendingCard;
    public BaseCard lastCard;
    /**
     * Set to false in the constructor and in onGetMoreFinish.
     */
    protected boolean isLoadingMore;
    // 快照通讯录变化刷新回调
    public final ContactChangeObserver contactObserver = new ContactChangeObserver(this);
    /**
     * May be null as far as hasMoreData and resetFooter are concerned; both check it before use.
     */
    private final PagedDataSource host;
    /**
     * Passed to every card view bind in getView; notifyDataSetChanged rewrites now_timestamp in it
     * before each refresh.
     */
    private final Bundle extras;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 滚动监听器
    private final OnScrollListener scrollListener = new GroupHomeScrollListener(this);
    // 卡片菜单回调
    private final BaseMenuRouter menuRouter = new CardMenuRouter2(this);
    // 卡片数据变化回调
    private final CardDataChangedListener dataChangedListener = new CardDataChangedHandler(this);
    // 卡片事件回调
    private final CardEventListener cardEventListener = new CardEventHandler(this);
    private final RelationProcessor relationProcessor = new RelationMapProvider(this);
    private final CardWidgetService cardWidgetService;
    /**
     * Zero until the first notifyDataSetChanged, so the constructor stores 0 as the initial
     * now_timestamp.
     */
    private long lastNotifyTime;
    private CardListViewFooter_ footer;

    public GroupHomeMsgAdapter(GroupHomeActivity activity, FloridListView listView,
                               PagedDataSource host) {
        // All three arguments are checked by GroupUtil.requireParams before any field is set.
        GroupUtil.requireParams(activity, listView, host);
        // Must be fetched before the SplitDataList is built, because the native and dynamic
        // template managers come from this service.
        cardWidgetService = (CardWidgetService) MicroServiceUtil.getExtServiceByInterface(CardWidgetService.class);
        this.host = host;
        this.activity = activity;
        extras = new Bundle();
        extras.putString("from", "circle");
        extras.putLong("now_timestamp", lastNotifyTime);

        this.listView = listView;
        Map<String, String> sceneMap = new HashMap<String, String>();
        sceneMap.put("from", "quanzi");
        sceneMap.put("tUpgrade", "upgrade");
        // The scene map marks these splits with from=quanzi and tUpgrade=upgrade for the template
        // managers.
        splitDataList = new SplitDataList(cardWidgetService.getNativeTemplateManager(),cardWidgetService.getDynamicTemplateManager(),sceneMap);

        // Starts the split data from an empty source list before any cards are added.
        splitDataList.splitDataSource(new ArrayList<BaseCard>());
        isLoadingMore = false;
        //监听
        this.listView.addOnScrollListener(scrollListener);

        // 添加Footer
        if (footer == null) {
            // The inflated view is cast to CardListViewFooter_; onGetMoreFinish later casts
            // footerView to the same type to switch its states.
            footer = (CardListViewFooter_) LayoutInflater.from(this.activity).inflate(GroupLayoutIds.card_list_foot, null);
            footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footerView = footer;
        if (footerView == null) {
            throw new RuntimeException(this.getClass().getName() + "Loading View must be set");
        }
        //初始化页脚
        addFooterIfNeeded();

        contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        // contactObserver is registered for this content URI with descendant notifications enabled
        // (the true flag).
        notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"), true, contactObserver);
        groupHelper = new GroupCardUtil(activity, activity.groupId);
    }

    /**
     * 删除卡片对应的动态
     */
    void deleteCard(BaseCard card) {
        // Delegates to performCardAction without deleting images and without a new feed id.
        performCardAction(card, false, null);
    }

    /**
     * 用新的动态数据更新对应卡片
     */
    void updateFeed(Feed feed) {
        // Nothing happens without a split list, a feed, or a non-empty feedId.
        if (splitDataList != null && feed != null && !TextUtils.isEmpty(feed.feedId)) {
            String feedId = feed.feedId;
            // The recommend-feed copy kept by the activity gets the new recommendType and
            // tempData, and GroupUtil.invalidCachedSerializedSize is then called on the activity's
            // communityResp.
            Feed cachedFeed = activity.recommendFeeds.get(feedId);
            if (cachedFeed != null) {
                cachedFeed.recommendType = feed.recommendType;
                cachedFeed.tempData = feed.tempData;
                GroupUtil.invalidCachedSerializedSize(activity.communityResp);
            }
            // Only the first split row whose card bizNo equals the feed id is updated and
            // refreshed; if no row matches, the list is not notified.
            for (int j = 0; j < splitDataList.getSplitData().size(); j++) {
                BaseCard shardCard = (BaseCard) getCardWrapper(j).cardData;
                if (TextUtils.equals(feedId, shardCard.bizNo)) {
                    shardCard.updateTemplateData(feed.tempData);
                    splitDataList.updateSourceData(shardCard);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 投诉卡片对应的动态
     */
    void reportFeed(BaseCard card) {
        try {
            // A missing creator id becomes an empty string, because MessageFormat would otherwise
            // write the text null into the oppositeUserId parameter.
            String creatorUserId = card.getFeedExtInfo("feed_creator_user_id");
            if (TextUtils.isEmpty(creatorUserId)) {
                creatorUserId = "";
            }
            // MessageFormat fills placeholders 0 to 5 in order: the flow name, the sub-scene, the
            // creator id, the card bizNo, the group id and the complaint type.
            String url = MessageFormat.format("https://complaint.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&oppositeUserId={2}&complainContentIdList={3}&complainTargetId={4}&complainType={5}",
                    "QUANZIDONGTAI", "QUANZIDONGTAI", creatorUserId, card.bizNo, activity.groupId, "QUANZIDONGTAI");
            // Any failure while building or opening the page is caught and logged, so reporting
            // never throws to the caller.
            JumpUtil.startH5OrActivty(url);
        } catch (Throwable e) {
            LogCatLog.e(TAG, e);
        }
    }

    /**
     * 分享卡片对应的动态
     */
    void shareFeed(BaseCard card) {
        if (activity != null) {
            // A null card or an empty bizNo shows the share-failed toast; a card with a template
            // other than the four social templates shows the not-supported toast instead.
            if (card != null && !TextUtils.isEmpty(card.bizNo)) {
                if (!TextUtils.equals(card.templateId, "socialRecommend")
                        && !TextUtils.equals(card.templateId, "socialImage")
                        && !TextUtils.equals(card.templateId, "socialText")
                        && !TextUtils.equals(card.templateId, "socialVideo")) {
                    Toast.makeText(activity, activity.getString(GroupStringIds.share_not_supported), Toast.LENGTH_SHORT).show();
                } else {
                    // Falls back to an empty logo when the community response or its baseInfo is
                    // missing.
                    String logoUrl = "";
                    if (activity.communityResp != null && activity.communityResp.baseInfo != null) {
                        logoUrl = activity.communityResp.baseInfo.logoUrl;
                    }
                    CommonShareService shareService = (CommonShareService) MicroServiceUtil.getExtServiceByInterface(CommonShareService.class);
                    // 分享渠道
                    int[] channels = {4, 2048, 8, 512, 1024};
                    // The parsed map supplies feed_title and feed_pic below and is handed on to
                    // GroupShareItemListener together with the card.
                    HashMap shareParams = ShareUtils2.getInstance().parseFeedInfo(card.templateId, card.templateData, logoUrl);
                    String title = activity.getString(GroupStringIds.share_feed);
                    String feedTitle = (String) shareParams.get("feed_title");
                    shareParams.get("feed_name");
                    ShareContent content = ShareUtils2.getInstance().buildShareContent(activity, activity.groupTitle, feedTitle,
                            (String) shareParams.get("feed_pic"), card.bizNo);
                    // The share sheet anchors on listView and uses the fixed channel codes and
                    // scene string as given.
                    shareService.share(activity, listView, title, content, channels, "20000943_share_detail", null,
                            new GroupShareItemListener(this, shareParams, card, shareService));
                }
            } else {
                Toast.makeText(activity, activity.getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 添加页脚控件。
     */
    private void addFooterIfNeeded() {
        // Checks the count of all footers, so if any other footer is already attached this one is
        // not added.
        if (listView.getFooterViewsCount() == 0) {
            if (footerView != null) {
                listView.addFooterView(footerView);
            }
        }
    }

    /**
     * Returns null when position is at or past the end of the split rows; a negative position
     * reaches get and throws.
     */
    public final BaseCardModelWrapper getCardWrapper(int position) {
        BaseCardModelWrapper wrapper = null;
        if (position < splitDataList.getSplitData().size()) {
            wrapper = (BaseCardModelWrapper) splitDataList.getSplitData().get(position);
        }
        return wrapper;
    }

    /**
     * 删除首页卡片
     */
    public final void removeCard(BaseCard card) {
        if (card != null) {
            // Removes the card from the cards list by object equality before the split rows are
            // searched.
            cards.remove(card);
            String feedId = card.bizNo;
            String clientCardId = card.clientCardId;
            BaseCard shardCard = null;
            // The first split row whose card matches by clientCardId or by bizNo is removed from
            // the source; TextUtils.equals treats two null values as equal, so two cards that both
            // lack a clientCardId also match.
            for (int j = 0; j < splitDataList.getSplitData().size(); j++) {
                shardCard = (BaseCard) getCardWrapper(j).cardData;
                if (TextUtils.equals(clientCardId, shardCard.clientCardId)
                        || TextUtils.equals(feedId, shardCard.bizNo)) {
                    splitDataList.removeFromSource(shardCard);
                    break;
                }
            }
            // Scrolls the list back to the first item after any header.
            listView.setSelectionAfterHeaderView();
        }
    }

    /**
     * 删除卡片对应的动态
     */
    public final void performCardAction(BaseCard card, boolean deleteImage, String newFeedId) {
        // The name aside, this sends a delete request for the card's bizNo; DeleteFeedCallback
        // receives this adapter and the card to act on when the request ends.
        BasePresenter2 presenter = activity.presenter;
        DeleteFeedCallback callback = new DeleteFeedCallback(this, card);
        CommunityFeedModel.deleteFeed(presenter.responsable, card.bizNo, callback, deleteImage, newFeedId);
    }

    /**
     * 根据bizNo删除首页卡片
     */
    public final void removeCardByBizNo(String bizNo) {
        // An empty bizNo is ignored; otherwise only the first match is removed, both from cards
        // (null entries skipped) and from the split source, and the list is not scrolled.
        if (!TextUtils.isEmpty(bizNo)) {
            for (Iterator<BaseCard> iterator = cards.iterator(); iterator.hasNext();) {
                BaseCard c = iterator.next();
                if (c != null && TextUtils.equals(bizNo, c.bizNo)) {
                    iterator.remove();
                    break;
                }
            }

            BaseCard shardCard = null;
            for (int j = 0; j < splitDataList.getSplitData().size(); j++) {
                shardCard = (BaseCard) getCardWrapper(j).cardData;
                if (TextUtils.equals(bizNo, shardCard.bizNo)) {
                    splitDataList.removeFromSource(shardCard);
                    break;
                }
            }

        }
    }

    /**
     * 应用查询到的提示数据
     */
    public final void applyRemindOptions(List<SyncDownRemindOption> remindOptions) {
        // Each non-null option updates the first card in cards that matches on all three keys
        // (bizNo to sid, bizType to cBType, sceneCode to cSCode), so each option can touch at most
        // one card.
        final QueryCommunityResp communityResp = activity.communityResp;
        List<BaseCard> changedCards = new ArrayList<BaseCard>();
        // Computed once, before any option is applied, because the feed list is only read below.
        boolean hasFeeds = (communityResp != null) && (communityResp.feeds != null) && (!communityResp.feeds.isEmpty());
        for (SyncDownRemindOption o : remindOptions) {
            if (o != null) {

                for (BaseCard card : cards) {
                    if (TextUtils.equals(card.bizNo, o.sid)
                            && TextUtils.equals(card.bizType, o.cBType)
                            && TextUtils.equals(card.sceneCode, o.cSCode)) {
                        // The card's action counts are updated in place from the option; the same
                        // card object is then copied into every feed of communityResp with the
                        // same id.
                        card.updateActionNum(o);
                        changedCards.add(card);
                        if (hasFeeds) {
                            for (Feed feed : (Iterable<Feed>) communityResp.feeds) {
                                if (TextUtils.equals(feed.feedId, card.bizNo)) {
                                    GroupUtil.copyCardToFeed(card, feed);
                                }
                            }
                        }
                        // Built from the whole changedCards list so far, so accounts of earlier
                        // matches are merged again on each later match.
                        HashMap<String, ContactAccount> extraMap = GroupUtil.buildContactAccounts(changedCards);
                        cardExtraMap.putAll(extraMap);
                        break;
                    }
                }
            }
        }
        // All changed cards go to the split list in one update with a single refresh; two options
        // that hit two cards give one updateSourceData call with both cards.
        if (!changedCards.isEmpty()) {
            splitDataList.updateSourceData(changedCards);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取更多数据结束
     */
    public final void onGetMoreFinish(boolean success) {
        LogCatUtil.debug(TAG, "getMoreFinish() success=" + success);
        // Cleared before the footer state changes, whether or not the load succeeded.
        this.isLoadingMore = false;
        if (success) {
            // With more data the footer offers loading again; without it the no-more state appears
            // only when there are rows, so an empty list keeps its current footer.
            if (hasMoreData()) {
                ((CardListViewFooter_) footerView).showMoreDefault();
            } else if (getCount() > 0) {
                ((CardListViewFooter_) footerView).showNoMore(activity.hasJoined);
            }
            notifyDataSetChanged();
        } else {
            ((CardListViewFooter_) footerView).showFailedMsg().setOnClickListener(new RetryClickListener3(this));
        }
    }

    /**
     * 判断是否还有更多数据
     */
    protected final boolean hasMoreData() {
        // Returns false when there is no data source.
        return host != null && host.hasMore();
    }

    /**
     * 应用卡片操作指令
     */
    public final UpdatedCardSet applyOperations(List<Command> commands) {
        // For each command, the split rows are scanned for the first row whose card bizNo equals a
        // String target; only type 1 commands change anything, and the scan stops at that first
        // match whatever the type.
        List<BaseCard> addCards = null;
        List<BaseCard> removeCards = null;
        boolean changed = false;
        // Captured once, which holds because no rows are removed or added until every command has
        // been scanned.
        int size = splitDataList.getSplitData().size();
        for (Command command : commands) {
            BaseCard cardData = null;
            for (int i = 0; i < size; i++) {
                if (getCardWrapper(i) == null) {
                    continue;
                }
                cardData = (BaseCard) getCardWrapper(i).cardData;
                if (!(command.target instanceof String)
                        || !command.target.equals(cardData.bizNo)) {
                    continue;
                }
                if (command.type == 1) {
                    // Deleted cards are only queued here; they are removed from the split source
                    // after the loop.
                    if (command.deleted) {
                        if (removeCards == null) {
                            removeCards = new ArrayList<BaseCard>();
                        }
                        removeCards.add(cardData);
                        changed = true;
                    } else {
                        // The card is queued for update only when GroupUtil.applyWidgetCounts
                        // reports that command.params changed it.
                        if (GroupUtil.applyWidgetCounts(cardData, command.params)) {
                            if (addCards == null) {
                                addCards = new ArrayList<BaseCard>();
                            }
                            addCards.add(cardData);
                            changed = true;
                        }
                    }
                    try {
                        // The menu and visibility step runs only when args holds at least two
                        // entries and the first two are Strings.
                        if (command.args != null && command.args.length > 1
                                && command.args[0] instanceof String && command.args[1] instanceof String) {
                            // The menus come as a JSON array string and are parsed with fastjson,
                            // then each element is re-parsed into an org.json object so it can go
                            // into the card's org.json template; the string [{"a":1}] gives one
                            // menu object.
                            final JSONArray menus = JSON
                                    .parseArray(command.args[0].toString());
                            org.json.JSONArray jsonMenus = new org.json.JSONArray();
                            for (Object menu : menus) {
                                jsonMenus.put(new JSONObject(menu.toString()));
                            }
                            // The template JSON is changed in place and written back into the card
                            // through updateTemplateData.
                            JSONObject template = cardData.getTemplateDataJsonObj();
                            template.put("menus", jsonMenus);
                            // Optional third and fourth arguments set topTitle and altTopTitle in
                            // the template.
                            if (command.args.length > 2 && command.args[2] != null) {
                                template.put("topTitle", command.args[2]);
                            }
                            if (command.args.length > 3 && command.args[3] != null) {
                                template.put("altTopTitle", command.args[3]);
                            }
                            cardData.updateTemplateData(template.toString());
                            String visibility = null;
                            if (command.args[1] != null) {
                                visibility = command.args[1].toString();
                            }
                            final String feedId = cardData.bizNo;
                            // Visibility "4" moves the feed from feedMap into recommendFeeds.
                            // Any other value, null included, moves it back the other way, so a
                            // feed sits in at most one of the two maps after this step.
                            if ("4".equals(visibility)) {
                                final Feed feed = activity.feedMap.remove(feedId);
                                if (feed != null) {
                                    activity.recommendFeeds.put(feedId, feed);
                                }
                            } else {
                                final Feed feed = activity.recommendFeeds.remove(feedId);
                                if (feed != null) {
                                    activity.feedMap.put(feedId, feed);
                                }
                            }
                            if (addCards == null) {
                                addCards = new ArrayList<BaseCard>();
                            }
                            // The contains check keeps a card that applyWidgetCounts already
                            // queued from being added twice.
                            if (!addCards.contains(cardData)) {
                                addCards.add(cardData);
                                changed = true;
                            }
                        }
                    } catch (Throwable e) {
                        LogCatLog.e(TAG, e);
                    }
                }
                break;
            }
        }
        // Removals are applied before updates, and the list is refreshed whenever anything
        // changed. The returned set may hold null lists when nothing of that kind happened.
        if (changed) {
            if (removeCards != null) {
                for (BaseCard card : removeCards) {
                    splitDataList.removeFromSource(card);
                }
            }
            if (addCards != null && !addCards.isEmpty()) {
                splitDataList.updateSourceData(addCards);
            }
            notifyDataSetChanged();
        }
        return new UpdatedCardSet(addCards, removeCards);
    }

    /**
     * 重置页脚的【加载更多】
     */
    protected final void resetFooter() {
        // Shows the loading state first, then asks the data source for the next page;
        // isLoadingMore is not changed here.
        if (footerView instanceof CardListViewFooter_) {
            ((CardListViewFooter_) footerView).showLoading();
        }
        if (host != null) {
            host.loadMore();
        }
    }

    /**
     * 添加首页卡片到列表最前
     */
    public final void addCardToHead(BaseCard card) {
        if (card != null) {
            String feedId = card.bizNo;
            String clientCardId = card.clientCardId;
            BaseCard shardCard = null;
            // Any existing row that matches by clientCardId or bizNo is removed first, so the card
            // is not listed twice.
            for (int j = 0; j < splitDataList.getSplitData().size(); j++) {
                shardCard = (BaseCard) getCardWrapper(j).cardData;
                if (TextUtils.equals(clientCardId, shardCard.clientCardId)
                        || TextUtils.equals(feedId, shardCard.bizNo)) {
                    splitDataList.removeFromSource(shardCard);
                    break;
                }
            }

            ArrayList<BaseCard> cardList = new ArrayList<BaseCard>();
            cardList.add(card);
            // The card is placed first both in the split source and in cards, keeping the two
            // lists in the same order at the head.
            splitDataList.addListHead(cardList);
            cards.addFirst(card);
            listView.setSelectionAfterHeaderView();
            //列表从0变1
            if (splitDataList.getSourceData().size() == 1) {
                activity.hideNoGroups();
                addFooterIfNeeded();
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Starts from the contact accounts built for the given cards; when the community response has
     * a nickname, each account in the activity's existingAccounts gets that group nickname in
     * place and is merged in, replacing entries with the same key.
     */
    public final HashMap<String, ContactAccount> buildFeedExtras(List<BaseCard> changedCards) {
        HashMap<String, ContactAccount> extraMap = GroupUtil.buildContactAccounts(changedCards);
        if ((activity.communityResp != null) && (!TextUtils.isEmpty(activity.communityResp.nickName))) {
            String nickName = activity.communityResp.nickName;
            HashMap<String, ContactAccount> accounts = activity.existingAccounts;
            if ((accounts != null) && (!accounts.isEmpty())) {
                for (ContactAccount account : accounts.values()) {
                    account.groupNickName = nickName;
                }
                extraMap.putAll(accounts);
            }
        }
        return extraMap;
    }

    public final void removeFooter() {
        // Removes this footer only while the list view reports at least one footer.
        if (listView.getFooterViewsCount() != 0) {
            if (footerView != null) {
                listView.removeFooterView(footerView);
            }
        }
    }

    @Override
    public final int getCount() {
        // Counts split rows, which can be more than cards.size() when cards are split.
        return splitDataList.getSplitData().size();
    }


    @Override
    public final Object getItem(int position) {
        return getCardWrapper(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows are added or removed.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The card widget service picks the view type for each split wrapper; ListView expects
        // every value returned here to be below getViewTypeCount.
        return cardWidgetService.getSplitListViewType((BaseCardModelWrapper) splitDataList.getSplitData().get(position));
    }

    @Override
    public final int getViewTypeCount() {
        // Fixed upper bound on the view types the card widget service may return.
        return 499;
    }

    @Override
    public final boolean isEmpty() {
        // Reads the source cards, not the split rows.
        return splitDataList.getSourceData() == null || splitDataList.getSourceData().isEmpty();
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        BaseCardModelWrapper wrapper = (BaseCardModelWrapper) splitDataList.getSplitData().get(index);
        try {
            // The first row's card divider is hidden only when the user has joined, an audit tip
            // is present, and the response has neither baseInfo menus nor stick feeds.
            if (index == 0 && activity.hasJoined && activity.communityResp != null
                    && !TextUtils.isEmpty(activity.communityResp.auditTip)) {
                boolean hasMenus = activity.communityResp != null && activity.communityResp.baseInfo != null
                        && activity.communityResp.baseInfo.menus != null
                        && !activity.communityResp.baseInfo.menus.isEmpty();
                if (!hasMenus) {
                    boolean hasFeeds = activity.communityResp != null && activity.communityResp.stickFeeds != null
                            && !activity.communityResp.stickFeeds.isEmpty();
                    if (!hasFeeds) {
                        BaseCard card = (BaseCard) wrapper.cardData;
                        card.setCardDividerVisibile(false);
                    }
                }
            }

            // The card widget service reuses or inflates the row view and binds the wrapper with
            // this adapter's menu, relation, data-change and event listeners and the shared
            // extras.
            view = cardWidgetService.getOrBindSplitCardView(activity, wrapper, convertView, menuRouter,
                    relationProcessor, dataChangedListener, cardEventListener, extras);
            // Stores the adapter position on the view under view_source_index.
            view.setTag(R.id.view_source_index, index);
        } catch (Throwable e) {
            LogCatLog.e(TAG, e);
            // 防崩溃
            if (null == view) {
                // A plain empty view is returned only when binding failed and there was no
                // recycled view; a recycled view is returned unchanged.
                view = new View(activity);
            }
        }

        if (wrapper != null && wrapper.cardData != null && activity != null) {
            // The creator map is created lazily on first bind and filled with each bound card's
            // bizNo and its feed_creator_user_id, overwriting the earlier value for the same
            // bizNo.
            if (activity.feedCreatorIds == null) {
                activity.feedCreatorIds = new HashMap<String, String>();
            }
            activity.feedCreatorIds.put(((BaseCard) wrapper.cardData).bizNo, ((BaseCard) wrapper.cardData).getFeedExtInfo("feed_creator_user_id"));
        }

        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The timestamp is written into extras before the refresh, so rows bound by that refresh
        // see the new now_timestamp.
        lastNotifyTime = System.currentTimeMillis();
        extras.putLong("now_timestamp", lastNotifyTime);
        if (GroupUtil.isMainThread()) {
            super.notifyDataSetChanged();
        } else {
            // Off the main thread the refresh is posted to the list view's message queue as a
            // ReloadTask.
            listView.post(new ReloadTask(this));
        }
    }

    /**
     * 直接通知列表刷新（需在主线程调用）
     */
    void superNotifyDataSetChanged() {
        // Refreshes without updating lastNotifyTime or the extras timestamp.
        super.notifyDataSetChanged();
    }

}
