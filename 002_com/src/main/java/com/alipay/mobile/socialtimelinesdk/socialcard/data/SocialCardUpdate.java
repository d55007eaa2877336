/*
 * Updates stored social cards from incoming cards matched by clientCardId, writing each changed
 * card back and adding it to the caller's updatedCards list. Cards without a clientCardId are
 * logged as errors and skipped, and ids that are not found are ignored.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 根据收到的卡片更新 DB 中的 social card
 */
final class SocialCardUpdate implements Callable {
	final SocialCardDaoOp daoOp;
	private final List cards;
	private final List updatedCards;

	SocialCardUpdate(SocialCardDaoOp daoOp, List cards, List updatedCards) {
		this.daoOp = daoOp;
		this.cards = cards;
		this.updatedCards = updatedCards;
	}

	public Object call() throws Exception {
		int i = 0;
		Object result = null;
		int j = cards.size();
		while (i < j) {
			BaseCard basecard = (BaseCard) cards.get(i);
			if (TextUtils.isEmpty(basecard.clientCardId)) {
				StringBuilder sb = (new StringBuilder(" 收到首页更新 缺少 关键字段clientId ，bizNo = ")).append(basecard.bizNo);
				SocialLogger.error("tm_SocialCardDaoOp", sb.toString());
			} else {
				SocialCard socialcard = (SocialCard) daoOp.dao.queryForId(basecard.clientCardId);
				if (socialcard != null) {
					// state and createTime are copied every time, while bizNo, bizType and
					// sceneCode are copied only when non-empty, so a partial card cannot blank out
					// those keys.
					socialcard.state = basecard.state;
					if (!TextUtils.isEmpty(basecard.bizNo)) {
						socialcard.bizNo = basecard.bizNo;
					}
					if (!TextUtils.isEmpty(basecard.bizType)) {
						socialcard.bizType = basecard.bizType;
					}
					if (!TextUtils.isEmpty(basecard.sceneCode)) {
						socialcard.sceneCode = basecard.sceneCode;
					}
					socialcard.createTime = basecard.createTime;
					// Template actions are merged after the field copies, so the single update
					// call below writes all the changes together.
					socialcard.updateTemplateAction(basecard);
					daoOp.dao.update(socialcard);
					updatedCards.add(socialcard);
				}
			}
			i++;
		}
		return result;
	}
}
