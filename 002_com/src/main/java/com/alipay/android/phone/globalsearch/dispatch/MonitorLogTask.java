/*
 * Builds a JSON summary of one server search result and writes it to the log under the tag
 * searchResult. GroupResultProvider.addData queues an instance on ThreadHandler's monitor tasks
 * before it sorts and parses the same result.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilesearch.biz.search.hybird.GroupRecordHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

import java.util.List;

final class MonitorLogTask implements Runnable {
    final MSearchResultHybirdPB result;
    final GroupResultProvider provider;

    MonitorLogTask(GroupResultProvider groupResultProvider, MSearchResultHybirdPB mSearchResultHybirdPB) {
        this.provider = groupResultProvider;
        this.result = mSearchResultHybirdPB;
    }

    public final void run() {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("sort", this.result.sort);
        jSONObject.put("nextPageScene", this.result.nextPageScene);
        JSONArray jSONArray = new JSONArray();
        jSONObject.put("groupRecords", jSONArray);
        for (GroupRecordHybirdPB groupRecordHybirdPB : (List<GroupRecordHybirdPB>) this.result.groupRecords) {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("groupId", groupRecordHybirdPB.groupId);
            jSONObject2.put("groupName", groupRecordHybirdPB.groupName);
            jSONObject2.put("count", groupRecordHybirdPB.count);
            // realCount records how many hits the record actually carries, next to its declared
            // count, and is left out when hits is null.
            if (groupRecordHybirdPB.hits != null) {
                jSONObject2.put("realCount", Integer.valueOf(groupRecordHybirdPB.hits.size()));
            }
            jSONObject2.put("hasMore", groupRecordHybirdPB.hasMore);
            jSONObject2.put("moreLinkName", groupRecordHybirdPB.moreLinkName);
            jSONObject2.put("moreLinkUrl", groupRecordHybirdPB.moreLinkUrl);
            jSONArray.add(jSONObject2);
        }
        // The task only reads the result and logs; it changes nothing on it or on the provider.
        LogCatLog.i("searchResult", jSONObject.toJSONString());
    }
}
