/*
 * Runs one message box lookup for the global search on a background thread and reports the outcome
 * back to the search service. It takes the row ids that an index search returned and loads the
 * matching rows for the current user, newest first. Each row becomes a display model, and the list
 * is passed to onSearchResult under "message_box". A null index result is reported as a null list,
 * and a missing or empty id list is reported as an empty list.
 */
package com.alipay.android.phone.messageboxstatic.biz;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageboxDBHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MessageBoxQueryTask implements Runnable {
	final IndexResult result;
	final String queryWord;
	final SearchResultListener listener;

	MessageBoxQueryTask(SearchResultListener listener, IndexResult result,
			String queryWord) {
		super();
		this.listener = listener;
		this.result = result;
		this.queryWord = queryWord;
	}

	@Override
	public final void run() {
		GlobalSearchService searchService = (GlobalSearchService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(GlobalSearchService.class.getName());
		Cursor cursor = null;
		if (result == null) {
			searchService.onSearchResult(null, "message_box", queryWord);
		} else {
			List<String> keys = result.getRowIdList();
			if (keys == null || keys.isEmpty()) {
				searchService.onSearchResult(new ArrayList<GlobalSearchModel>(),
						"message_box", queryWord);
			} else {
				List<GlobalSearchModel> globalSearchModelList;
				// The argument order is the ids followed by the user id, which matches the IN
				// placeholders followed by the trailing userId placeholder.
				String[] queryParams = GlobalSearchBiz
						.createQueryParams(keys, listener.biz.userId);

				// The table and key field names from the index result are joined into the SQL
				// text, and only the ids and the user id are bound; for example, 2 keys give "...
				// in (?,?) and userId = ? order by gmtCreate DESC".
				String querySql = "select * from "
						+ result.getTableName() + " where "
						+ result.getKeyField() + " in ("
						+ GlobalSearchBiz.createPlaceholders(keys.size())
						+ ") and userId = ? order by gmtCreate DESC";
				LogCatLog.e("searchmessagebox", "messageBox qurey : " + querySql);
				globalSearchModelList = new ArrayList<GlobalSearchModel>();
				try {
					cursor = MessageboxDBHelper.getHelperInstance()
							.getReadableDatabase().rawQuery(querySql,
									queryParams);
					// If the cursor is null, the loop is skipped and an empty list is reported.
					while (cursor != null && cursor.moveToNext()) {
						GlobalSearchModel globalSearchModel = new GlobalSearchModel();
						String title = cursor
								.getString(cursor.getColumnIndex("title"));
						// The highlight length is capped at 12 characters: a 20-character title
						// uses 12, and a 5-character title uses 5.
						int len = title.length() > 12 ? 12 : title.length();
						globalSearchModel.name = searchService
								.highlightAbstract(title, queryWord, len,
										"#00AAFF");
						globalSearchModel.icon = cursor.getString(cursor
								.getColumnIndex("iconLink"));
						globalSearchModel.bizId = cursor.getString(cursor
								.getColumnIndex("msgId"));
						String actionParam = cursor.getString(cursor
								.getColumnIndex("action"));
						if (!TextUtils.isEmpty(actionParam)
								&& actionParam.startsWith("alipays://")) {
							globalSearchModel.actionParam = actionParam
									+ "&sourceId=globalsearch";
						} else {
							globalSearchModel.actionParam = actionParam;
						}
						globalSearchModel.desc = cursor.getString(cursor
								.getColumnIndex("content"));
						globalSearchModel.templateId = "WALLET-SEARCH|MessageBoxCell";
						globalSearchModel.queryWord = queryWord;
						// gmtCreate is read as epoch milliseconds and shown as a calendar day in
						// the device's default time zone.
						long timestamp = cursor.getLong(cursor.getColumnIndex("gmtCreate"));
						globalSearchModel.timestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
						LogCatLog.e("search messagebox", "time = " + timestamp + ",globalSearchModel.timestamp = " + globalSearchModel.timestamp);
						globalSearchModelList.add(globalSearchModel);
					}
				} catch (Exception e) {
					LogCatLog.printStackTraceAndMore(e);
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				searchService.onSearchResult(globalSearchModelList,
						"message_box", queryWord);
			}
		}
	}
}
