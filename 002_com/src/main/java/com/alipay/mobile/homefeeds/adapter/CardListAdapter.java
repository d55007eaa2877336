/*
 * Feeds the split card list to an Android list view. The count, items, view types and rows all
 * come from the split data, and CardWidgetService builds or rebinds each row. A row that is being
 * deleted gets the delete animation's view instead, and each bound card with an id is reported for
 * exposure. Every data-set change stamps a new time into the extras Bundle passed to each bind.
 */
package com.alipay.mobile.homefeeds.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.homefeeds.helper.ExposureRecorder;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;

import java.util.List;

/**
 * 首页卡片列表数据适配器
 *
 */
public final class CardListAdapter extends BaseAdapter {

    /**
     * Read afresh through getSplitData on every call, so changes to it show after the next notify.
     */
    private SplitDataList splitDataList;
    private CardWidgetService cardService;

    /** 上下文记录 */
    private Context context;
    private final RelationProcessor relationProcessor;
    private BaseMenuRouter menuRouter;
    private CardDataChangedListener dataChangedListener;
    private ExposureRecorder cardHelper;
    private DeleteAnimationHelper deleteAnimationHelper;
    /**
     * One Bundle is passed to every bind. It holds "from" and "now_timestamp", and the timestamp
     * is rewritten on each notifyDataSetChanged.
     */
    private Bundle extras;
    
    /** 刷新时间戳，标识刷新次序，越大越新 */
    public long lastRefreshTime;
    
    public CardListAdapter(Context context,
            CardWidgetService cardService, SplitDataList splitDataList,
            BaseMenuRouter menuRouter, CardDataChangedListener dataChangedListener,
            RelationProcessor relationProcessor, ExposureRecorder cardHelper,
            DeleteAnimationHelper deleteAnimationHelper, String from) {
        this.context = context;
        this.splitDataList = splitDataList;
        this.cardService = cardService;
        this.menuRouter = menuRouter;
        this.dataChangedListener = dataChangedListener;
        this.relationProcessor = relationProcessor;
        this.cardHelper = cardHelper;
        this.deleteAnimationHelper = deleteAnimationHelper;
        // The starting stamp also goes into extras, so the first binds already have a time.
        this.lastRefreshTime = System.currentTimeMillis();
        extras = new Bundle();
        extras.putString("from", from);
        extras.putLong("now_timestamp", lastRefreshTime);
    }

    public final void resetCardCache() {
        // Every cardData is cast to BaseCard, so each wrapper must carry a BaseCard. A null list
        // is skipped, but the notify below still runs.
        List<BaseCardModelWrapper> cards = splitDataList.getSplitData();
        if (cards != null) {
            for(BaseCardModelWrapper bcm: cards) {
                BaseCard baseCard = (BaseCard) bcm.cardData;
                baseCard.resetAccountCacheData();
            }
        }

        notifyDataSetChanged();
    }

    @Override
	public final int getCount() {
        return splitDataList.getSplitData().size();
    }

    @Override
	public final Object getItem(int position) {
        // Positions at or past the end give null rather than throwing.
        if (position < splitDataList.getSplitData().size()) {
            return splitDataList.getSplitData().get(position);
        }
        return null;
    }

    @Override
	public final long getItemId(int paramInt) {
        // The id is the position, so an id stays with a slot and not with a card.
        return paramInt;
    }

    @Override
    public final int getItemViewType(int position) {
        BaseCardModelWrapper social = (BaseCardModelWrapper) splitDataList.getSplitData().get(position);
        // The service chooses the type, and it must stay below getViewTypeCount.
        return cardService.getSplitListViewType(social);
    }

    @Override
    public final View getView(int position, View baseView, ViewGroup parent) {
        // view starts as the recycled view. If binding throws, that recycled view is returned, or
        // a blank View when there was none.
        View view = baseView;

        BaseCardModelWrapper cm = (BaseCardModelWrapper) splitDataList.getSplitData().get(position);
        try {
            // 正在删除的卡片直接返回删除动画使用的视图
            View deletingView = deleteAnimationHelper.relayoutIfDeleteView(context, position);
            if (deletingView != null) {
                return deletingView;
            }
            // context must be an Activity. Otherwise the cast throws and the catch returns the
            // fallback view.
            view = cardService.getOrBindSplitCardView((Activity) context, cm, baseView, menuRouter, relationProcessor, dataChangedListener, null, extras);
            view.setTag(R.id.view_source_index, position);

            // Exposure is recorded only when cardId is non-empty and a recorder exists. The key is
            // clientCardId, with the splitting type name, or "" when the template meta or its type
            // is missing.
            if (!TextUtils.isEmpty(((BaseCard) cm.cardData).cardId) && cardHelper != null) {
                cardHelper.recordExposure(((BaseCard) cm.cardData).clientCardId,
                        cm.cardTemplateMeta != null && cm.cardTemplateMeta.getCardSplittingType() != null ?
                                cm.cardTemplateMeta.getCardSplittingType().name() : "");
            }
        } catch (Exception e) {
        	SocialLogger.error("hf", e);
        	if (view == null) {
            	view = new View(context);
            }
        }
        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // A fixed upper bound: every type returned by getItemViewType has to be below 499.
        return 499;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The new stamp goes into extras before super notifies, so rows rebound after this call
        // read the new time.
        lastRefreshTime = System.currentTimeMillis();
        extras.putLong("now_timestamp", lastRefreshTime);
        super.notifyDataSetChanged();
    }

}
