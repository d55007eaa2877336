/*
 * Turns stored app rows into GlobalSearchModel entries for app search results. doQuery takes the
 * row ids of the first index result, and queryRecent takes the primeKeys of recent entries of type
 * app. Each builds a parameterized IN query, runs it on the database held by the wrapped
 * OpenplatformQueryListener, and keeps only rows whose appId is in that listener's app map and
 * whose status and extra pass its checks. Both build the models the same way. They differ in the
 * table queried and in result order, and queryRecent also adds a source id to the action URL and
 * copies over save times.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AppSearchQueryListener implements IQueryListener {
	/**
	 * Supplies the database, the app map, the status and extra checks and the schema parameters
	 * used by both query methods.
	 */
	final OpenplatformQueryListener queryListener;

	AppSearchQueryListener(OpenplatformQueryListener listener) {
		super();
		this.queryListener = listener;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final List<GlobalSearchModel> doQuery(List conditions, String queryWord, int limit, boolean more) {
		List<IndexResult> indexResults = conditions;
		// Only the first IndexResult is used. The method returns null, not an empty list, when
		// there is no index result or it has no row ids.
		if (indexResults == null || indexResults.isEmpty()) {
			return null;
		}
		IndexResult indexResult = indexResults.get(0);
		if (indexResult == null) {
			return null;
		}
		List<String> rowIdList = indexResult.getRowIdList();
		if (rowIdList == null || rowIdList.isEmpty()) {
			return null;
		}
		LocalSearchService searchService = (LocalSearchService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(LocalSearchService.class.getName());

		// one "?" placeholder per row id
		StringBuilder placeholders = new StringBuilder();
		// Builds one placeholder per row id. For three ids the loop yields "?,?,?", so the query
		// reads select * from <table> where <keyField> in (?,?,?), with the ids bound as selection
		// args rather than spliced into the SQL.
		int count = 0;
		for (String rowId : rowIdList) {
			if (count == 0) {
				placeholders.append("?");
			} else {
				placeholders.append(",?");
			}
			++count;
		}

		String[] selectionArgs = new String[rowIdList.size()];
		rowIdList.toArray(selectionArgs);
		indexResult.getRowIdList();
		String sql = new StringBuilder().append("select * ").append("from ").append(indexResult.getTableName())
				.append(" where ").append(indexResult.getKeyField()).append(" in ").append("(").append(placeholders)
				.append(")").toString();
		HashMap<String, GlobalSearchModel> models = new HashMap<String, GlobalSearchModel>();
		Cursor cursor = null;
		try {
			// This is fetched before the query runs. An exception here or in rawQuery is caught
			// below, and the method then returns an empty list.
			Map apps = this.queryListener.getIndexAndSearchApps();
			cursor = this.queryListener.db.rawQuery(sql, selectionArgs);
			while (cursor != null && cursor.moveToNext()) {
				String extra = cursor.getString(cursor.getColumnIndex("extra"));
				String status = cursor.getString(cursor.getColumnIndex("status"));
				String appId = cursor.getString(cursor.getColumnIndex("appId"));
				// The conditions short-circuit: the map lookup runs first, and the status and
				// extra checks run only for apps present in the map.
				if (apps.containsKey(appId)
						&& this.queryListener.checkOnLineStatus(status)
						&& this.queryListener.checkCanSearch(extra)) {
					GlobalSearchModel model = new GlobalSearchModel();
					AppStageInfo info = (AppStageInfo) apps.get(appId);
					String name = info.name;
					model.name = searchService.highlightAbstract(name, queryWord, name.length(), "#00AAFF");
					model.icon = info.iconUrl;
					model.recentModel.primeKey = appId;
					String launchAppId = appId;
					// The mapped id replaces appId only inside the launch URL; bizId and primeKey
					// keep the stored appId.
					if (OpenplatformQueryListener.securityMap.containsKey(appId)) {
						launchAppId = OpenplatformQueryListener.securityMap.get(appId);
					}

					// A stageSchemaUri starting with alipays is used as is. Otherwise a startapp
					// URL is built from the launch id plus whatever addSchemaPramas returns for
					// extra.
					if (TextUtils.isEmpty(info.stageSchemaUri) || !info.stageSchemaUri.startsWith("alipays")) {
						model.actionParam = new StringBuilder()
								.append("alipays://platformapi/startapp?appId=").append(launchAppId)
								.append(this.queryListener.addSchemaPramas(extra)).toString();
					} else {
						model.actionParam = info.stageSchemaUri;
					}

					model.bizId = cursor.getString(cursor.getColumnIndex("appId"));
					model.queryWord = queryWord;
					model.recentModel.signedValue = "name" + name;
					model.recentModel.primeValue = name;
					model.recentModel.type = "app";
					// The map is keyed by appId, so a later row with the same appId overwrites an
					// earlier one.
					models.put(cursor.getString(cursor.getColumnIndex("appId")), model);
				}
			}
		} catch (Exception e) {
			// Models collected before a failure are kept, so the result may be partial, and the
			// cursor is still closed in finally.
			LogCatLog.d("search_app",
					new StringBuilder().append("application search error").append(e.getMessage())
							.toString());
			LogCatLog.printStackTraceAndMore(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// keep the order of the index result
		List<GlobalSearchModel> results = new ArrayList<GlobalSearchModel>();
		// Each row id is looked up in the appId-keyed map, so only row ids equal to an appId yield
		// a model, and a row id listed twice yields its model twice.
		for (String rowId : indexResult.getRowIdList()) {
			if (models.get(rowId) != null) {
				results.add(models.get(rowId));
			}
		}

		LogCatLog.d("search_app", "application search over");
		// The list is empty, not null, when no row passes the filters.
		return results;
	}

	@Override
	public final List<GlobalSearchModel> queryRecent(List conditions, String queryWord, int limit, long time) {
		List<RecentModel> recentModels = conditions;
		LocalSearchService searchService = (LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(LocalSearchService.class.getName());
		// Returns null when there are no recent entries; the later check also returns null when
		// none of them has type app.
		if (recentModels == null || recentModels.isEmpty()) {
			return null;
		}
		ArrayList<String> appIds = new ArrayList<String>();
		HashMap<String, Long> saveTimes = new HashMap<String, Long>();
		// A primeKey repeated in the list gets one placeholder per occurrence, and saveTimes keeps
		// the last saveTime seen for it.
		for (RecentModel recentModel : recentModels) {
			if (TextUtils.equals(recentModel.type, "app")) {
				appIds.add(recentModel.primeKey);
				saveTimes.put(recentModel.primeKey, recentModel.saveTime);
			}
		}

		if (appIds.isEmpty()) {
			return null;
		}

		// one "?" placeholder per app id
		StringBuilder placeholders = new StringBuilder();
		int count = 0;
		for (String appId : appIds) {
			if (count == 0) {
				placeholders.append("?");
			} else {
				placeholders.append(",?");
			}
			++count;
		}

		String[] selectionArgs = new String[appIds.size()];
		appIds.toArray(selectionArgs);
		// Unlike doQuery, the table and key column here are fixed to AppEntity and appId.
		String sql = new StringBuilder()
				.append("select * ")
				.append("from AppEntity where ")
				.append("appId")
				.append(" in ")
				.append("(")
				.append(placeholders)
				.append(")")
				.toString();
		List<GlobalSearchModel> results = new ArrayList<GlobalSearchModel>();
		Cursor cursor = null;
		try {
			Map apps = this.queryListener.getIndexAndSearchApps();
			cursor = this.queryListener.db.rawQuery(sql, selectionArgs);

			while (cursor != null && cursor.moveToNext()) {
				String extra = cursor.getString(cursor.getColumnIndex("extra"));
				String status = cursor.getString(cursor.getColumnIndex("status"));
				String appId = cursor.getString(cursor.getColumnIndex("appId"));
				if (apps.containsKey(appId)
						&& this.queryListener.checkOnLineStatus(status)
						&& this.queryListener.checkCanSearch(extra)) {
					GlobalSearchModel model = new GlobalSearchModel();
					AppStageInfo info = (AppStageInfo) apps.get(appId);
					String name = info.name;
					model.name = searchService.highlightAbstract(name, queryWord, name.length(), "#00AAFF");
					model.icon = info.iconUrl;
					model.recentModel.primeKey = appId;
					String launchAppId = appId;
					if (OpenplatformQueryListener.securityMap.containsKey(appId)) {
						launchAppId = OpenplatformQueryListener.securityMap.get(appId);
					}

					// Makes the same choice as doQuery, but both branches end with
					// &sourceId=globalsearch.
					if (TextUtils.isEmpty(info.stageSchemaUri) || !info.stageSchemaUri.startsWith("alipays")) {
						model.actionParam = new StringBuilder()
								.append("alipays://platformapi/startapp?appId=").append(launchAppId)
								.append(this.queryListener.addSchemaPramas(extra))
								.append("&sourceId=globalsearch").toString();
					} else {
						model.actionParam = info.stageSchemaUri + "&sourceId=globalsearch";
					}

					model.bizId = cursor.getString(cursor.getColumnIndex("appId"));
					model.queryWord = queryWord;
					model.recentModel.signedValue = "name" + name;
					model.recentModel.primeValue = name;
					model.recentModel.type = "app";
					// Copies the save time from the matching recent entry.
					if (saveTimes.containsKey(model.bizId)) {
						model.recentModel.saveTime = saveTimes.get(model.bizId);
					}

					// Results follow the cursor's row order, not the order of conditions, and are
					// not de-duplicated by appId.
					results.add(model);
				}
			}
		} catch (Exception e) {
			LogCatLog.d("search_app",
					new StringBuilder().append("application search error").append(e.getMessage()).toString());
			LogCatLog.printStackTraceAndMore(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		LogCatLog.d("search_app", "application search recent over");
		return results;
	}
}
