/*
 * Orders entries of task id to SyncMsgModel by priority, highest first, when used to sort.
 */
package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.model.SyncMsgModel;

import java.util.Comparator;
import java.util.Map;

final class PriorityComparator implements Comparator {
	@Override
	@SuppressWarnings("unchecked")
	public final int compare(Object obj1, Object obj2) {
		Map.Entry<String, SyncMsgModel> entry1 = (Map.Entry<String, SyncMsgModel>)obj1;
		Map.Entry<String, SyncMsgModel> entry2 = (Map.Entry<String, SyncMsgModel>) obj2;
		// Example: priorities 5 and 2 give 2 - 5 = -3, so the entry with 5 sorts ahead.
		return entry2.getValue().priority -  entry1.getValue().priority;
	}
}
