/*
 * Adapts a list of cards to a ListView and draws each row through the card widget service. The
 * cards live in a SplitDataList, which keeps both the source cards and the split rows the list
 * shows. Data arrives through refreshData2 for paged loads and through prependCard, removeCardById
 * and updateFollowStatus. Each of these edits dataList and then calls notifyDataSetChanged, which
 * also stamps the current time into the extras passed to the renderer. A single footer view shows
 * the loading, no-more, retry or empty state; it is changed by removing the old view, building a
 * new one and adding it. Reaching the end of the list or tapping the retry footer calls
 * triggerLoadMore, which asks the CardCallback for the next page, and the answer is expected back
 * through refreshData2.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeHomeActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 卡片列表适配器基类(直接继承自BaseAdapter)
 */
public abstract class CardListAdapter extends BaseAdapter {

    /**
     * Row lookups, getCount and getView index the split rows, while emptiness checks and
     * findCardPosition use the source cards.
     */
    public        SplitDataList      dataList;

    protected final String           logTag             = this.getClass().getSimpleName();

    protected BaseActivity           activity;
    protected ListView               listView;

    /**
     * ScrollLoadListener reads and writes these directly: hasMore decides whether reaching the
     * bottom counts, and loadingMore allows one load at a time and is cleared only in
     * onLoadMoreFinished.
     */
    boolean                             hasMore            = true;
    boolean                             loadingMore;
    /**
     * May be null, in which case triggerLoadMore does nothing.
     */
    CardCallback                        dataListener;
    /**
     * Built here but not attached; each subclass constructor attaches it to its own list view.
     */
    protected final AbsListView.OnScrollListener scrollListener = new ScrollLoadListener(this);

    // 列表底部的加载/空/重试视图
    View                                footerView;

    // 自定义事件监听器
    protected BaseMenuRouter            menuRouter         = new CardMenuRouter(this);
    /**
     * These listeners and menuRouter are handed to the card service on every getView call.
     */
    protected CardDataChangedListener   dataChangedListener= new CardPraiseListener(this);
    protected CardEventListener         eventListener      = new CardEventHandler(this);

    //最后一次调用notifyDataSetChanged方法的时刻
    private   long                   lastNotifyTime;
    // 传给模板框架的附加参数
    private Bundle                    extras;
    // 卡片服务的模板框架接口
    private   CardWidgetService      cardService;

    /**
     * @param activity 父Activity
     * @param listView 依赖的ListView
     */
    public CardListAdapter(BaseActivity activity, ListView listView, CardCallback dataListener) {
        this.activity = activity;
        this.dataListener = dataListener;

        // The service is dereferenced a few lines below to build dataList, and getView and
        // getItemViewType rely on it too.
        cardService = (CardWidgetService) MicroServiceUtil.getExtServiceByInterface(CardWidgetService.class);
        extras = new Bundle();
        extras.putString("from", "publicPlatform_s");
        // now_timestamp starts at zero and is replaced with the current time on every
        // notifyDataSetChanged.
        extras.putLong("now_timestamp", lastNotifyTime);

        this.listView = listView;

        Map<String, String> extInfo = new HashMap<String, String>();
        extInfo.put("from", "publicPlatform_s");
        extInfo.put("tUpgrade", "upgrade");
        // 设置本地模板和动态模板的管理器可以方便地拆分数据列表
        dataList = new SplitDataList(cardService.getNativeTemplateManager(),
                cardService.getDynamicTemplateManager(), extInfo);
        // Starting from an empty source list keeps getCount at zero until the first page arrives.
        dataList.splitDataSource(new ArrayList<BaseCard>());
        
        loadingMore = false;
        // The list starts with the loading footer, which stays until refreshData2 or
        // removeCardById replaces it.
        footerView = createLoadingView();
        if (footerView == null) {
            throw new RuntimeException(this.getClass().getName() + "Loading View must be set");
        }
        addFooter();
    }

    /**
     * 构造空的列表页面
     */
    protected abstract View createEmptyView();

    //****************************************************************//
    //                            数据管理                           //
    //****************************************************************//
    
    /** 在数据头部添加一条新消息 */
    public final void prependCard(BaseCard card) {
        LogCatUtil.debug(logTag, "refreshOne()");
        // If the list was empty, the current footer is removed and no new one is added, so the
        // list has no footer until the next refreshData2 or removal.
        if(dataList.getSourceData().isEmpty()) {
            removeFooter();
        }
        ArrayList<BaseCard> cardList = new ArrayList<BaseCard>();
        cardList.add(card);
        // addListHead takes a list, so the single card is wrapped in a one-element list.
        dataList.addListHead(cardList);
        notifyDataSetChanged();
    }

