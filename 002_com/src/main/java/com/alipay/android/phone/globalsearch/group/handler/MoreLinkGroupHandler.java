/*
 * Turns a group into a single 'more' link model built from the group record and ignores the
 * group's hits. The model is dispatched as the group's only entry, and hasMore is then cleared so
 * that no separate 'more' entry is requested.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle group data with a 'MoreLink' record
 *
 */
public final class MoreLinkGroupHandler extends BaseGroupHandler {

	public MoreLinkGroupHandler(SearchCache searchCache) {
		super(searchCache);
	}

	@Override
	public final void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		// A group without a template id or a link name is skipped: nothing is dispatched and
		// hasMore is left unchanged.
		if(TextUtils.isEmpty(parbundle.templateId)
				|| TextUtils.isEmpty(parbundle.moreLinkName)) { //不处理无效数据
			return;
		}
		
		List<GlobalSearchModel> modelList = new ArrayList<GlobalSearchModel>();
		GlobalSearchModel more_item = SearchUtils.fromGroupRecord(parbundle);
		more_item.showTitle = true;
		more_item.showFooterDivider = false;
		more_item.templateId = parbundle.templateId;
		modelList.add(more_item);
		
		// The link is displayed with its title and without a divider, and it goes through the
		// normal notify, recent-cache and store path.
		dispatch(parbundle.groupId, modelList, searchRequest, requestCount, timestamp, false);
		
		//设置标志，避免显示更多
		parbundle.hasMore = false;
	}
	
}
