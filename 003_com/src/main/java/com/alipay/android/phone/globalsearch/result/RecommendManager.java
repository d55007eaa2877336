/*
 * Holds the shared state for recommendation lists and turns server search results into display
 * models handed to a ListCallback. One lazily created instance owns the RPC search proxy and the
 * template service. RecommendRequestTask uses them to send the request, then calls handleAppResult
 * or handleGroupResult. The app path records the server's app id order, loads the matching local
 * app models through LocalSearchProvider.searchRecent, and rebuilds results in that order behind a
 * header. The group path builds models directly from server hits, registers and prefetches their
 * template, and appends a trailing "more" model.
 */
package com.alipay.android.phone.globalsearch.result;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchUtil;
import com.alipay.android.phone.globalsearch.ListCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.TemplateIdRegistry;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilesearch.common.service.facade.domain.GroupRecord;
import com.alipay.mobilesearch.common.service.facade.domain.Hit;
import com.alipay.mobilesearch.common.service.facade.domain.PromotionInfo;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;
import com.pelvoto.biz.rpc.service.SearchFacade;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * this manager is used for search recommend
 * 
 */
public final class RecommendManager {
    
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static RecommendManager instance;
    /**
     * Group name from the latest app result; used as the header title in fillAppRecommend.
     */
    private String groupName;
    
