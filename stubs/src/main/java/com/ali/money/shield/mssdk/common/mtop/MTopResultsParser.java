// Stand-in for the mobile-security SDK's (mssdk) mtop result parser (outside SDK, not served here).
// Holds only the member the project calls: the cloud scan answer's "appResults" entries read as
// AppVirusScanInfo by field name; an answer without them gives an empty list.
package com.ali.money.shield.mssdk.common.mtop;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MTopResultsParser {

    public static List parseToScanResult(JSONObject data) {
        List<AppVirusScanInfo> results = new ArrayList<AppVirusScanInfo>();
        JSONArray appResults = data == null ? null : data.optJSONArray("appResults");
        if (appResults != null) {
            for (int i = 0; i < appResults.length(); i++) {
                JSONObject item = appResults.optJSONObject(i);
                if (item != null) {
                    results.add(JSON.parseObject(item.toString(), AppVirusScanInfo.class));
                }
            }
        }
        return results;
    }
}
