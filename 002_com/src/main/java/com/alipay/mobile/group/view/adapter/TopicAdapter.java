package com.alipay.mobile.group.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.group.util.GroupCardUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.activity.GroupTopicActivity;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 话题页的动态卡片列表。卡片由卡片组件服务绑定；赞、打赏变化的卡片记在changedCards里，
 * 页面暂停时写入待处理命令；最后打开的卡片记在pendingUpdate里，回到页面时同步评论。
 */
public final class TopicAdapter extends BaseAdapter implements CardEventListener, CardDataChangedListener, RelationProcessor {
    private static final String TAG = "GroupTopicAdapter";
    /**
     * Accounts of the shown cards' authors, shared by every topic list.
     */
    public static final HashMap<String, ContactAccount> cardCache = new HashMap<String, ContactAccount>();

    public final LinkedList<BaseCard> cardList = new LinkedList<BaseCard>();
    /** Cards whose praise or reward changed on this page; the page saves them on pause. */
    public final List<BaseCard> changedCards = new ArrayList<BaseCard>();
    /** The card last opened; its comments are synced when the page comes back. */
    public BaseCard pendingUpdate;
    public SplitDataList splitDataList;
    public final GroupCardUtil cardUpdater;
    public final GroupTopicActivity topicView;
    public final TopicDataSource feedManager;
    private final ListView listView;
    private final CardWidgetService cardWidgetService;
    private final Bundle extras;
    private final BaseMenuRouter menuRouter = new TopicMenuRouter(this);

    public TopicAdapter(GroupTopicActivity activity, ListView listView, TopicDataSource dataSource) {
        GroupUtil.requireParams(activity, listView, dataSource);
        this.topicView = activity;
        this.listView = listView;
        this.feedManager = dataSource;
        this.cardWidgetService = (CardWidgetService) MicroServiceUtil.getExtServiceByInterface(CardWidgetService.class);
        this.extras = new Bundle();
        extras.putString("from", "circle");
        Map<String, String> sceneMap = new HashMap<String, String>();
        sceneMap.put("from", "quanzi");
        sceneMap.put("tUpgrade", "upgrade");
        splitDataList = new SplitDataList(cardWidgetService.getNativeTemplateManager(), cardWidgetService.getDynamicTemplateManager(), sceneMap);
        splitDataList.splitDataSource(new ArrayList<BaseCard>());
        cardUpdater = new GroupCardUtil(activity, dataSource.getGroupId());
    }

    /**
     * Returns null for a position at or past the end.
     */
    public final BaseCardModelWrapper getCardWrapper(int position) {
        BaseCardModelWrapper wrapper = null;
        if (position < splitDataList.getSplitData().size()) {
            wrapper = (BaseCardModelWrapper) splitDataList.getSplitData().get(position);
        }
        return wrapper;
    }

    /**
     * The authors' accounts of the given cards, with the page's known contacts added over them.
     */
    public final HashMap<String, ContactAccount> buildCardMap(List<BaseCard> cards) {
        HashMap<String, ContactAccount> map = GroupUtil.buildContactAccounts(cards);
        HashMap contacts = feedManager.getContactMap();
        if (contacts != null) {
            map.putAll(contacts);
        }
        return map;
    }

    /**
     * 删除卡片
     */
    final void removeCard(BaseCard card) {
        if (card != null) {
            cardList.remove(card);
            splitDataList.removeFromSource(card);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return splitDataList.getSplitData().size();
    }

    @Override
    public final Object getItem(int position) {
        return getCardWrapper(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return cardWidgetService.getSplitListViewType((BaseCardModelWrapper) splitDataList.getSplitData().get(position));
    }

    @Override
    public final int getViewTypeCount() {
        // Same bound as the group home list: card view types stay below 499.
        return 499;
    }

    @Override
    public final boolean isEmpty() {
        return splitDataList.getSourceData() == null || splitDataList.getSourceData().isEmpty();
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        BaseCardModelWrapper wrapper = (BaseCardModelWrapper) splitDataList.getSplitData().get(index);
        try {
            view = cardWidgetService.getOrBindSplitCardView(topicView, wrapper, convertView, menuRouter,
                    this, this, this, extras);
            view.setTag(R.id.view_source_index, index);
        } catch (Throwable e) {
            LogCatLog.e(TAG, e);
            if (null == view) {
                view = new View(topicView);
            }
        }
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        extras.putLong("now_timestamp", System.currentTimeMillis());
        // Off the main thread the refresh is posted to the list view.
        if (GroupUtil.isMainThread()) {
            super.notifyDataSetChanged();
        } else {
            listView.post(new TopicReloadTask(this));
        }
    }

    final void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    // RelationProcessor

    public final Map getRelationMap() {
        return cardCache;
    }

    // CardEventListener

    public final boolean onSubViewEventTrigger(BaseCard baseCard, View view, String str) {
        return false;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, String widgetType, String url) {
        return cardUpdater.onWidgetClick(baseCard, widgetType, url, feedManager.getPermCode(), feedManager.getTopicId(), topicView.getGroupNickName());
    }

    public final boolean onWholeEventTrigger(BaseCard baseCard, String url) {
        pendingUpdate = baseCard;
        return cardUpdater.openCardAction(baseCard, url, "topic");
    }

    // CardDataChangedListener

    public final void onDataChanged(BaseCard baseCard) {
        LogCatLog.d(TAG, "onDataChanged, baseCard: " + baseCard);
    }

    public final void onPraiseCallback(BaseCard baseCard, boolean praised) {
        markChanged(baseCard);
    }

    public final void onReplyCallback(BaseCard baseCard) {
        pendingUpdate = baseCard;
        cardUpdater.openFeedDetail(baseCard, feedManager.isReplyable());
    }

    public final void onRewardCallback(BaseCard baseCard, String str) {
        markChanged(baseCard);
    }

    private void markChanged(BaseCard baseCard) {
        if (baseCard != null && !changedCards.contains(baseCard)) {
            changedCards.add(baseCard);
        }
    }

    /**
     * Card menu of the topic list: only "delete" takes the card out of the list.
     */
    static final class TopicMenuRouter extends BaseMenuRouter {
        final TopicAdapter adapter;

        TopicMenuRouter(TopicAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void operationDispatcher(MenuModel menuModel, BaseCard baseCard) {
            if (menuModel != null && TextUtils.equals("delete", menuModel.type)) {
                adapter.removeCard(baseCard);
            }
        }
    }

    /**
     * Posted refresh for calls made off the main thread.
     */
    static final class TopicReloadTask implements Runnable {
        final TopicAdapter adapter;

        TopicReloadTask(TopicAdapter adapter) {
            this.adapter = adapter;
        }

        public final void run() {
            adapter.superNotifyDataSetChanged();
        }
    }
}
