/*
 * Logs an openPage record for a hot-word list. run first turns the HotWordGroup into a JSON array
 * of bizId and group pairs. It then builds a Behavor record with the request type, an emptiness
 * flag, session id, search id, bucket and source tag, and sends it through the openPage call.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.HotWord;
import com.alipay.android.phone.globalsearch.util.HotWordGroup;

final class OpenPageTask implements Runnable {
    final HotWordGroup resultList;
    final String group;
    final SearchRequest2 request;
    final String bucketId;

    OpenPageTask(HotWordGroup hotWordGroup, String group, SearchRequest2 request, String bucketId) {
        this.resultList = hotWordGroup;
        this.group = group;
        this.request = request;
        this.bucketId = bucketId;
    }

    public void run() {
        // A null or empty group counts as empty, so no items are read, param3 becomes "true" and
        // items is [].
        boolean empty = resultList == null || resultList.isEmpty();
        JSONArray jsonArray = new JSONArray();
        if (!empty) {
            int itemCount = resultList.size();
            for (int i = 0; i < itemCount; i++) {
                HotWord item = resultList.getItem(i);
                JSONObject obj = new JSONObject();
                obj.put("bizId", item.objectId);
                // Every entry gets the group passed to the constructor, e.g. two hot words with
                // ids a and b in group hot give
                // [{"bizId":"a","group":"hot"},{"bizId":"b","group":"hot"}].
                obj.put("group", group);
                jsonArray.add(obj);
            }
        }
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-161012-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setTrackId("openPage");
        // request is read unconditionally, so it must be non-null even for an empty list. searchId
        // is taken from its deviceId field.
        behavor.setParam1(this.request.requestType);
        behavor.setParam3(String.valueOf(empty));
        behavor.addExtParam("sessionId", SearchUtils.getSessionId());
        behavor.addExtParam("searchId", this.request.deviceId);
        behavor.addExtParam("items", jsonArray.toString());
        behavor.addExtParam("bucketId", this.bucketId);
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }
}
