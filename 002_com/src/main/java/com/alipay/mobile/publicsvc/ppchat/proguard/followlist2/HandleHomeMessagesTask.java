package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.publiccore.client.pb.LifeHomeResult;

import java.util.List;

/**
 * Merges the broadcasts and actions of a life home answer with the local first page, then shows
 * the result as a refreshed first page.
 */
final class HandleHomeMessagesTask implements Runnable {
    final List cachedList;
    final LifeHomeResult result;
    final LifeHomePresenter presenter;

    HandleHomeMessagesTask(LifeHomePresenter lifehomepresenter, List list, LifeHomeResult lifehomeresult) {
        presenter = lifehomepresenter;
        cachedList = list;
        result = lifehomeresult;
    }

    public final void run() {
        // The answer of the life home request carries no history list of its own here: history
        // messages come with the load-more answers.
        List list = presenter.handleMsgResult(result.messagePayloadList, result.messageActionList, null, cachedList);
        LogCatUtil.debug("PP_LifeHomePresenter", "loadLifeHome: size=" + list.size());
        presenter.showCards(LifeHomePresenter.orderMsgList(list), true);
    }
}
