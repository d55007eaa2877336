/*
 * Backs the message list: holds cards in a SplitDataList, binds each row through
 * CardWidgetService, and keeps a single footer that shows loading, no-more, retry or empty state.
 * Pages arrive through refreshData3, which decides hasMore and clears loadingMore via
 * onMoreFinished. LoadMoreScrollListener and FooterRetryListener ask for more through onLoadMore,
 * which calls loadMoreCallback. CardChangeListener calls back into findCardPosition and
 * addPayInfoToUrl. Every footer swap calls removeFooter before assigning footerView, because
 * addFooter only adds when the list has no footer.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeMsgListAdapter extends BaseAdapter  {
	static final String TAG = "PP_HomeMsgListAdapter";
    protected BaseActivity activity;
    /**
     * Resolved once in the constructor and used for the template managers, the view types and the
     * row binding.
     */
    private final CardWidgetService cardWidgetService;
    /** 加载更多回调 */
    CardActionCallback loadMoreCallback;

    protected FloridListView listView;

    public String title;

    public String tag;

    /**
     * Source cards plus the split rows built from them; adapter positions index the split rows,
     * while findCardPosition counts source cards.
     */
    public SplitDataList dataList;
    /** 是否正在异步刷新 */
    protected boolean loadingMore;
    /**
     * Starts true. refreshData3 recomputes it, and LoadMoreScrollListener reads it to decide
     * whether reaching the bottom requests another page.
     */
    boolean hasMore = true;
    protected boolean refreshing = false;
    protected CardDataChangedListener cardChangeListener;
    protected BaseMenuRouter menuRouter;
    protected CardEventListener cardEventListener;
    /**
     * The one footer currently attached; removeFooter sets it to null, so a null value means
     * nothing is attached.
     */
    protected View footerView;
    String pageId;
    /**
     * Zero until the first notifyDataSetChanged, then mirrored into extras as now_timestamp.
     */
    private long lastNotifyTime;
    /**
     * Shared bundle handed to every card bind in getView, carrying the "from" tag and the latest
     * notify time.
     */
    private Bundle extras;
    com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeHomePresenter actionSender;

    public HomeMsgListAdapter(BaseActivity activity,
                              FloridListView listView,
                              CardActionCallback refreshCallback,
                              String pageId,
                              com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeHomePresenter actionSender) {
        this.activity = activity;
        this.pageId = pageId;
        this.actionSender = actionSender;
        this.loadMoreCallback = refreshCallback;
        this.cardChangeListener = new CardChangeListener(this);
        this.menuRouter = new CardMenuHandler(this);
        this.cardEventListener = new CardEventHandler(this);
        this.cardWidgetService = (CardWidgetService) MicroServiceUtil.getExtServiceByInterface(CardWidgetService.class);
        extras = new Bundle();
        extras.putString("from","publicPlatform");
        // lastNotifyTime is still zero here; notifyDataSetChanged overwrites it.
        extras.putLong("now_timestamp", lastNotifyTime);

        this.listView = listView;
        // scrollListener is already set here, because field initializers run before the
        // constructor body even though the field is declared below.
        this.listView.addOnScrollListener(scrollListener);

        Map<String, String> templateAttachPara = new HashMap<>();
        templateAttachPara.put("from","publicPlatform");
        templateAttachPara.put("tUpgrade","upgrade");
        dataList = new SplitDataList(this.cardWidgetService.getNativeTemplateManager(),this.cardWidgetService.getDynamicTemplateManager(),templateAttachPara);
        // Starts from an empty source, so getCount is 0 before the first page.
        dataList.splitDataSource(new ArrayList<BaseCard>());

        // add footer
        this.loadingMore = false;
        // A loading footer is required; construction fails without one.
        this.footerView = createLoadingView();
        if (footerView != null) {
            addFooter();
        } else {
            throw new RuntimeException(this.getClass().getName() + "Loading View must be set");
        }
    }

    private final AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

    /**
     * Linear scan of the source cards by cardId, giving a 1-based position: the first card gives 1
     * and the third gives 3. A null or unmatched card also gives 1.
     */
    int findCardPosition(BaseCard card) {
        if (card != null) {
            String cardId = card.cardId;
            int size = dataList.getSourceData().size();
            for (int i = 0; i < size; i++) {
                if (StringUtils.equals(((BaseCard) dataList.getSourceData().get(i)).cardId,cardId)) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    /**
     * Ends a page load. It clears loadingMore so the scroll listener may request again, then
     * replaces the footer. On success the footer becomes a loading view if hasMore, otherwise the
     * no-more layout. On failure it becomes a retry view, and the rows are not refreshed.
     */
    private void onMoreFinished(boolean success) {
        LogCatUtil.debug(TAG, "getMoreFinish() success=" + success);
        loadingMore = false;
        removeFooter();
        // 任然显示footer
        if (success) {
            if (hasMore) {
                this.footerView = createLoadingView();
            } else {
                this.footerView = LayoutInflater.from(activity).inflate(LayoutIds.list_footer_no_more, listView, false);
            }
            addFooter();
            notifyDataSetChanged();
        } else {
            // 异常情况，设置错误view
            this.footerView = makeRetryView();
            if (footerView != null) {
                addFooter();
            }
        }
    }

    /**
     * Full-width 55dp text row; a click runs FooterRetryListener.
     */
    private View makeRetryView() {
        TextView tv = new APTextView(activity);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 55)));
        tv.setGravity(Gravity.CENTER);
        tv.setText(StringIds.MoreListItem_118);
        tv.setOnClickListener(new FooterRetryListener(this));
        return tv;
    }

    /** 尝试通过第三方app打开url */
    final boolean tryOpenByThirdApp(String url) {
        // Returns true only when the config allows it, some activity resolves the URL, and the
        // start call returns without ActivityNotFoundException. Any other Throwable is logged and
        // gives false.
        boolean opened = false;
        try {
            ConfigService configService = (ConfigService) MicroServiceUtil.getExtServiceByInterface(ConfigService.class);
            boolean openByThirdApp = false;
            if (configService != null) {
                // 未配置时默认打开
                String config = configService.getConfig("PUB_PPCHAT_CLICK_OPENSECHEMEAPP");
                // A missing value or "1" turns it on; any other value, or no ConfigService at all,
                // leaves it off.
                openByThirdApp = config == null || StringUtils.equals(config, "1");
            }
            LogCatUtil.debug(TAG, "onAction: openByThirdApp=" + openByThirdApp);
            if (openByThirdApp) {
                // 在三方app中打开
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                PackageManager packageManager = activity.getPackageManager();
                // Resolving first avoids a launch when no installed app handles the URL.
                android.content.pm.ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_ALL);
                if (resolveInfo != null) {
                    try {
                        ActivityApplication topActivityApp = AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication();
                        // Started from the current top micro-application rather than from this
                        // activity.
                        AlipayApplication.getInstance().getMicroApplicationContext().startExtActivity(topActivityApp, intent);
                        opened = true;
                    } catch (ActivityNotFoundException e) {
                        LogCatUtil.error(TAG, "activity not found for:" + url);
                    }
                } else {
                    LogCatUtil.debug(TAG, "onAction: app not install.");
                }
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, e);
        }
        return opened;
    }

    /**
     * url 中加入付款信息
     */
    final String addPayInfoToUrl(String url) {
        LogCatUtil.debug(TAG, "addPayInfoToUrl: before handle url=" + url);
        if (TextUtils.isEmpty(url)) {
            LogCatUtil.warn(TAG, "addPayInfoToUrl: url is null");
            return null;
        }
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                String tinyId = "20000067";
                String encodeUrl = Uri.encode(url);
                // wap url
                url = "alipays://platformapi/startapp?appId=" + tinyId + "&appClearTop=false&showTitleBar=YES&showToolBar=NO&bizScenario=ppchat&CDP_H5_PARAM=publicplatform&url=" + encodeUrl;
            }
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            String safePayContext = ActionType.buildSafePayContext(pageId);
            uriBuilder.appendQueryParameter("sc", safePayContext);
            url = uriBuilder.build().toString();
            LogCatUtil.debug(TAG, "addPayInfoToUrl: after handle url=" + url);
        } catch (Throwable e) {
            // On failure the URL is returned as far as it got, possibly wrapped but without sc.
            LogCatUtil.error(TAG, e);
        }
        return url;
    }

    private View createEmptyView() {
        // The list is passed only for layout params; the view is not attached until addFooter.
        return LayoutInflater.from(activity).inflate(LayoutIds.layout_msg_empty, listView, false);
    }

    /** 返回loading view */
    protected final View createLoadingView() {
        // Inflated without a parent, so its layout params are set by hand to full width and 55dp.
        View loadingView = LayoutInflater.from(activity).inflate(com.alipay.mobile.ui.R.layout.refresh_loading, null);
        loadingView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 55)));
        return loadingView;
    }

    public final void recallCard(String msgId) {
        if (dataList == null || dataList.getSourceData().isEmpty()) {
            return;
        }
        LogCatUtil.debug(TAG, "recall msg id=" + msgId);
        // 遍历找到需要删除的card
        for (int i = 0; i < dataList.getSourceData().size(); i++) {
            // Assumes every source card is a LifeBaseCard; only the first card whose cardId equals
            // msgId is removed.
            LifeBaseCard lifeBaseCard = (LifeBaseCard) dataList.getSourceData().get(i);
            if (StringUtils.equals(lifeBaseCard.cardId, msgId)) {
                dataList.removeFromSource(lifeBaseCard);
                LogCatUtil.debug(TAG, "recall msg and need to refresh list，" + " index=" + i);
                break;
            }
        }
        // 更新列表后list为空
        if (dataList.getSourceData().isEmpty()) {
            // Remove-then-add order lets addFooter accept the empty view.
            removeFooter();
            footerView = createEmptyView();
            addFooter();
        }
        notifyDataSetChanged();
    }

    public final void refreshData3(List<BaseCard> cardModels, boolean isFirstPage, boolean isFollowed) {
        // Applies one page of results. The first page clears the old cards. A null list means the
        // load failed: it shows the retry footer and keeps the cards.
        LogCatUtil.debug(TAG, "refreshData() isFirstPage=" + isFirstPage +";isFollowed="+isFollowed);
        if (isFirstPage) {
            dataList.clearDataSource();
        }

        if (cardModels != null) {
            LogCatUtil.debug(TAG, "refreshData() size=" + cardModels.size());
            // 判断还有没有更多
            hasMore = cardModels.size() >= 15 && isFollowed;
            LogCatUtil.debug(TAG, "refreshData() hasMore=" + hasMore);
            // Called before the cards are appended, so it only sets the footer and clears
            // loadingMore; the final notify shows the new rows.
            onMoreFinished(true);

            if (!cardModels.isEmpty()) {
                dataList.addListTail(cardModels);
            }

            // 更新列表后list为空
            if (dataList.getSourceData().isEmpty()) {
                removeFooter();
                hasMore = false;
                footerView = createEmptyView();
                addFooter();
            }
        } else {
            onMoreFinished(false);
        }


        notifyDataSetChanged();
    }

    /** 异步加载更多 */
    protected final void onLoadMore() {
        // loadingMore is cleared only by onMoreFinished, reached through refreshData3, so each
        // request must be answered there before scrolling can request again.
        if (loadMoreCallback != null) {
            loadMoreCallback.onRefresh2();
        }
    }

    /**
     * An emptied list shows the empty view as its footer (recallCard, refreshData3). When a card
     * arrives into it, the loading footer takes the empty view's place.
     */
    public final void resetEmptyState() {
        removeFooter();
        footerView = createLoadingView();
        addFooter();
    }

    /** 添加列表尾部view */
    public final void addFooter() {
        // Adds only when the list has no footer at all, which keeps one footer at a time; a footer
        // assigned without removeFooter first is not added.
        if (listView.getFooterViewsCount() == 0 && footerView != null) {
            listView.addFooterView(footerView);
        }
    }

    /** 删除列表尾部view */
    public final void removeFooter() {
        // Detaches and forgets the current footer; a second call does nothing.
        if (footerView != null && listView != null) {
            listView.removeFooterView(footerView);
            footerView = null;
        }
    }

    @Override
    public final int getCount() {
        // Counts split rows, not source cards.
        return dataList.getSplitData().size();
    }

    @Override
    public final Object getItem(int arg0) {
        // An out-of-range position returns null instead of throwing.
        return arg0 < dataList.getSplitData().size() ? dataList.getSplitData().get(arg0) : null;
    }

    @Override
    public final long getItemId(int arg0) {
        // The position doubles as the id, so ids change when rows shift.
        return arg0;
    }

    @Override
    public final int getItemViewType(int position) {
        BaseCardModelWrapper baseCardModelWrapper = (BaseCardModelWrapper) dataList.getSplitData().get(position);
        // The widget service maps each row to a view type, which ListView requires to be below
        // getViewTypeCount.
        return cardWidgetService.getSplitListViewType(baseCardModelWrapper);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseCardModelWrapper baseCardModelWrapper = (BaseCardModelWrapper) dataList.getSplitData().get(position);
        BaseCard baseCard = (BaseCard) baseCardModelWrapper.cardData;
        LifeBaseCard lifeBaseCard = (LifeBaseCard) baseCard;
        try {
            // Reuses or binds the row with this adapter's listeners and the shared extras, then
            // records the card as shown at its source position.
            convertView = cardWidgetService.getOrBindSplitCardView(activity, baseCardModelWrapper, convertView, menuRouter, null, cardChangeListener, cardEventListener, extras);
            // 曝光
            ChannelTracker.addShowCard(lifeBaseCard, findCardPosition(lifeBaseCard));
        } catch (Exception e) {
            LogCatUtil.error(TAG, e);
            // If binding failed with no recycled view, a blank view keeps getView from returning
            // null.
            if(convertView==null){
                convertView = new View(activity);
            }
        }

        // 记录该view对应的数据位置
        convertView.setTag(com.alipay.mobile.socialcardwidget.R.id.view_source_index,position);
        return convertView;
    }

    @Override
    public final int getViewTypeCount() {
    	return 499;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Each notify stamps the current time into the shared extras, so rows bound after it
        // receive the new now_timestamp.
        lastNotifyTime=System.currentTimeMillis();
        extras.putLong("now_timestamp",lastNotifyTime);
        super.notifyDataSetChanged();
    }

}
