/*
 * Plain holder grouping one card with its untyped replyList, praiseList, rewardList and
 * oRewardList and an untyped account map.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.model;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;
import java.util.Map;

public class CardDetails {
	public BaseCard baseCard;
	public List replyList;
	public List praiseList;
	public List rewardList;
	public List oRewardList;
	public Map accountMap;
}