    /**
     * 删除一条卡片
     * @param cardId
     */
    public final void removeCardById(String cardId) {
        // The loop walks split rows and stops at the first card with the given id, so at most one
        // card is removed. An id that is not present changes nothing but still triggers a refresh.
        if(dataList == null || dataList.getSourceData().isEmpty()) {
            return;
        }
        LogCatUtil.debug(logTag, "recall msg id=" + cardId);
        BaseCard card;
        for(int i = 0; i < dataList.getSplitData().size(); i++) {
            card = (BaseCard)getCardModel(i).cardData;
            if (StringUtils.equals(card.cardId, cardId)) {
                dataList.removeFromSource(card);
                LogCatUtil.debug(logTag, "recall msg and need to refresh list， index=" + i);
                break;
            }
        }
        
        // Once the last card is gone, the footer switches to the subclass's empty view.
        if(dataList.getSourceData().isEmpty()) {
            removeFooter();
            footerView = createEmptyView();
            addFooter();
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新某个公共号卡片的关注状态
     * @param publicId 公共号ID
     */
    public final void updateFollowStatus(String publicId, boolean setAsTested) {
        BaseCard card;
        // 批量刷新数据
        try {
            // Every card whose publicId ext entry matches is updated, not just the first. With
            // setAsTested, the option-button flag in the parsed template data is set to "0" and
            // written back to templateData. Each matching card also loses its follow_status ext
            // entry. Any exception ends the loop early, but the list is still refreshed.
            for(int i = 0; i < dataList.getSplitData().size(); i++) {
                card = (BaseCard)getCardModel(i).cardData;
                if (StringUtils.equals(card.getFeedExtInfo("publicId"), publicId)) {
                    // 修改关注状态
                    if(setAsTested) {
                        LogCatUtil.debug(logTag, "refreshFollowResult: index=" + i);
                        // 使用组件提供的方法获取被模板解析后得到的data
                        JSONObject json = card.getTemplateDataJsonObj();
                        if(json != null) {
                            // 设置 "commonTopOptionButton" 值来控制头像上按钮的显示状态
                            json.putOpt("commonTopOptionButton", "0");
                            // 设置卡片的模板参数，后面的原生模板框架会用这个模板参数展示卡片
                            card.templateData = json.toString();
                        }
                    }
                    
                    // 重新设置ext
                    Map<String, String> extMap = card.getAndParseExtMap();
                    if(extMap != null) {
                        extMap.remove("follow_status");
                    }
                }
            }
        } catch(Throwable e) {
            LogCatUtil.error(logTag, e);
        }
        notifyDataSetChanged();
    }
    
    //****************************************************************//
    //                            数据加载                           //
    //****************************************************************//
    
    /**
     * 刷新列表
     * @param success
     * @param listData
     * @param isFirst
     * @param hasMore
     */
    public final void refreshData2(boolean success, List<BaseCard> listData, boolean isFirst, boolean hasMore) {
        LogCatUtil.debug(logTag, "refreshData() success=" + success + ";isFirstPage=" + isFirst + ";hasMore=" + hasMore);
        
        // Existing cards are cleared before anything else, so a failed first page leaves an empty
        // list with the retry footer.
        if(isFirst) {
            dataList.clearDataSource();
        }
        if(success) {
            // hasMore must be set before onLoadMoreFinished, which picks the loading or no-more
            // footer from it. Example: success with three cards and hasMore false gives the
            // no-more footer. Success with no cards at all replaces that footer with the empty
            // view and forces hasMore false, so scrolling stops asking for pages.
            this.hasMore = hasMore;
            onLoadMoreFinished(true);
            if(listData != null && !listData.isEmpty()) {
                LogCatUtil.debug(logTag, "refreshData() listData=" + listData.size());
                dataList.addListTail(listData);
            }
            
            if(dataList.getSourceData().isEmpty()) {
                removeFooter();
                this.hasMore = false;
                footerView = createEmptyView();
                addFooter();
            }
        } else {
            onLoadMoreFinished(false);
        }
        notifyDataSetChanged();
    }

    //****************************************************************//
    //                          触发加载数据                          //
    //****************************************************************//

    /**
     * 滑动到底部触发的加载动作
     */
    protected final void triggerLoadMore() {
        // ScrollLoadListener sets loadingMore before calling this, and only a later refreshData2
        // clears it.
        if (dataListener != null) {
            dataListener.onRefresh3();
        }
    }

    /**
     * 加载更多数据完成
     * @param result
     */
    private void onLoadMoreFinished(boolean result) {
        LogCatUtil.debug(logTag, "getMoreFinish() success=" + result);
        // Clearing the flag lets the scroll listener request again; the footer is then rebuilt
        // from scratch.
        loadingMore = false;
        removeFooter();
        if (result) {
            if (hasMore) {
                footerView = createLoadingView();
            } else {
                // Inflated against the list as parent but not attached, so the list's layout
                // params apply to it.
                footerView = LayoutInflater.from(activity).inflate(LayoutIds.list_footer_no_more, listView, false);
                footerView.setBackgroundColor(0xfff5f5f5);
            }
            addFooter();
            notifyDataSetChanged();
        } else {
            // On failure the footer becomes a 55dp tap-to-retry text row; FooterClickListener
            // turns it back into the loading footer and requests the page again.
            APTextView view = new APTextView(activity);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.
                    FILL_PARENT, DensityUtil.dip2px(activity, 55));
            view.setLayoutParams(lp);
            view.setGravity(Gravity.CENTER);
            view.setText(StringIds.MoreListItem_118);
            view.setOnClickListener(new FooterClickListener(this));

            footerView = view;
            if (footerView != null) {
                addFooter();
            }
        }
    }

    /**
     * 构造一个加载动画的列表项
     */
    protected final View createLoadingView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.refresh_loading, null);
        // Height is fixed at 55dp converted to pixels for the device density, the same as the
        // retry row.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(activity, 55)));
        return view;
    }

    /**
     * 添加底部项
     */
    public final void addFooter() {
        // At most one footer is added: if the list already has any footer view this does nothing,
        // so callers remove the old footer first.
        if (listView.getFooterViewsCount() == 0 && footerView != null) {
            listView.addFooterView(footerView);
        }
    }

    /**
     * 移除底部项
     */
    public final void removeFooter() {
        // Clearing footerView after removal means a following addFooter adds nothing until a new
        // view is assigned.
        if (footerView != null && listView != null) {
            listView.removeFooterView(footerView);
            footerView = null;
        }
    }

    //****************************************************************//
    //                             覆写父类                          //
    //****************************************************************//

    @Override
    public int getCount() {
        // Counts split rows, not source cards, and excludes the footer.
        return dataList.getSplitData().size();
    }

    @Override
    public Object getItem(int position) {
        return getCardModel(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when cards are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return cardService.getSplitListViewType((BaseCardModelWrapper) dataList.getSplitData().get(position));
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value returned by getItemViewType to be below this count.
        return 499;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On the life home page the first row's card hides its divider; the flag is set on the
        // card model itself and is not reset here.
        BaseCardModelWrapper cardWrapper = (BaseCardModelWrapper) dataList.getSplitData().get(position);
        // 生活号首页的第一个卡片不展示分割线
        if (position == 0 && activity instanceof TMLifeHomeActivity) {
            ((BaseCard) cardWrapper.cardData).setCardDividerVisibile(false);
        }

        try {
            // The service binds the card into a view and receives the shared listeners plus the
            // extras holding the latest notify timestamp. Exposure is then recorded with the
            // card's 1-based source position.
            convertView = cardService.getOrBindSplitCardView(activity, cardWrapper, convertView,
                    menuRouter, null, dataChangedListener, eventListener, extras);
            // 曝光卡片
            ChannelTracker.addExposeCard((BaseCard)cardWrapper.cardData, findCardPosition(((BaseCard)cardWrapper.cardData).cardId));
        } catch (Exception e) {
            LogCatUtil.error(logTag, e);
            // If binding throws, a recycled view is returned as it is, or a blank View when there
            // is none, so the list never gets null.
            if (convertView == null) {
                convertView = new View(activity);
            }
        }
        return convertView;
    }
    
    /**
     * Returns null for a position at or past the end; the callers in this file pass indices below
     * the size.
     */
    private BaseCardModelWrapper getCardModel(int position) {
        BaseCardModelWrapper cardModel = null;
        if(position < dataList.getSplitData().size()) {
            cardModel = (BaseCardModelWrapper) dataList.getSplitData().get(position);
        }
        return cardModel;
    }
    
    /**
     * Returns a 1-based position among the source cards: a card at source index 2 gives 3. An id
     * that is not found also gives 1, the same as the first card.
     */
    public final int findCardPosition(String cardId) {
        int result = 1;
        for(int i = 0, size = dataList.getSourceData().size(); i < size; i++) {
            if(StringUtils.equals(((BaseCard) dataList.getSourceData().get(i)).cardId, cardId)) {
                result = i + 1;
                break;
            }
        }
        return result;
    }
    
    @Override
    public void notifyDataSetChanged() {
        // The time is stamped before super, so rows rebuilt by this notify see the new
        // now_timestamp in extras.
        lastNotifyTime = System.currentTimeMillis();
        extras.putLong("now_timestamp", lastNotifyTime);
        super.notifyDataSetChanged();
    }
}
