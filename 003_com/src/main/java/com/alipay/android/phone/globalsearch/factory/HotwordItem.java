/*
 * One hot word, built either from a "show:value" string split into trimmed parts or from a space
 * object whose content and bizExtInfo are copied; the getters use whichever source the item has.
 */
package com.alipay.android.phone.globalsearch.factory;

import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.HashMap;
import java.util.Map;

public final class HotwordItem {

	public String objectId;
	String content;
	public String mrpRuleId;
	String [] parts;
	public Map<String, String> bizExtInfo = new HashMap<String, String>();

	public HotwordItem(String content,String objectId,String mrpRuleId){
		this.objectId = objectId;
		this.mrpRuleId = mrpRuleId;
		if (!TextUtils.isEmpty(content)){
			// " a : b " yields "a" and "b"; extra colons give extra parts that the getters ignore.
			this.parts = content.split(":");
			for (int i = 0; i < this.parts.length; i++) {
				this.parts[i] = this.parts[i].trim();
			}
		}
	}
	public HotwordItem(SpaceObjectInfo spaceObjectInfo) {
		this.content = spaceObjectInfo.content;
		this.objectId = spaceObjectInfo.objectId;
		this.mrpRuleId = spaceObjectInfo.mrpRuleId;
		if (spaceObjectInfo.bizExtInfo != null && spaceObjectInfo.bizExtInfo.size() > 0 ) {
			this.bizExtInfo.putAll(spaceObjectInfo.bizExtInfo);
		}
	}

	/**
	 * Prefers content, then hot_word_show, then the first part; string-built items never set
	 * content, so they use the part.
	 */
	public final String getShowText(){
		if (!TextUtils.isEmpty(this.content)) {
			return content;
		}
		if (bizExtInfo.containsKey("hot_word_show")) {
			return bizExtInfo.get("hot_word_show");
		} 
			return getPart(0);
	}

	public final String getPart(int index) {
		if (this.parts == null || this.parts.length <= index) {
			return null;
		}
		return this.parts[index];
	}

	public final String getValueText(){
		if (bizExtInfo.containsKey("hot_word_value")) {
			return bizExtInfo.get("hot_word_value");
		}
		return getPart(1);
	}
}