    /**
     * Both services are fetched here, so the instance keeps them for its lifetime; the static
     * searchFacade is written only when an instance is constructed.
     */
    private RecommendManager(){
        searchFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName())).getRpcProxy(SearchFacade.class);
        templateService = (DynamicTemplateService) AlipayApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * Synchronizes on the class object so that concurrent first calls create only one instance.
     */
    public static RecommendManager getInstance(){
        synchronized (RecommendManager.class) {
            if (instance == null) {
                instance = new RecommendManager();
            }
            return instance;
        }
    }
    
    /**
     * Static so RecommendRequestTask can reach it as RecommendManager.searchFacade; it is set by
     * the constructor, so getInstance must have run before any request.
     */
    static SearchFacade searchFacade;
    
    DynamicTemplateService templateService;
    
    /**
     * Receives lists through onListReady and result codes through onCount; when it is null, built
     * lists and codes are not delivered anywhere.
     */
    public ListCallback listener;
    
    /**
     * Set when app ids are sent for local lookup, and passed to searchRecent as the revision.
     */
    public static long lastRequestTime = 0;
    
    /**
     * Shared output list for the app recommendation; it is cleared and refilled by each
     * fillAppRecommend, and this same list instance is handed to the listener.
     */
    public final ArrayList<GlobalSearchModel> results = new ArrayList<GlobalSearchModel>();
    
    /**
     * Server order of app ids from the latest handleAppResult; it drives the display order.
     */
    private ArrayList<String> sortedAppIds = new ArrayList<String>();
    
    /**
     * Cleared only when rs is non-empty, so after an empty result it still holds the previous
     * models.
     */
    public Map<String,GlobalSearchModel> modelsByAppId = new HashMap<String, GlobalSearchModel>();
    
    /**
     * Example: the server sends ids [a, b, c], but the local lookup returns models only for c and
     * a; results becomes [header, a, c] following sortedAppIds, and b is skipped. A null or empty
     * rs leaves results empty, with no header, yet the listener still receives it. The logged
     * count is rs.size(), which can differ from the number of rows shown.
     */
    private void fillAppRecommend(List<GlobalSearchModel> rs){
        results.clear();
        if (rs == null  || rs.isEmpty()) {
            SearchLogger.logResultCount("app_recommend", 0);
        } else {
            modelsByAppId.clear();
            for (GlobalSearchModel m : rs) {
                m.button = "recommend";
                m.discount = "app_recommend";
                modelsByAppId.put(m.bizId, m);
            }
            // The header goes first; groupName comes from the same handleAppResult call.
            results.add(SearchHelper.buildHeaderModel(SearchCategory.App.getName(), groupName));
            //sortReocommentApps
            for(String id : sortedAppIds){
                LogCatLog.i("searchRecommend", "sorted appId:" + id);
                GlobalSearchModel model = modelsByAppId.get(id);
                if(model != null){
                    // Every app row gets a footer divider, including the last one.
                    model.showFooterDivider = true;
                    results.add(model);
                }
            }
            SearchLogger.logResultCount("app_recommend", rs.size());
        }
        if (listener != null) {
            listener.onListReady(results, "app_recommend");
        }
    }
    
    /**
     * Sets showFooterDivider true on every existing model except the last, then adds temp.
     * Example: with [header, m0, m1] (len 3), header and m0 get true and m1 gets false, then the
     * more model is appended. temp's own flag is left untouched.
     */
    private static void appendModel(List<GlobalSearchModel> group, GlobalSearchModel temp) {
        // 分隔线处理
        int len = group.size();
        for (int i = 0; i < len; i++) {
            GlobalSearchModel model = group.get(i);
            model.showFooterDivider = i < len - 1;
        }
        group.add(temp);
    }
    
    final void handleAppResult(SearchResult t){
        // Cleared first so ids from a previous response do not leak into the new ordering.
        sortedAppIds.clear();
        List<RecentModel> values = new ArrayList<RecentModel>();
        // Only the first group record is read.
        if (t.groupRecords != null && !t.groupRecords.isEmpty()) {
            GroupRecord rd = t.groupRecords.get(0);
            groupName = rd.groupName;
            if (rd.hits != null && !rd.hits.isEmpty()) {
                // saveTime counts up from 0, so each RecentModel carries its hit position; for
                // example, the third hit gets 2.
                long saveTime = 0;
                for (Hit h : rd.hits) {
                    RecentModel rm = new RecentModel();
                    rm.type = SearchCategory.App.getName();
                    LogCatLog.d("searchRecommend", "appid = " + h.bizId);
                    rm.primeKey = h.bizId;
                    rm.saveTime = saveTime++;
                    values.add(rm);
                    sortedAppIds.add(h.bizId);
                }
            }
        }
        List<GlobalSearchModel> appModels = null;
        // With no hits, no local query runs and appModels stays null, so fillAppRecommend
        // publishes an empty list.
        if (!values.isEmpty()) {
            lastRequestTime = System.currentTimeMillis();
            appModels = new LocalSearchProvider().searchRecent(SearchCategory.App, values, null, 
                    lastRequestTime);
        }
        fillAppRecommend(appModels);
    }
    
    /**
     * discount is the request's action tag: it chooses name decoding and template, is stored on
     * each model, and tags the list sent to onListReady. The output is [header, hits..., more]
     * when the first record has hits; otherwise it is an empty list.
     */
    final void handleGroupResult(SearchResult t, String discount, String groupId){
        List<GlobalSearchModel> result = new ArrayList<GlobalSearchModel>();
        // Starts empty and takes the record's templateId; inside the loop, the friend or public
        // fixed id may replace it, and whatever value is left after the loop is registered.
        String templateId = "";
        if (t.groupRecords != null && !t.groupRecords.isEmpty()) {
            GroupRecord rd = t.groupRecords.get(0);
            templateId = rd.templateId;
            if (rd.hits != null && !rd.hits.isEmpty()) {
                // The header is added only when hits exist, so a record without hits yields an
                // empty list.
                result.add(SearchHelper.buildHeaderModel(groupId, rd.groupName));
                for (int i=0,len=rd.hits.size(); i < len; i++) {
                    Hit h = rd.hits.get(i);
                    LogCatLog.d("searchRecommend", "recommend:" + h.name);
                    GlobalSearchModel m = new GlobalSearchModel();
                    m.actionParam = h.actionParam;
                    m.actionType = h.actionType;
                    m.bizId = h.bizId;
                    m.desc = h.desc;
                    m.icon = h.icon;
                    // For friend recommendations the name goes through decodeBase64Tag; other
                    // types use the name as received.
                    if (TextUtils.equals(discount, "friend_recommend")) {
                        m.name = GlobalSearchUtil.decodeBase64Tag(h.name);
                    } else {
                        m.name = h.name;
                    }
                    if (TextUtils.equals(discount, "friend_recommend")) {
                        templateId = "WALLET-SEARCH@Friend";
                        m.templateId = templateId;
                    }else if(TextUtils.equals(discount, "public_recommend")){// public platform uses the local template
                    	templateId = "WALLET-SEARCH@PublicPlatformLocal";
                    	m.templateId = templateId;
                    }else{
                        m.templateId = rd.templateId;
                    }
                    m.ext = h.ext;
                    // extJson is built from ext so that the actionParam fallback below can read
                    // it.
                    m.extJson = GlobalSearchUtil.toJsonObject(h.ext);
                    m.groupId = groupId;
                    m.group = m.groupId;
                    m.groupIdForLog = m.groupId;
                    m.fromServer = true;
                    m.actIcons = h.actIcons;
                    // position is the 0-based hit index; the header is not counted.
                    m.position = i;
                    m.button = "recommend";
                    m.discount = discount;
                    JSONArray promotionInfos = new JSONArray();
                    for(PromotionInfo info : h.promotionInfos){
                        JSONObject promotionInfo = new JSONObject();
                        promotionInfo.put("code", info.code);
                        promotionInfo.put("icon", info.icon);
                        promotionInfo.put("name", info.name);
                        promotionInfo.put("type", info.type);
                        promotionInfos.add(promotionInfo);
                    }
                    // Promotion and plugin data are put into the map returned by toJson rather
                    // than into model fields.
                    m.toJson().put("promotionInfos", promotionInfos);
                    
                    JSONArray pluginInfos = new JSONArray();
                    for (Map<String, String> pluginInfo : h.pluginInfos){
                        pluginInfos.add(pluginInfo);
                    }
                    m.toJson().put("pluginInfos", pluginInfos);
                    
                    // An empty actionParam falls back to the "actionParam" key in ext, when
                    // present.
                    if (TextUtils.isEmpty(m.actionParam)) {
                        if (m.extJson != null && m.extJson.containsKey("actionParam")) {
                            m.actionParam = m.extJson.getString("actionParam");
                        }
                    }
                    result.add(m);
                    LogCatLog.d("flybird", "groupId : " + m.groupId + " templateId : " + m.templateId);
                }
                SearchLogger.logResultCount(discount, rd.hits.size());
                // Any error during template handling is caught and logged, so the list is still
                // delivered below.
                if (!TextUtils.isEmpty(templateId)) {
                	try{
                		TemplateIdRegistry.registerTemplate(templateId);// register template here
                		// For other templates, bird params are requested for the top activity and
                		// passed back to handleBirdResponse in a one-entry map keyed by the
                		// template id.
                		if (!TextUtils.equals(templateId, "WALLET-SEARCH|DefaultCell") && !TextUtils.equals(templateId, "WALLET-SEARCH@Friend")) {// DefaultCell and friend templates are skipped
                			WeakReference<?> currentActivity = AlipayApplication.getInstance()
                					.getMicroApplicationContext().getTopActivity();
                			String birdParams = templateService.birdParams(templateId, (Context) currentActivity.get());
                			Map<String, String> response = new HashMap<String, String>();
                			response.put(templateId, birdParams);
                			templateService.handleBirdResponse(response, (Context) currentActivity.get());
                		}
                	}catch(Throwable e){
                		LogCatLog.printStackTraceAndMore(e);
                	}
                } else {
                    LogCatLog.d("searchRecommend", "templateId is null");
                }

                // result holds the header plus the hits, so position equals the hit count; for
                // example, 3 hits give size 4 and position 3.
                GlobalSearchModel temp = SearchHelper.buildMoreModel(rd.groupId, rd.moreLinkName, rd.moreLinkUrl);
                temp.position = result.size() - 1;
                appendModel(result, temp);
            } else {
                SearchLogger.logResultCount(discount, 0);
            }
        } else {
            SearchLogger.logResultCount(discount, 0);
        }
        // Also called for empty results, so the listener gets a list for this discount in every
        // handled case.
        if (listener != null) {
            listener.onListReady(result, discount);
        }
    }

}
