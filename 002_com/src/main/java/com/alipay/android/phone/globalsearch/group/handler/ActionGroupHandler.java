/*
 * Handles a group whose first hit carries an action: that hit's actionParam is opened as a scheme
 * at once, and the group then goes through the shared base handling, which builds, dispatches and
 * caches the models. A group with no hits opens nothing and dispatches nothing.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

/**
 * Handle group data with action record
 *
 */
public final class ActionGroupHandler extends BaseGroupHandler {

	public ActionGroupHandler(SearchCache searchCache) {
		super(searchCache);
	}

	@Override
	protected final void onModelCreated(GlobalSearchModel model) {
		super.onModelCreated(model);
	}

	@Override
	public final void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		// Only the first hit's action is opened, and it is opened before the base class builds any
		// models.
		if(parbundle.hits != null && !parbundle.hits.isEmpty()) {
			HitHybirdPB hitRecord = parbundle.hits.get(0);
			SearchUtils.openScheme(hitRecord.actionParam);
			super.handleGroup(parbundle, searchRequest, requestCount, timestamp);
		}
	}
}
