/*
 * Turns a server result group into display models and passes them on. handleGroup builds one model
 * per hit through createModel, keeps only the models whose template is ready, and hands the list
 * to dispatch. dispatch lets the scene caches drop stale entries, records the list with the
 * recent-search provider when one exists, and stores the list in the shared SearchCache under the
 * group id. onModelCreated fills each model's recent-search record and is the hook that subclasses
 * override; subclasses reuse createModel and dispatch to build other layouts.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import android.text.TextUtils;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.dispatch.CachedDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.RecentSearchProvider;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.HitHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.PromotionInfoHybirdPB;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组数据解析基类，封装了创建 GlobalSearchModel 以及结果调度等通用逻辑，
 * 其它组处理器从该类派生以实现特殊需求。
 * 
 *
 */
public class BaseGroupHandler implements IDisposable {
	
	/**
	 * Shared result cache: it supplies pagers by category name and receives each group's final
	 * list. dispose clears it, so dispatch must not run after disposal.
	 */
	private SearchCache service;
	/**
	 * Set only when the cache's Recent pager is a RecentSearchProvider. While it is null,
	 * onModelCreated fills no recent records and dispatch caches nothing with it.
	 */
	private RecentSearchProvider recentSource;
	/**
	 * Gives createModel the local search provider it uses to look up a recommending friend's
	 * contact details.
	 */
	private JsonHelper helper;

	public BaseGroupHandler(SearchCache searchCache) {
		service = searchCache;
		SearchDispatcher pager = searchCache.getPager(SearchCategory.Recent.getName());
		if(pager != null && pager instanceof RecentSearchProvider) {
			recentSource = (RecentSearchProvider) pager;
		}
		helper = new JsonHelper();
	}

	/**
	 * Returns the group's 'source' attribute, or null when the key is absent; createModel stores
	 * this value as indexName.
	 */
	protected static String getSource(GroupRecordHybirdPB parbundle) {
		Map<String, String> ext = SearchUtils.toHashMap(parbundle.attributes);
		return ext.containsKey("source") ? ext.get("source") : null;
	}
	
