/*
 * Runs one suggestion request as a Runnable. It picks the request's source scene and fills the
 * request from the task fields and CityLocation. It then calls the suggest RPC through the
 * client's proxy and turns each returned suggestion into a list row for the client's listener.
 * Errors and two special result codes reach the listener through onCount instead of onListReady.
 */
package com.alipay.android.phone.globalsearch.result;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;
import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

import java.util.ArrayList;
import java.util.List;

public final class SuggestTask implements Runnable {

	final SuggestClient client;
	final String query;
	final String scene;
	final SearchRequest2 searchModel;

	public SuggestTask(SuggestClient client, SearchRequest2 searchModel, String scene, String query) {
		this.client = client;
		this.searchModel = searchModel;
		this.scene = scene;
		this.query = query;
	}

	@Override
	public final void run() {
		String scene = this.scene;
		String actionSrc;
		// "All" uses the city-dependent suggest scene; "everywhere" with a cached content_type of
		// "video" becomes "everywhere_video"; other scenes pass through.
		if (TextUtils.equals(SearchCategory.All.getName(),scene)){
			actionSrc = CityLocation.getSuggestScene();
		}else if ("everywhere".equals(scene)){
			actionSrc=scene;
			if (this.searchModel.cachedResults.containsKey("content_type")) {
				actionSrc = String.format("everywhere_%s",this.searchModel.cachedResults.get("content_type") );
			}
		}else {
			actionSrc = scene;
		}
		
		// outside the mainland the tab scenes use their overseas variants
		if (!CityLocation.isMainLand()) {
			if (TextUtils.equals(actionSrc, "homeTab")) {
				actionSrc = "hometab_overseas";
			}else if (TextUtils.equals(actionSrc, "friendTab")) {
				actionSrc = "friendtab_overseas";
			}else if (TextUtils.equals(actionSrc, "fundTab")) {
				actionSrc = "fundtab_overseas";
			}
		} 

		SuggestClient client = this.client;
		String query = this.query;
		SearchRequest2 searchModel = this.searchModel;
		try {
			long startTime = System.currentTimeMillis();
			SuggestRequest request = new SuggestRequest();
			request.query = query;
			request.actionSrc = actionSrc;
			request.sessionId = SearchUtils.getSessionId();
			String currentCity;
			// The everywhere scene can take a cached city_code; otherwise the loaded ad code,
			// possibly null, is sent.
			if ("everywhere".equals(scene) && searchModel.cachedResults.containsKey("city_code")) {
				currentCity = searchModel.cachedResults.get("city_code");
			} else {
				currentCity = CityLocation.getAdCode();
			}
			request.currentCity = currentCity;
			request.location = CityLocation.getLngLat();
			request.searchId = searchModel.sessionToken;
			request.size = SearchConfig.getSuggestCount();
			request.selectedMenus = searchModel.loadParams(scene);
			SuggestResult result = client.suggestFacade.suggest(request);
			if (result == null) {
				return;
			}
			// Codes 1002 and 1003 go to onCount and skip the list; a null result returns without
			// any listener call.
			if (result.resultCode == 1002 || result.resultCode == 1003) {
				if (client.listener != null) {
					client.listener.onCount(result.resultCode);
				}
				return;
			}
			// The logged time runs from building the request to receiving the answer.
			SearchLogger.logPageOpen("suggest", query, actionSrc, System.currentTimeMillis() - startTime);
			List<GlobalSearchModel> list = new ArrayList<GlobalSearchModel>();
			if (result.suggests != null) {
				int size = result.suggests.size();
				for (int i = 0; i < size; i++) {
					SuggestInfo info = result.suggests.get(i);
					GlobalSearchModel model = new GlobalSearchModel();
					model.bizId = info.suggestId;
					// Every row but the last gets a footer divider; three suggestions give true,
					// true, false.
					model.showFooterDivider = i < size - 1;
					model.templateId = "WALLET-SEARCH@Suggest";
					// Unless the model class fills in a groupId itself, a new model's groupId
					// becomes "suggest".
					if (TextUtils.isEmpty(model.groupId)) {
						model.groupId = "suggest";
					}
					model.group = model.groupId;
					// Logs the original scene, not the derived actionSrc.
					model.groupIdForLog = scene;
					model.icon = info.icon;
					model.name = info.word;
					model.actionParam = info.word;
					model.subName = info.subTitle;
					model.desc = info.desc;
					model.actionType = null;
					list.add(model);
				}
			}
			// A null suggestion list still reports an empty list along with result.query.
			client.listener.onListReady(list, result.query);
		} catch (RpcException e) {
			// RPC errors with 1002 or 1003 pass that code to onCount; any other error reports 0.
			if (e.getCode() != 1002 && e.getCode() != 1003) {
				if (client.listener != null) {
					client.listener.onCount(0);
				}
			} else if (client.listener != null) {
				client.listener.onCount(e.getCode());
			}
			LogCatLog.i("searchRecommend", "rpcException : " + e.getMsg());
		} catch (Throwable e) {
			LogCatLog.printStackTraceAndMore(e);
			if (client.listener != null) {
				client.listener.onCount(0);
			}
		}
	}

}
