/*
 * Mirrors options pushed by sync remind into the local table, skipping any that isOptionValid
 * rejects. Deleted type 2 options go through deletePraise, matched by bizNo, sceneCode, bizType
 * and the option's userId. Other deleted options go through deleteOption by clientOptionId, and
 * live options are inserted or updated by the dao.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 处理 sync remind 下发的 options：删除或保存
 */
final class OptionsRemindSync implements Callable {
	final OptionsDaoOp daoOp;
	private final List options;

	OptionsRemindSync(OptionsDaoOp daoOp, List options) {
		this.daoOp = daoOp;
		this.options = options;
	}

	public Object call() throws Exception {
		Object result = null;
		Options one;
		StringBuilder stringbuilder;
		for (Iterator iterator = this.options.iterator(); iterator.hasNext();) {
			one = (Options) iterator.next();
			if (this.daoOp.isOptionValid(one)) {
				if (one.isDelete) {
					if (one.optionType == 2) {
						this.daoOp.deletePraise(one.bizNo, one.sceneCode, one.bizType,
								one.userId);
					} else {
						OptionsDaoOp optionsdaoop = this.daoOp;
						String clientOptionId = one.clientOptionId;
						boolean flag = false;
						optionsdaoop.deleteOption(clientOptionId, flag);
					}
				} else {
					stringbuilder = (new StringBuilder(" 更新sync remind option type = "))
							.append(one.optionType).append(" clientId ").append(one.clientOptionId);

					SocialLogger.info("tm_opDaoOp", stringbuilder.toString());
					// A type 2 option is skipped when findLikeByFeedIdAndUserId already finds a
					// like by that user. The lookup uses the option's bizNo with its cardSceneCode
					// and cardBizType, not its own sceneCode and bizType.
					if (one.optionType == 2 && this.daoOp.findLikeByFeedIdAndUserId(one.bizNo,
							one.cardSceneCode, one.cardBizType, one.userId) != null) {
						SocialLogger.info("tm_opDaoOp", " sync remind 该用户已经赞过这条动态，不能重复点赞");
					} else {
						this.daoOp.dao.createOrUpdate(one);
					}
				}
			}
		}

		return result;
	}
}
