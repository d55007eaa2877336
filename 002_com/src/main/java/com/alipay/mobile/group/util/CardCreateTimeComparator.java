package com.alipay.mobile.group.util;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.Comparator;

// Sorts cards by creation time, newest first.
final class CardCreateTimeComparator implements Comparator<BaseCard> {
	/**
	 * Positive when rhs is newer. With lhs 100 and rhs 250 it returns 1, so lhs sorts after rhs.
	 */
	@Override
	public final int compare(BaseCard lhs, BaseCard rhs) {
		return rhs.createTime < lhs.createTime ? -1 : (rhs.createTime == lhs.createTime ? 0 : 1);
	}
}
