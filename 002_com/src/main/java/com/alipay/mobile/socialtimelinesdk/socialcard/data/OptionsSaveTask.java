/*
 * Inserts or updates each option that the owning OptionsDaoOp's isOptionValid accepts, logging its
 * type and keys first. Invalid options are dropped without a log entry, and the call returns null.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 保存有效的 options
 */
final class OptionsSaveTask implements Callable {
	final OptionsDaoOp daoOp;
	private final List options;

	OptionsSaveTask(OptionsDaoOp daoOp, List options) {
		this.daoOp = daoOp;
		this.options = options;
	}

	public Object call() throws Exception {
		Object result = null;
		Options one;
		String tag;
		StringBuilder stringbuilder;
		for (Iterator iterator = this.options.iterator(); iterator.hasNext();) {
			one = (Options) iterator.next();
			if (this.daoOp.isOptionValid(one)) {
				tag = "tm_opDaoOp";
				// The log records both the option's own scene code and biz type and the card's, so
				// the two sets of keys can be compared when tracing.
				stringbuilder = (new StringBuilder(" save option type = "))
						.append(one.optionType).append(" bizNo = ").append(one.bizNo)
						.append("; scenecode = ").append(one.sceneCode).append("; bizType = ")
						.append(one.bizType).append(" cardSceneCode =").append(one.cardSceneCode)
						.append("; cardBizType=").append(one.cardBizType).append(" userId=")
						.append(one.userId);

				SocialLogger.info(tag, stringbuilder.toString());
				// createOrUpdate keys on the dao's id field, so re-saving a stored option
				// overwrites that row instead of adding another.
				this.daoOp.dao.createOrUpdate(one);
			}
		}

		return result;
	}
}
