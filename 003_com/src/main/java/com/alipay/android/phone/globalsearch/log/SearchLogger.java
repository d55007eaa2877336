/*
 * Builds behavior-tracking records for the search feature and hands them to the shared behavior
 * logger, with one static method per tracked moment: index cost, search start, search event, page
 * opens with business items or with results, result counts, clicks and ad exposure. Each method
 * fills a fresh Behavor with a case ID, the same app ID and a seed, puts its values into the three
 * params and named ext params, then sends it as an event, openPage or click record. Group names
 * pass through toLogGroup so the chat group and chat message categories are recorded as
 * messagegroup and messagelog, and shouldLogRstt decides whether a click carries rstt. The class
 * keeps no state; session, trace and location values are read from SearchUtils and CityLocation at
 * call time.
 */
package com.alipay.android.phone.globalsearch.log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchConfig;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.factory.HotwordGroup;
import com.alipay.android.phone.globalsearch.factory.HotwordItem;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;
import java.util.Map;

public final class SearchLogger {
    /**
     * Any failure while building or sending is caught and only printed, so recording an index cost
     * never throws to the caller.
     */
    public static void logIndexCost(long cost, String indexName) {
        try {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SS-150717-02");
            behavor.setAppID("20001003");
            behavor.setSeedID("search");
            behavor.setParam1("cost="+cost);
            behavor.setParam2("indexName=" + indexName);
            LoggerFactory.getBehavorLogger().event("event", behavor);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * 搜索埋点
     */
    public static void logStartSearch(SearchRequest2 request) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-151127-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("startSearch");
        behavor.setParam2(request.keyword);
        behavor.setParam3(request.sessionToken);
        // The resource ext param carries the current trace ID, as it does in every method here
        // except logIndexCost and logAdShow.
        behavor.addExtParam("resource", SearchUtils.getTraceId());
        LoggerFactory.getBehavorLogger().event("", behavor);
    }

    public static void logSearchEvent(SearchRequest2 req, int pageNum, String groupType, boolean isRecommend) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-160618-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");

        behavor.setTrackId("event");
        behavor.setParam1(req.category);
        behavor.setParam2(req.keyword);
        // The group is normalized first, so a ChatGroup or ChatMessage name arrives already
        // renamed and matches none of the recommend cases below.
        String groupName = toLogGroup(groupType);
        // For recommendations the group is replaced by a Rec tag: App, Contacts and Business
        // compare ignoring case, while the public-account, life-subscription and article names
        // compare exactly. A name that matches none keeps its normalized value; for example, a
        // recommended Contacts group is logged as friendRec, and a non-recommended one keeps the
        // category name.
        if (isRecommend) {
            if (SearchCategory.App.getName().equalsIgnoreCase(groupName)) {
                groupName = "appRec";
            } else if (SearchCategory.Contacts.getName().equalsIgnoreCase(groupName)) {
                groupName = "friendRec";
            } else if (SearchCategory.Business.getName().equalsIgnoreCase(groupName)) {
                groupName = "shopRec";
            } else if (SearchCategory.PublicPlatForm.getName().equals(groupName) || SearchCategory.PublicLife.getName().equals(groupName)) {
                groupName = "publicRec";
            } else if (SearchCategory.LifeSubscription.getName().equals(groupName)) {
                groupName = "lifeRec";
            } else if (SearchCategory.Article.getName().equals(groupName)) {
                groupName = "articleRec";
            }

        }
        behavor.setParam3(groupName);

        // sessionId comes from SearchUtils.getUuid while searchId is the request's own session
        // token, so the two are separate values.
        behavor.addExtParam("sessionId", SearchUtils.getUuid());
        behavor.addExtParam("searchId", req.sessionToken);
        behavor.addExtParam("time", String.valueOf(System.currentTimeMillis()));
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("adcode", CityLocation.getAdCode());
        // start holds the page number passed in, as decimal text.
        behavor.addExtParam("start", String.valueOf(pageNum));
        behavor.addExtParam("resource", SearchUtils.getTraceId());
        behavor.addExtParam("suggest", String.valueOf(SearchConfig.isUseSuggest()));

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void logOpenPageWithBizItems(SearchRequest2 req, String  category, HotwordGroup bizItems, String bucketId) {

        try {
            // isEmpty stays true when bizItems is null or empty; it is then logged as "true" in
            // param3 and items is an empty JSON array.
            boolean isEmpty = true;
            JSONArray array = new JSONArray();
            if (bizItems != null && !bizItems.isEmpty()) {
                int size = bizItems.size();
                for (int i=0; i<size; ++i) {
                    HotwordItem item = bizItems.getItem(i);
                    JSONObject object = new JSONObject();
                    // Each hotword item becomes one entry, and every entry gets the same group,
                    // derived from the category argument rather than from the item.
                    object.put("bizId", item.objectId);
                    object.put("group", toLogGroup(category));
                    array.add(object);
                }

                isEmpty = false;
            }

            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SS-161012-01");
            behavor.setAppID("20001003");
            behavor.setSeedID("search");

            behavor.setTrackId("openPage");
            behavor.setParam1(req.category);
            behavor.setParam3(String.valueOf(isEmpty));

            behavor.addExtParam("sessionId", SearchUtils.getUuid());
            behavor.addExtParam("searchId", req.sessionToken);
            behavor.addExtParam("items", array.toString());
            behavor.addExtParam("bucketId", bucketId);
            behavor.addExtParam("resource", SearchUtils.getTraceId());

            LoggerFactory.getBehavorLogger().openPage(behavor);
        } catch (Throwable t) {
            // Any failure, including one from a null req, is logged at info level with only its
            // message, and the page-open record is not sent.
            LogCatLog.i("LogAgent", t.getMessage());
        }
    }

    public static void logOpenPageWithResults(SearchRequest2 req, List<GlobalSearchModel> results, String bucketId) {
        try {
            boolean isEmpty = true;
            JSONArray array = new JSONArray();
            if (results != null && results.size() > 0) {
                // isEmpty follows the raw list size, so a list made only of layout cells still
                // logs false while items stays empty.
                isEmpty = false;
                for (GlobalSearchModel model : results) {
                    // More and header cells and padding or loading placeholders are layout rows,
                    // not results, so they add no entry.
                    if ("WALLET-SEARCH|MoreCell".equals(model.templateId)
                            || "WALLET-SEARCH|HeaderCell".equals(model.templateId)
                            || "WALLET-SEARCH@Padding".equals(model.templateId)
                            || "WALLET-SEARCH@Loading".equals(model.templateId)) {
                        continue;
                    }
                    JSONObject object = new JSONObject();
                    object.put("bizId", model.bizId);
                    object.put("group", toLogGroup(model.groupIdForLog));
                    // model.ext must be non-null; otherwise the exception reaches the outer catch
                    // and the whole record is dropped, not just this entry.
                    if(model.ext.containsKey("distance")){
                        object.put("dist",model.ext.get("distance"));
                    }else if(model.ext.containsKey("distance")){
                        object.put("dist",model.ext.get("distance"));
                    }
                    array.add(object);
                }
            }
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SS-150324-01");
            behavor.setAppID("20001003");
            behavor.setSeedID("search");

            behavor.setTrackId("openPage");
            behavor.setParam1(req.category);
            behavor.setParam2(req.keyword);
            behavor.setParam3(String.valueOf(isEmpty));

            behavor.addExtParam("sessionId", SearchUtils.getUuid());
            behavor.addExtParam("searchId", req.sessionToken);
            behavor.addExtParam("items", array.toString());
            behavor.addExtParam("bucketId", bucketId);
            behavor.addExtParam("resource", SearchUtils.getTraceId());

            LoggerFactory.getBehavorLogger().openPage(behavor);
        } catch (Throwable t) {
            LogCatLog.i("LogAgent", t.getMessage());
        }
    }

    /**
     * The count is written to param3 as text and echoed to logcat before the record is sent as an
     * openPage entry.
     */
    public static void logResultCount(String actionSrc, int number) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-151221-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("result");
        behavor.setParam2(actionSrc);
        behavor.setParam3(String.valueOf(number));
        behavor.addExtParam("resource", SearchUtils.getTraceId());
        LogCatLog.d("searchLog", "actionSrc : " + actionSrc + " number = " + number);
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    /**
     * seedID is used both as the record's seed and as param1, and server is written as its decimal
     * value.
     */
    public static void logPageOpen(String seedID, String keyword, String groupName, long server) {
        Behavor behaviorLogger = new Behavor();
        behaviorLogger.setUserCaseID("UC-SS-150811-01");
        behaviorLogger.setAppID("20001003");
        behaviorLogger.setSeedID(seedID);

        behaviorLogger.setTrackId("openpage");
        behaviorLogger.setParam1(seedID);
        behaviorLogger.setParam2(keyword);
        behaviorLogger.addExtParam("resource", SearchUtils.getTraceId());
        behaviorLogger.addExtParam("groupName", toLogGroup(groupName));
        behaviorLogger.addExtParam("server", String.valueOf(server));

        LoggerFactory.getBehavorLogger().openPage(behaviorLogger);
    }

    /**
     * This click record takes searchId from the sessionToken argument and adds bucketId; keyword
     * goes to param3 and param2 is left unset.
     */
    public static void logItemClicked(String action, String keyword, String bizId, String groupName, int index, String rstt, String bucketId, String sessionToken) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-161012-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");

        behavor.setTrackId("clicked");
        behavor.setParam1(action);
        behavor.setParam3(keyword);

        behavor.addExtParam("sessionId", SearchUtils.getUuid());
        behavor.addExtParam("searchId", sessionToken);
        behavor.addExtParam("group", toLogGroup(groupName));
        behavor.addExtParam("bizId", bizId);
        behavor.addExtParam("index", String.valueOf(index));
        // rstt is left out for contact, chat message, chat group, message box and bill groups.
        if (shouldLogRstt(groupName)) {
            behavor.addExtParam("rstt", rstt);
        }
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("resource", SearchUtils.getTraceId());
        behavor.addExtParam("bucketId", bucketId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Unlike logItemClicked, this click record reads searchId from SearchUtils.getSessionId, puts
     * keyword in param2 and container in param3, and sends no bucketId.
     */
    public static void logClickItem(String action, String keyword, String container, String bizId, String groupName, int index, String rstt) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SS-150324-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");

        behavor.setTrackId("clicked");
        behavor.setParam1(action);
        behavor.setParam2(keyword);
        behavor.setParam3(container);
        behavor.addExtParam("sessionId", SearchUtils.getUuid());
        behavor.addExtParam("searchId", SearchUtils.getSessionId());
        behavor.addExtParam("group", toLogGroup(groupName));
        behavor.addExtParam("bizId", bizId);
        behavor.addExtParam("index", String.valueOf(index));
        if (shouldLogRstt(groupName)) {
            behavor.addExtParam("rstt", rstt);
        }
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("resource", SearchUtils.getTraceId());

        LoggerFactory.getBehavorLogger().click(behavor);
    }
    //广告platform expose 曝光上报
    public static void logAdShow(String param1,String param2,String param3, Map<String,String>extParams) {
        // The logcat line is written before the try, so it appears even when building the record
        // fails.
        LogCatLog.d("searchLog", "UC_SS_151118_02"+" , "+"adId:"+param1);
        try{
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SS-151811-02");
            behavor.setAppID("20001003");
            behavor.setSeedID("ADshow");
            behavor.setParam1(param1);
            behavor.setParam2(param2);
            behavor.setParam3(param3);
            // A null extParams map throws inside the try and is caught, so no exposure record is
            // sent.
            addExtParams(extParams,behavor);
            // The record is sent through event with "openPage" as the event name, not through the
            // logger's openPage method.
            LoggerFactory.getBehavorLogger().event("openPage", behavor);
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    public static void addExtParams(Map<String,String> extParams, Behavor behavor) {
        // extParams must be non-null. Entries with a null key are skipped and null values become
        // empty strings; for example, {"a" -> null} adds ext a = "".
        for(Map.Entry<String, String> entry : extParams.entrySet()){
            if (entry == null || entry.getKey() == null) {
                continue;
            }
            String key = entry.getKey().toString();
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            behavor.addExtParam(key, value);
        }
    }

    /**
     * 转换收口
     */
    public static String toLogGroup(String originGroup) {
        // Only exact, case-sensitive matches of the ChatGroup and ChatMessage names are renamed;
        // any other value, null included, is returned unchanged.
        String searchName = SearchCategory.ChatGroup.getName();
        String groupName = SearchCategory.ChatMessage.getName();
        String newName = originGroup;
        if (searchName.equals(newName)) {
            newName = "messagegroup";
        } else if (groupName.equals(newName)) {
            newName = "messagelog";
        }
        return newName;
    }

    private static boolean shouldLogRstt(String groupName) {
        // Matching ignores case. A null group matches nothing and returns true, so rstt is still
        // logged.
        if (SearchCategory.Contacts.getName().equalsIgnoreCase(groupName)
                || SearchCategory.ChatMessage.getName().equalsIgnoreCase(groupName)
                || SearchCategory.ChatGroup.getName().equalsIgnoreCase(groupName)
                || SearchCategory.MessageBox.getName().equalsIgnoreCase(groupName)
                || "bill".equalsIgnoreCase(groupName)) {
            return false;
        }
        return true;
    }
}
