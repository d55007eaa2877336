/*
 * Records a result-page open as a Behavor entry that lists the shown items as a JSON array. run()
 * walks the item list and skips layout rows with the More, Header, Padding or Loading templates.
 * For each remaining row it adds either the row itself or, when the row has child models, each
 * child in its place. The array, an empty-list flag and the request details are then sent through
 * the behavior logger's openPage call.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;

final class OpenPageLogTask implements Runnable {
    final String bucketId;
    final List items;
    final SearchRequest2 model;
    final String userCaseId;

    OpenPageLogTask(List items, String userCaseId, SearchRequest2 model, String bucketId) {
        this.items = items;
        this.userCaseId = userCaseId;
        this.model = model;
        this.bucketId = bucketId;
    }

    /**
     * Appends one JSON object with bizId and with group taken from groupIdForLog. When the model's
     * ext map holds distance, that value is added as dist. The model's ext map must not be null.
     */
    private static void addItem(JSONArray jsonArray, GlobalSearchModel globalSearchModel) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("bizId", globalSearchModel.bizId);
        jSONObject.put("group", globalSearchModel.groupIdForLog);
        if (globalSearchModel.ext.containsKey("distance")) {
           jSONObject.put("dist", globalSearchModel.ext.get("distance"));
        } else if (globalSearchModel.ext.containsKey("distance")) {
           jSONObject.put("dist", globalSearchModel.ext.get("distance"));
        }
        jsonArray.add(jSONObject);
    }

    public final void run() {
        // true when there are no items to report
        boolean z;
        JSONArray jSONArray = new JSONArray();
        // A null or empty list sends an empty array and sets param3 to true.
        if (this.items == null || this.items.size() <= 0) {
            z = true;
        } else {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                GlobalSearchModel globalSearchModel = (GlobalSearchModel) this.items.get(i);
                if (!(TemplateType.More.matches(globalSearchModel.templateId) || TemplateType.Header.matches(globalSearchModel.templateId) || TemplateType.Padding.matches(globalSearchModel.templateId) || TemplateType.Loading.matches(globalSearchModel.templateId))) {
                    // A row with children logs only its children, not itself. For example, a row
                    // with three children adds three objects and none for the row.
                    if (globalSearchModel.modelList == null || globalSearchModel.modelList.isEmpty()) {
                        addItem(jSONArray, globalSearchModel);
                    } else {
                        for (GlobalSearchModel child : globalSearchModel.modelList) {
                            addItem(jSONArray, child);
                        }
                    }
                }
            }
            // This flag becomes false whenever the list has any entry, even if every entry was
            // skipped as a layout row and the array stays empty.
            z = false;
        }
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID(this.userCaseId);
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setTrackId("openPage");
        // model must not be null, because run() reads its request type, query and device id.
        behavor.setParam1(this.model.requestType);
        behavor.setParam2(this.model.getQuery());
        behavor.setParam3(String.valueOf(z));
        behavor.addExtParam("sessionId", SearchUtils.getSessionId());
        behavor.addExtParam("searchId", this.model.deviceId);
        // The array is sent as its JSON text in a single ext param.
        behavor.addExtParam("items", jSONArray.toString());
        behavor.addExtParam("bucketId", this.bucketId);
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }
}
