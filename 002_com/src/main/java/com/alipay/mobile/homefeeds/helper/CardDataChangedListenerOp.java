/*
 * Card-change listener that writes a changed card back to the home card database on a background
 * thread; only onDataChanged does work, the praise, reply and reward callbacks are empty.
 * setNeedNotify sets the notify flag that the queued CardUpdateTask reads when it runs.
 */
package com.alipay.mobile.homefeeds.helper;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class CardDataChangedListenerOp implements CardDataChangedListener {

    /**
     * Read by CardUpdateTask at run time, so a change made after queuing still applies to tasks
     * not yet run.
     */
    boolean needNotify = false;

    HomeCardDBService dbService;

	public CardDataChangedListenerOp(HomeCardDBService dbService){
        this.dbService = dbService;
    }

    @Override
	public void onRewardCallback(BaseCard card, String rewardInfo) {
	}

	@Override
	public void onDataChanged(BaseCard card) {
        SocialLogger.info("hf", "点赞打赏操作刷新数据库 needNotify = " + needNotify);
        // Without a service or a card nothing is queued and the change is dropped.
        if (dbService != null && card != null) {
            BackgroundExecutor.execute(new CardUpdateTask(this, card));
        }
	}

	@Override
	public void onPraiseCallback(BaseCard card, boolean isPraised) {
	}

	@Override
	public void onReplyCallback(BaseCard card) {
	}

	public void setNeedNotify(boolean needNotify) {
		this.needNotify = needNotify;
	}
}
