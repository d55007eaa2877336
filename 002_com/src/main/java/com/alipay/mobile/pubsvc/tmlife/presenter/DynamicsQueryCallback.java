/*
 * Receives a dynamics query RPC result for the home screen and turns each returned dynamics item
 * into a card for the view. Success builds the card list here and reports it as a successful page
 * that is never the first one. Failure hands off to HomePresenter.showDynamics with no list.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;

import java.util.ArrayList;
import java.util.List;

public final class DynamicsQueryCallback implements RpcCallback2
{
    final HomePresenter presenter;

    public DynamicsQueryCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object args)
    {
        TmLifeDynamicsQueryResponse result = (TmLifeDynamicsQueryResponse) args;
        // The response must carry a non-null feedDetail, because it is read before the view check.
        List<TmLifeDynamicsDetailInfo> dynamicsList = result.feedDetail.dynamicsList;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "showDynamics: result=" + dynamicsList);

        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeHomePresenter", "showDynamics: view has been destroy!");
            return;
        }

        // A null dynamicsList reaches the view as null cards, not as an empty list.
        List<BaseCard> cards = null;
        if (dynamicsList != null) {
            cards = new ArrayList<BaseCard>();
            for (TmLifeDynamicsDetailInfo dynamicsDetailInfo : dynamicsList) {
                BaseCard card = BeanConverter.convertToCard(dynamicsDetailInfo);
                // Items the converter cannot map come back null and are dropped, so three items
                // with one that cannot be converted give two cards.
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        ((HomeCallback) this.presenter.view).onDataLoaded(true, cards, false, PpChatUtils.isTrueValue(result.feedDetail.hasMore));
    }

    @Override
    public final void onFail(Object args)
    {
        // Failure is reported as an unsuccessful page that is not the first, with no cards and no
        // further pages.
        this.presenter.showDynamics(false, null, false, false);
    }
}
