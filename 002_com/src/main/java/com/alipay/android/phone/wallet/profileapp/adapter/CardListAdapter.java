/*
 * Feeds a ListView with social cards for the personal profile page. A SplitDataList built from the
 * card service's native and dynamic template managers splits the raw card data. CardWidgetService
 * then renders each split entry, using the menu router, relation processor and listeners that the
 * owning activity sets on the public fields before views are requested. One shared Bundle carries
 * the source and a timestamp into every binding, and notifyDataSetChanged refreshes that
 * timestamp. The first getView call also logs a single behavior event.
 */
package com.alipay.android.phone.wallet.profileapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CardListAdapter extends BaseAdapter {

    private CardWidgetService cardWidgetService;

    private Bundle bundle;

    private ProfileActivity activity;

    public SplitDataList splitDataList;

    // 菜单处理
    public BaseMenuRouter menuRouter;

    // 信息交互处理
    public RelationProcessor relationProcessor;

    // 事件监听器
    public CardDataChangedListener dataChangedListener;

    public CardEventListener eventListener;

    private long lastUpdateTime = System.currentTimeMillis();

    /**
     * Guards the exposure log in getView, so it is sent only once per adapter instance.
     */
    private boolean behaviorLogged = false;

    public CardListAdapter(ProfileActivity activity, CardWidgetService cardWidgetService) {
        this.cardWidgetService = cardWidgetService;
        this.activity = activity;
        // One Bundle is reused for every card binding, so a timestamp updated in
        // notifyDataSetChanged reaches all cards bound afterwards.
        bundle = new Bundle();
        bundle.putString("from", "personalProfile");
        bundle.putLong("now_timestamp", lastUpdateTime);

        Map<String, String> params = new HashMap<String, String>();
        params.put("from", "personalProfile");
        params.put("tUpgrade", "upgrade");
        splitDataList = new SplitDataList(cardWidgetService.getNativeTemplateManager(),
                cardWidgetService.getDynamicTemplateManager(), params);

        // Splits an empty source up front, so the list starts with no cards; getCount, getItem and
        // getView all read getSplitData.
        splitDataList.splitDataSource(new ArrayList());
    }

    @Override
    public final int getCount() {
        return splitDataList.getSplitData().size();
    }

    @Override
    public final Object getItem(int i) {
        // A position at or past the end returns null instead of throwing.
        if (i < splitDataList.getSplitData().size()) {
            return splitDataList.getSplitData().get(i);
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getViewTypeCount() {
        // ListView requires every value from getItemViewType, other than its ignore type, to stay
        // below this count.
        return 499;
    }

    @Override
    public final int getItemViewType(int position) {
        // -1 is ListView's ignore type, so the view at position 0 is never put into or taken from
        // the recycler.
        if (position == 0) {
            return -1;
        }
        return cardWidgetService.getSplitListViewType((BaseCardModelWrapper) splitDataList
                .getSplitData().get(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (!behaviorLogged) {
            behaviorLogged = true;
            String status = ProfileTrackLogger.getFriendStatusCode(activity);
            String from = activity.sourceFrom;
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SJJR-160525-12");
            behavor.setSeedID("SOCIAL_SHOW_135");
            behavor.setBehaviourPro("135");
            behavor.addExtParam("param1", status);
            behavor.addExtParam("param2", from);
            LoggerFactory.getBehavorLogger().click(behavor);
        }
        BaseCardModelWrapper cardModelWrapper = (BaseCardModelWrapper) splitDataList.getSplitData().get(position);

        // If the delete-animation helper supplies a view for this position, that view is returned
        // as is and the card binding below is skipped.
        View newCard = activity.deleteAnimationHelper.relayoutIfDeleteView(activity, position);
        if (newCard == null) {
            try {
                newCard = cardWidgetService.getOrBindSplitCardView(activity, cardModelWrapper,
                        convertView, menuRouter, relationProcessor, dataChangedListener,
                        eventListener, bundle);
            } catch (Exception e) {
                // A failed binding is logged and the row falls back to the recycled view, or to an
                // empty View when there is none, so the list keeps drawing.
                SocialLogger.error("pfap_groupcard", e);
                // 绑定失败时沿用传入的convertView
                return convertView != null ? convertView : new View(activity);
            }
            try {
                // Records the position on the card. If the binding returned null, this call
                // throws, and the handler below substitutes an empty View.
                newCard.setTag(R.id.view_source_index, position);
            } catch (Exception e) {
                SocialLogger.error("pfap_groupcard", e);
                if (newCard == null) {
                    newCard = new View(activity);
                }
            }
        }
        return newCard;
    }

    @Override
    public final void notifyDataSetChanged() {
        lastUpdateTime = System.currentTimeMillis();
        // The timestamp is refreshed before notifying, so cards rebound in the next layout pass
        // see the new time.
        bundle.putLong("now_timestamp", lastUpdateTime);
        super.notifyDataSetChanged();
    }
}
