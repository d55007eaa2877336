/*
 * Merges a group of related-search phrase hits into one model whose JSON holds a 'related_data'
 * array of each usable hit's ext map. A hit lacking a bizId or a non-empty 'phrase' is skipped.
 * When no hit is usable nothing is dispatched; otherwise the merged model is dispatched as the
 * group's only entry and hasMore is cleared.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handle group data of related search phrases, merged into a single model.
 * 
 *
 */
public final class RelatedSearchGroupHandler extends BaseGroupHandler {
	
	public RelatedSearchGroupHandler(SearchCache searchCache) {
		super(searchCache);
	}

	@Override
	public final void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		List<HitHybirdPB> hits = parbundle.hits;
		// With fewer than two hits, the group is not shown as related search at all.
		if(hits == null || hits.size() < 2) {
			return;
		}
		final String groupName = parbundle.groupId;
		final String templateId = parbundle.templateId;
		
		//因为一个搜索项是一个短语，而我们最终返回给业务的也是一个Model，因此需要把这个Model整合起来
		List<GlobalSearchModel> modelList = new ArrayList<GlobalSearchModel>();
		// The model and its related_data array are attached before the loop, so each usable hit
		// only appends to the array.
		GlobalSearchModel searchModel = new GlobalSearchModel();
		modelList.add(searchModel);
		JSONArray relatedArray = new JSONArray();
		searchModel.toJson().put("related_data", relatedArray);
		for (HitHybirdPB hit : hits) {
			Map<String, String> ext = SearchUtils.toHashMap(hit.ext);
			//确保必须数据均能获取到，否则不处理这个Hit
			if(TextUtils.isEmpty(hit.bizId) 
					|| !ext.containsKey("phrase")
					|| TextUtils.isEmpty(ext.get("phrase"))) {
				continue;
			}

			// Scalar fields are overwritten for each usable hit, so the last one wins. bizId
			// accumulates instead: hits 'a' then 'b' give 'a;b'.
			searchModel.showFooterDivider = false;
			searchModel.actionParam =  hit.actionParam;
			searchModel.actionType = hit.actionType;
			if(!TextUtils.isEmpty(searchModel.bizId)) {
				searchModel.bizId += ";" + hit.bizId;
			} else {
				searchModel.bizId =  hit.bizId;
			}
			searchModel.desc =  hit.desc;
			searchModel.icon =  hit.icon;
			searchModel.name =  hit.name;
			searchModel.templateId =  FlybirdTemplateCache.getInstance().resolveTemplateId(hit, templateId);
			searchModel.groupId = groupName;
			searchModel.group = groupName;
			searchModel.groupIdForLog = groupName;
			searchModel.fromServer = true;
			searchModel.actIcons =  hit.actIcons;
			searchModel.position =  0;

			JSONObject jObject = new JSONObject();
			jObject.putAll(ext);
			relatedArray.add(jObject);
		}
		// When no hit is usable, this returns before dispatch and leaves both hasMore and the
		// cache untouched.
		if(relatedArray.isEmpty()) {
			return;
		}
		dispatch(parbundle.groupId, modelList, searchRequest, requestCount, timestamp, false);
		
		//设置标志，避免显示更多
		parbundle.hasMore = false;
	}
}
