/*
 * Wraps a group's hits into one root model for a horizontally scrolling row, which can end with a
 * 'more' item. The children come from the base createModel, are kept when their template is ready,
 * and are sent to notifyDisplays. The root is dispatched as already notified, and hasMore is then
 * cleared, but only when at least one child remains.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle group data with Scroll records, result is a list of result to 
 * scroll horizontally.
 * 
 *
 */
public final class ScrollGroupHandler extends BaseGroupHandler {
	
	public ScrollGroupHandler(SearchCache searchCache) {
		super(searchCache);
	}

	@Override
	public final void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		List<HitHybirdPB> hits = parbundle.hits;
		if(hits == null || hits.isEmpty()) {
			return;
		}
		String source = getSource(parbundle);
		
		//先列表填充
		GlobalSearchModel rootModel = new SearchItemModel();

		rootModel.name = parbundle.groupName;
		rootModel.showTitle = true;
		rootModel.showFooterDivider = false;
		rootModel.templateId = parbundle.templateId;
		rootModel.groupId = parbundle.groupId;
		rootModel.group = rootModel.groupId;
		rootModel.groupIdForLog = rootModel.groupId;
		rootModel.ext.putAll(com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.toHashMap(parbundle.attributes));
		rootModel.modelList = new ArrayList<GlobalSearchModel>();
		
		// Set from the first hit's template: a movie template picks the movie 'more' template and
		// any other picks the normal one. Once set, the value is kept for the rest of the loop.
		String moreTemplateId = null;
		String groupName = parbundle.groupId;
		int length = hits.size();
		for (int i = 0; i < length; i++) {
			GlobalSearchModel model = createModel(
					groupName, 
					hits.get(i), 
					null,
					null,
					source, 
					searchRequest, 
					requestCount, 
					length, 
					i);
			//设置模板
			if(TextUtils.isEmpty(moreTemplateId)) { //得到“更多”模板
				if(TemplateType.ScrollMovie.templateId.equals(model.templateId)) {
					moreTemplateId = TemplateType.ScrollMovieMore.templateId;
				} else {
					moreTemplateId = TemplateType.ScrollNormalMore.templateId;
				}
			}
			if(FlybirdTemplateCache.getInstance().isTemplateReady(model.templateId)) {
				//因为结果已经直接包裹在大样式里面，不要显示标题了
				model.showTitle = false;
				model.showFooterDivider = false;
				rootModel.modelList.add(model);
				
				onModelCreated(model);
			}
		}
		// The scenes are notified with the children only, before the 'more' item is added, so they
		// never see that item.
		notifyDisplays(rootModel.modelList, groupName, searchRequest, requestCount, timestamp);

		// When no child has a ready template, nothing is dispatched and hasMore keeps its value.
		if(rootModel.modelList.size() > 0) { //无有效结果时，不需要显示
			//设置“更多”结果
			if(parbundle.hasMore) {
				// The 'more' item is built from the group record, uses the template chosen in the
				// loop, and is placed after all the children.
				GlobalSearchModel more_item = SearchUtils.fromGroupRecord(parbundle);
				more_item.templateId = moreTemplateId;
				rootModel.modelList.add(more_item);
			}
			
			List<GlobalSearchModel> modelList = new ArrayList<GlobalSearchModel>();
			modelList.add(rootModel);
			dispatch(groupName, modelList, searchRequest, requestCount, timestamp, true);
			
			//设置标志，不显示原始的“更多”
			parbundle.hasMore = false;
		}
	}
}
