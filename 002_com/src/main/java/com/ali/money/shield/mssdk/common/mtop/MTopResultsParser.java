package com.ali.money.shield.mssdk.common.mtop;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.bean.AppsRiskInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the answer of the cloud scan ("mtop.wlc.kgb.syncscan"): the "appResults" list of the data,
 * one entry per scanned app under the AppsRiskInfo keys (pn package, vn virus name, vt type, vl
 * level, vd description, opn genuine package, ctu). An entry with a virus name or type marks its
 * app as a virus.
 */
public class MTopResultsParser {

    /**
     * Null for a null answer; an answer without results gives an empty list.
     */
    public static List parseToScanResult(JSONObject data) {
        if (data == null) {
            return null;
        }
        List<AppVirusScanInfo> results = new ArrayList<AppVirusScanInfo>();
        JSONArray appResults = data.optJSONArray("appResults");
        if (appResults == null) {
            return results;
        }
        for (int i = 0; i < appResults.length(); i++) {
            JSONObject item = appResults.optJSONObject(i);
            if (item == null) {
                continue;
            }
            AppVirusScanInfo info = new AppVirusScanInfo();
            info.pkgName = item.optString(AppsRiskInfo.PKG_NAME, null);
            info.virusName = item.optString(AppsRiskInfo.VIRUS_NAME, null);
            info.virusType = item.optInt(AppsRiskInfo.VIRUS_TYPE, 0);
            info.virusLevel = item.optInt(AppsRiskInfo.VIRUS_LEVEL, 0);
            info.virusDesc = item.optString(AppsRiskInfo.VIRUS_DESC, null);
            info.genuinePkgName = item.optString(AppsRiskInfo.OFFICIAL_PKG_NAME, null);
            info.isCtu = item.optBoolean(AppsRiskInfo.CTU, false);
            info.isVirus = (info.virusName != null && info.virusName.length() > 0) || info.virusType > 0;
            results.add(info);
        }
        return results;
    }
}
