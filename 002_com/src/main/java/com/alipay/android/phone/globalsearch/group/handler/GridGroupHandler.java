/*
 * Packs a group's hits into a single grid model whose child list is cut down to whole rows. Each
 * hit is built with the base createModel, falls back to the grid item template, and is kept when
 * that template is ready. The children go to notifyDisplays, are trimmed by the columnCount and
 * maxRow attributes, and the grid is then dispatched as already notified, with hasMore cleared.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handle group data with grid records.
 * 
 *
 */
public final class GridGroupHandler extends BaseGroupHandler {
	
	public GridGroupHandler(SearchCache searchCache) {
		super(searchCache);
	}
	
	/**
	 * Parses an integer from the map. It returns the default when the key is missing or the value
	 * is not a number.
	 */
	private static int getIntParam(Map<String, String> ext, String key, int defaultValue) {
		if(ext.containsKey(key)) {
			try {
				defaultValue = Integer.parseInt(ext.get(key));
			} catch(Exception e) {}
		}
		return defaultValue;
	}

	@Override
	public final void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		List<HitHybirdPB> hits = parbundle.hits;
		if(hits == null || hits.isEmpty()) {
			return;
		}
		String source = getSource(parbundle);
		
		//先列表填充，并取得列数和最大行数的配置值
		GlobalSearchModel gridModel = new SearchItemModel();
		// The grid model takes the group's attributes as its ext, and these attributes supply the
		// column and row limits read below.
		gridModel.name = parbundle.groupName;
		gridModel.showTitle = true;
		gridModel.showFooterDivider = false;
		gridModel.templateId = parbundle.templateId;
		gridModel.ext.putAll(SearchUtils.toHashMap(parbundle.attributes));
		gridModel.modelList = new ArrayList<GlobalSearchModel>();
		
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
			if(TextUtils.isEmpty(model.templateId)) {
				model.templateId = TemplateType.GridAppItem.templateId;
			}
			if(FlybirdTemplateCache.getInstance().isTemplateReady(model.templateId)) {
				//因为结果已经包裹在宫格里面，不要显示标题了
				model.showTitle = false;
				model.showFooterDivider = false;
				gridModel.modelList.add(model);
				onModelCreated(model);
			}
		}
		notifyDisplays(gridModel.modelList, groupName, searchRequest, requestCount, timestamp);
		
		int columnCount = getIntParam(gridModel.ext, "columnCount", 4);
		int maxRowCount = getIntParam(gridModel.ext, "maxRow", 2);
		// Writes the effective column count back, so the grid model carries it even when the
		// attribute was absent.
		gridModel.ext.put("columnCount", String.valueOf(columnCount));
		
		//取行数和最大行数的较小值
		int itemCount = gridModel.modelList.size();
		// Only full rows count, capped at maxRow. With the defaults 4 and 2, 10 items give 2 rows
		// and a limit of 8, so indices 9 and 8 are removed. 3 items give 0 rows, so nothing is
		// dispatched and hasMore keeps its value.
		int rowCount = itemCount / columnCount;
		rowCount = rowCount > maxRowCount ? maxRowCount : rowCount;
		if(rowCount > 0) { //行数为0时不操作
			int limit = rowCount * columnCount;
			if(itemCount > limit) { //多于行数时才操作
				//根据行数列数，截取超出的Model
				for (int i = itemCount - 1; i >= limit; --i) {
					gridModel.modelList.remove(i);
				}
			}

			if(gridModel.modelList.size() > 0) {
				List<GlobalSearchModel> modelList = new ArrayList<GlobalSearchModel>();
				modelList.add(gridModel);
				dispatch(groupName, modelList, searchRequest, requestCount, timestamp, true);
				//设置标志，避免显示更多
				parbundle.hasMore = false;
			}
		}
	}
}
