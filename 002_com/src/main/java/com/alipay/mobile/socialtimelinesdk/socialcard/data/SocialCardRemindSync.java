/*
 * Applies remind-sync options to the action counts of stored social cards. Each non-null option's
 * sid, cSCode and cBType find a card via getSocialCardByBizNo. updateActionNum on the card decides
 * whether the option applies; only then is the card written back and put into the caller's map
 * under its clientCardId.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 根据 remind 同步更新 card 的计数
 */
final class SocialCardRemindSync implements Callable {
	final SocialCardDaoOp daoOp;
	private final List options;
	private final HashMap cardsByClientId;

	SocialCardRemindSync(SocialCardDaoOp daoOp, List options, HashMap cardsByClientId) {
		this.daoOp = daoOp;
		this.options = options;
		this.cardsByClientId = cardsByClientId;
	}

	public Object call() throws Exception {
		Iterator iterator = this.options.iterator();

		do {
			if (!iterator.hasNext()) {
				break;
			}

			SyncDownRemindOption syncdownremindoption = (SyncDownRemindOption) iterator.next();
			if (syncdownremindoption != null) {
				SocialCard socialcard = this.daoOp.getSocialCardByBizNo(syncdownremindoption.sid,
						syncdownremindoption.cSCode, syncdownremindoption.cBType);
				if (socialcard != null) {
					// A false result leaves both the row and the map unchanged. A card updated by
					// several options is stored once in the map, with its last state.
					if (socialcard.updateActionNum(syncdownremindoption)) {
						this.daoOp.dao.update(socialcard);
						this.cardsByClientId.put(socialcard.clientCardId, socialcard);
						SocialLogger.info("tm_SocialCardDaoOp", " 通过remind sync 更新了card num");
					} else {
						SocialLogger.info("tm_SocialCardDaoOp", " 当前remind消息时间较早,或者发生了异常，不处理了");
					}
				}
			}
		} while (true);

		return null;
	}
}