	/**
	 * Builds one SearchItemModel from a hit. It merges the hit's ext map, promotions and plugins
	 * into the model's JSON, registers the template with FlybirdTemplateCache, and then calls
	 * onModelCreated. templateId and templateJson are group-level fallbacks that the hit's own
	 * values can override.
	 */
	protected final GlobalSearchModel createModel(String groupName, 
			HitHybirdPB hitRecord, 
			String templateId, 
			String templateJson,
			String source, 
			SearchRequest2 searchRequest, 
			int requestCount, 
			int length, 
			int index) {
		long timestamp = System.currentTimeMillis();

		GlobalSearchModel model = new SearchItemModel();
		model.indexName = source;
		// Every hit except the last gets a footer divider: with length 3, indices 0 and 1 get one
		// and index 2 does not. length counts all hits, including any that the caller later drops.
		model.showFooterDivider = index < length -1;
		model.actionParam = hitRecord.actionParam;
		model.actionType = hitRecord.actionType;

		model.templateId = FlybirdTemplateCache.getInstance().resolveTemplateId(hitRecord, templateId);
		// A hit that names its own template also supplies its own JSON, which replaces the
		// group-level JSON registered further down.
		if(!TextUtils.isEmpty(hitRecord.templateId)) {
			templateJson = hitRecord.templateJson;
		}

		model.bizId = hitRecord.bizId;
		model.desc = hitRecord.desc;
		model.icon = hitRecord.icon;
		model.name = hitRecord.name;
		model.groupId = groupName;
		model.group = groupName;
		model.groupIdForLog = groupName;
		model.fromServer = true;
		model.actIcons = hitRecord.actIcons;
		// The position continues from earlier results: requestCount 10 and index 2 give position
		// 12.
		model.position = requestCount + index;
        model.price = searchRequest.deviceId;
		model.ext = SearchUtils.toHashMap(hitRecord.ext);
        // Copying ext into the model's JSON turns each ext key into a top-level JSON field, and
        // the actionParam fallback further down relies on this.
        model.toJson().putAll(model.ext);
        if (hitRecord.promotionInfos != null) {
            JSONArray promotionInfos = new JSONArray();
            for (PromotionInfoHybirdPB promotionInfo : hitRecord.promotionInfos) {
                JSONObject promotionJson = new JSONObject();
                promotionJson.put("code", promotionInfo.code);
                promotionJson.put("icon", promotionInfo.icon);
                promotionJson.put("name", promotionInfo.name);
                promotionJson.put("type", promotionInfo.type);
                promotionJson.put("logo", promotionInfo.logo);
                promotionJson.put("platSubsidyTag", promotionInfo.platSubsidyTag);
                Map<String, String> extObj = SearchUtils.toHashMap(promotionInfo.extObj);
                if (extObj.size() > 0) {
                    // 好友推荐时补充好友头像和名称
                    if ("friend".equals(promotionInfo.code) && extObj.containsKey("friendRecommendUid")) {
                        String friendUserId = extObj.get("friendRecommendUid");
                        if (!TextUtils.isEmpty(friendUserId)) {
                            RecentModel recentModel = new RecentModel();
                            recentModel.type = SearchCategory.Contacts.getName();
                            recentModel.primeKey = friendUserId;
                            List<RecentModel> queryList = new ArrayList<RecentModel>();
                            queryList.add(recentModel);
                            // Looks the friend up by user id in the local contacts search. When
                            // nothing is found, the promotion keeps its ext values without
                            // userIcon or userName.
                            List<GlobalSearchModel> queryResult = helper.provider.searchPage(SearchCategory.Contacts, queryList, timestamp);
                            if (!queryResult.isEmpty()) {
                                GlobalSearchModel contactModel = queryResult.get(0);
                                extObj.put("userIcon", contactModel.icon);
                                extObj.put("userName", contactModel.name);
                            }
                        }
                    }
                    JSONObject extJson = new JSONObject();
                    extJson.putAll(extObj);
                    promotionJson.put("extObj", extJson);
                }
                promotionInfos.add(promotionJson);
            }
            model.toJson().put("promotionInfos", promotionInfos);
        }
        if (hitRecord.pluginInfos != null) {
            model.toJson().put("pluginInfos", JsonHelper.toJsonArray(hitRecord.pluginInfos));
        }
		// For example, a hit with an empty actionParam whose ext contains actionParam ends up
		// using the ext value.
		if(TextUtils.isEmpty(model.actionParam) 
				&& model.toJson() != null && model.toJson().containsKey("actionParam")) {
			//The result json may have an actionParam, also taken it as the real actionParam
			model.actionParam = model.toJson().getString("actionParam");
		}

		// The hit's own template JSON takes precedence; otherwise the group-level JSON, possibly
		// replaced above, is registered under the resolved template id.
		if(!TextUtils.isEmpty(hitRecord.templateJson)) {
			FlybirdTemplateCache.getInstance().registerTemplate(model.templateId, hitRecord.templateJson);
		} else {
			FlybirdTemplateCache.getInstance().registerTemplate(model.templateId, templateJson);
		}

		onModelCreated(model);
		return model;
	}
	
	/**
	 * Fills the recent-search record only when a recent provider exists. For global_service, the
	 * key is ext 'hashcode' when present, otherwise bizId, and the same key is written as
	 * signedValue. For the public platform, public life and life subscription groups, the record
	 * is filled only when bizId is non-empty. Other groups are left untouched.
	 */
	protected void onModelCreated(GlobalSearchModel model) {
		if(recentSource != null) {
			if("global_service".equals(model.groupId)) {
				if(model.ext.containsKey("hashcode")) { //优先查找'hashcode'字段
					model.recentModel.primeKey = model.ext.get("hashcode");
				} else {
					model.recentModel.primeKey = model.bizId;
				}
				model.recentModel.saveTime = System.currentTimeMillis();
				model.recentModel.type = model.groupId;
				model.recentModel.signedValue = model.recentModel.primeKey;
			} else if(SearchCategory.PublicPlatForm.getName().equals(model.groupId)
					|| SearchCategory.PublicLife.getName().equals(model.groupId)
					|| SearchCategory.LifeSubscription.getName().equals(model.groupId)
					) { //直接保存即可
				if(!TextUtils.isEmpty(model.bizId)) {
					model.recentModel.primeKey = model.bizId;
					model.recentModel.saveTime = System.currentTimeMillis();
					model.recentModel.type = model.groupId;
				}
			}
		}
	}

