/*
 * Compares PubSvcMessageBean objects by mTime parsed as a long, putting later times first. As a
 * side effect, it writes mMonthAndYear on each bean it compares, using
 * ChatListUtils.formatMonthYear.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.pubsvc.db.data.PubSvcMessageBean;

import java.util.Comparator;

final  class TimeDescComparator implements Comparator {

	@Override
	public int compare(Object object1, Object object2) {
		PubSvcMessageBean left = (PubSvcMessageBean) object1;
		PubSvcMessageBean right = (PubSvcMessageBean) object2;
		// A null or non-numeric mTime throws NumberFormatException, which ends the sort.
		long leftTime = Long.parseLong(left.mTime);
		long rightTime = Long.parseLong(right.mTime);
		left.mMonthAndYear = ChatListUtils.formatMonthYear(left.mTime);
        right.mMonthAndYear = ChatListUtils.formatMonthYear(right.mTime);
		return leftTime < rightTime ? 1 : (leftTime == rightTime ? 0 : -1);
	}

}
