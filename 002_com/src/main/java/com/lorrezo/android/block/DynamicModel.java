/*
 * Holds one block's input: its template, business data, mist item, shared map and whether the data
 * came from cache. The template config decides between a native block and a template block.
 */
package com.lorrezo.android.block;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;

import java.util.HashMap;
import java.util.Map;

public class DynamicModel {

	public static final String Native_Id_key = "nativeId";

	public TemplateModel templateModel;

	protected boolean fromCache;

	public JSONObject bizData;

	public MistItem mistItem;

	public Map mShareData = new HashMap();

	public DynamicModel() {
		fromCache = false;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	public boolean isFromCache() {
		return fromCache;
	}

	public boolean isTemplateValid(boolean templateIsValid) {
		// The result depends only on whether the template is loaded.
		return templateModel.isLoaded();
	}

	public String getNativeId() {
		String id = "";
		if (templateModel.templateConfig != null) {
			id = templateModel.templateConfig.getString(Native_Id_key);
		}
		return id;
	}

	public String getBlockName(AbstractBlock block) {
		// Template blocks add the template's unique key, so several blocks of the same class get
		// distinct names in BlockFactory's position map.
		if (block instanceof TemplateBlock) {
			return block.getClass().getName() + "@" + templateModel.blockUniqueKey;
		} else {
			return block.getClass().getName();
		}
	}
}