	/**
	 * Default path: each model is kept only if its template is ready, and every kept model takes
	 * the group's split flag as showTitle. A null or empty hit list returns before dispatch, so
	 * the cache keeps whatever it already held for the group.
	 */
	public void handleGroup(GroupRecordHybirdPB parbundle, SearchRequest2 searchRequest, int requestCount, long timestamp) {
		List<HitHybirdPB> hits = parbundle.hits;
		if(hits == null || hits.isEmpty()) {
			return;
		}
		
		String source = getSource(parbundle);
		String groupName = parbundle.groupId;

		String templateId = parbundle.templateId;
		String templateJson = parbundle.templateJson;
		boolean showTitle = parbundle.split;

		List<GlobalSearchModel> modelList = new ArrayList<GlobalSearchModel>();
		int length = hits.size();
		for (int i = 0; i < length; i++) {
			GlobalSearchModel model = createModel(
					groupName, 
					hits.get(i), 
					templateId,
					templateJson,
					source, 
					searchRequest, 
					requestCount, 
					length, 
					i);
			if(FlybirdTemplateCache.getInstance().isTemplateReady(model.templateId)) {
				model.showTitle = showTitle;
				modelList.add(model);
			}
		}
		dispatch(groupName, modelList, searchRequest, requestCount, timestamp, false);
	}
	
	/**
	 * Notifies the scene caches unless the caller already did, records the list with the recent
	 * provider, and stores the list last. A subclass that notified with its child models passes
	 * true here, so the scenes are not notified a second time.
	 */
	protected final void dispatch(String groupName, List<GlobalSearchModel> modelList,
			SearchRequest2 searchRequest, int searchFrom, long timestamp, boolean hasNotified) {
		if(!hasNotified) { //是否已调度，避免重复调度
			notifyDisplays(modelList, groupName, searchRequest, searchFrom, timestamp);
		}
		if(recentSource != null) {
			recentSource.cacheData(modelList, searchRequest, searchFrom, timestamp);
		}
		// This runs after notifyDisplays, so a key removed there is replaced by this list.
		service.putList(groupName, modelList);
	}
	
	/**
	 * 将结果交给对应场景的缓存调度器
	 * @param modelList 结果集
	 */
	protected final void notifyDisplays(List<GlobalSearchModel> modelList,
			String groupName, SearchRequest2 searchRequest, int searchFrom, long timestamp) {
		// The groups and scenes arrays are parallel and must keep the same length and order. For a
		// matching group with a non-empty list, the group's key is removed from the cache when
		// that scene's pager is a CachedDispatcher whose hasCache returns true. For example,
		// 'community' sits at index 4, so it maps to the Contacts scene.
		String[] groups = {
				SearchCategory.PublicPlatForm.getName(),
				SearchCategory.PublicLife.getName(),
				SearchCategory.LifeSubscription.getName(),
				"global_service",
				"community",
				"front_app",
		};
		String[] scenes = {
				SearchCategory.PublicPlatForm.sceneKey,
				SearchCategory.PublicPlatForm.sceneKey,
				SearchCategory.PublicPlatForm.sceneKey,
				SearchCategory.App.sceneKey,
				SearchCategory.Contacts.sceneKey,
				SearchCategory.App.sceneKey,
		};
		int i = 0;
		for (int j = groups.length; i < j; ++i) {
			String group = groups[i];
			if(group.equals(groupName)) {
				if(modelList != null && modelList.size() > 0) { //等于空不缓存
					SearchDispatcher pager = service.getPager(scenes[i]);
					if(pager != null && pager instanceof CachedDispatcher) {
						CachedDispatcher provider = (CachedDispatcher)pager;
						if(provider.hasCache(modelList, searchRequest, searchFrom, timestamp)) {
							service.removeKey(groupName);
						}
					}
				}
			}
		}
	}
	
	@Override
	public void dispose() {
		service = null;
	}
}
