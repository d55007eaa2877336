/*
 * Ordered hot words for one space; showToValue maps each shown text to its search value in
 * insertion order.
 */
package com.alipay.android.phone.globalsearch.factory;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class HotwordGroup {

	private List<HotwordItem> items = new ArrayList<HotwordItem>();
	public LinkedHashMap<String,String> showToValue = new LinkedHashMap<String,String>();
	public String bucketId;

	public final HotwordItem getItem(int index){
		if (this.items.size() <= index){
			return null;
		}
		return this.items.get(index);
	}

	public final void addItem(HotwordItem hotwordItem){
		// Passes with two non-empty parts, or else with content and non-empty bizExtInfo; "a:1"
		// passes, "a" alone does not.
		boolean invalide = hotwordItem.parts == null || hotwordItem.parts.length < 2 || TextUtils.isEmpty(hotwordItem.parts[0]) || TextUtils.isEmpty(hotwordItem.parts[1]);
		if (invalide) {
			invalide = TextUtils.isEmpty(hotwordItem.content) || hotwordItem.bizExtInfo == null || hotwordItem.bizExtInfo.size() <= 0;
		}
		if (invalide) {
			return ;
		}
		boolean exists = false;
		// A repeated show text is dropped, so the first item keeps its value.
		if (this.showToValue.containsKey(hotwordItem.getShowText())) {
			exists = true;
		}
		if (!exists) {
			this.items.add(hotwordItem);	
			this.showToValue.put(hotwordItem.getShowText(),hotwordItem.getValueText());
		}
	}

	public final boolean isEmpty(){
		return this.items.isEmpty();
	}

	public final int size(){
		return this.items.size();
	}

}
